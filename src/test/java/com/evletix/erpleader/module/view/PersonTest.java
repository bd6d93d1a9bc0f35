/*
 * Tests the single-employee screen and the three editors it opens, running them under Robolectric
 * against ErpTest's server and checking both the texts on screen and the server's employees table.
 * person and fromStaffList open the employee and wait for its name to load. A click followed by
 * Screens.next yields an editor, and pickAndSave or save then taps the toolbar menu, waits for the
 * editor to close and checks the success toast. The fields staff and profile carry screens opened
 * by one step into later steps of the same test. moveScreen therefore needs profile set first, and
 * the staff-count check needs fromStaffList to have run.
 */
package com.evletix.erpleader.module.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.evletix.erpleader.module.view.StaffTabTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** One employee (PersonActivity) and its edits: EditActivity, EditPersonActivity, EditPositionActivity. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest extends ErpTest {

    /**
     * Reads the stored row from the server, so assertions check what a save actually wrote, not
     * just what the screen shows.
     */
    private JsonObject employee(int id) {
        return server.find("employees", id);
    }

    /** Taps the toolbar's 保存 and waits for the screen to close. */
    private static void save(final Activity edit) throws Exception {
        // On every editor tested here, the toolbar menu text acts as the save button.
        Screens.click(edit.findViewById(R.id.tv_toolbarMenu));
        // The editor only closes after its save went through, so the toast is asserted after this
        // wait rather than straight after the click.
        Screens.waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
    }

    /** Opens the editor's popup list, picks this row and saves. */
    private static void pickAndSave(EditActivity edit, int row, String picked) throws Exception {
        // Clicking the content row opens a popup list, and popupRow picks by position, so the row
        // numbers below depend on the order of the popup's choices.
        Screens.click(edit.mLlContent);
        Taps.popupRow(row);
        // Checking the field before saving separates a wrong pick from a failed save.
        assertEquals(picked, edit.mTvContent.getText().toString());
        save(edit);
    }

    private PersonActivity person(int id) throws Exception {
        // The screen loads the employee asynchronously from the "id" extra, and the caller must
        // already be signed in.
        PersonActivity person = Screens.launch(PersonActivity.class, new Intent().putExtra("id", id));
        // An empty name means the data has not arrived yet.
        Screens.waitFor(() -> !text(person, R.id.tv_name).isEmpty());
        return person;
    }

    /**
     * Set by fromStaffList, so the move test can check later that this list updated after the
     * edit.
     */
    private PersonListActivity staff;

    /** Opens the staff list of a unit, as lina, taps the employee in this row and waits for it to show. */
    private PersonActivity fromStaffList(int unit, String title, int row) throws Exception {
        signIn("lina");
        staff = Screens.launch(PersonListActivity.class, new Intent().putExtra("id", unit).putExtra("title", title));
        // Tapping before the rows are laid out would miss, because loaded waits for rows besides
        // the footer.
        loaded(staff.mRvContent);
        Screens.tap(staff.mRvContent, row);
        // Screens.next is the activity that the row tap started.
        PersonActivity person = (PersonActivity) Screens.next();
        Screens.waitFor(() -> !text(person, R.id.tv_name).isEmpty());
        return person;
    }

    @Test
    public void anEmployeeShowsPhotoNamePositionVenuePhoneYearsAndStatus() throws Exception {
        // Unit 112 is the coaching department, and row 0 is its first employee.
        PersonActivity person = fromStaffList(112, "教练部", 0);
        waitText(person.findViewById(R.id.tv_name), "赵强");
        assertEquals("教练主管", text(person, R.id.tv_content));
        assertEquals("朝阳店", text(person, R.id.tv_location));
        assertEquals("13800000007", text(person, R.id.tv_phone));
        assertEquals("6年", text(person, R.id.tv_time));
        assertEquals("在职", text(person, R.id.tv_state));
        // Glide fades from the placeholder to the photo it loaded from the stand-in.
        Screens.waitFor(() -> person.mIvHead.getDrawable() instanceof TransitionDrawable);
    }

    @Test
    public void missingYearsShowAsNone() throws Exception {
        signIn("lina");
        // Employee 19 has no work years on record, and the screen shows "暂无" (none) in their
        // place.
        PersonActivity person = person(19);
        assertEquals("朱亮", text(person, R.id.tv_name));
        assertEquals("暂无", text(person, R.id.tv_time));
    }

    @Test
    public void aFailedRefreshSaysSoAndLogsNoToken() throws Exception {
        signIn("lina");
        // With the server stopped before launch, the first load fails and the screen shows its
        // net_error string as a toast.
        server.stop();
        PersonActivity person = Screens.launch(PersonActivity.class, new Intent().putExtra("id", 4));
        Screens.waitFor(() -> person.getString(R.string.net_error).equals(toast()));
        // Reads the saved login token under the key the app uses, then requires that no
        // Robolectric log message contains it.
        String token = SpUtils.getInstance().getString("tooken", null);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void statusAndYearsChangesAreKeptAndShown() throws Exception {
        signIn("lina");
        PersonActivity person = person(4);
        // Employee 4 starts as "全职" (full time).
        assertEquals("全职", text(person, R.id.tv_state));
        Screens.click(person.findViewById(R.id.ll_content));
        EditActivity status = (EditActivity) Screens.next();
        assertEquals("全职", status.mTvContent.getText().toString());
        // Row 1 of the status popup is "离职" (left), which the server stores as status 2.
        pickAndSave(status, 1, "离职");
        assertEquals(2, employee(4).get("status").getAsInt());
        // The employee screen refreshes after the editor closes, so this polls until the new text
        // shows.
        waitText(person.findViewById(R.id.tv_state), "离职");

        // rl_two opens the years editor, pre-filled with the current value "2".
        Screens.click(person.findViewById(R.id.rl_two));
        EditActivity years = (EditActivity) Screens.next();
        assertEquals("2", years.mEtContent.getText().toString());
        years.mEtContent.setText("3");
        save(years);
        // work_time is stored as the string "3", and the screen adds the "年" suffix.
        assertEquals("3", employee(4).get("work_time").getAsString());
        waitText(person.findViewById(R.id.tv_time), "3年");
    }

    @Test
    public void editRefusesEmptyYearsAndASaveWithoutANewTitle() throws Exception {
        signIn("lina");
        // Opens the editor directly with the extras for the years form: type 0, a label in flag
        // and the current value in time.
        EditActivity years = Screens.launch(EditActivity.class, new Intent()
                .putExtra("id", 4).putExtra("type", 0).putExtra("flag", "修改从业年限：").putExtra("time", "2"));
        // A single space is refused just like an empty field, with the toast "工作年限不能为空" (years
        // cannot be empty).
        years.mEtContent.setText(" ");
        Screens.click(years.findViewById(R.id.tv_toolbarMenu));
        assertEquals("工作年限不能为空", toast());
        // Without type, and with the current title in flag and a unit id in ids, the editor asks
        // for a title; saving without a pick gives "请点击选择新的职务".
        EditActivity title = Screens.launch(EditActivity.class, new Intent()
                .putExtra("id", 4).putExtra("flag", "会籍顾问").putExtra("ids", "111"));
        Screens.click(title.findViewById(R.id.tv_toolbarMenu));
        assertEquals("请点击选择新的职务", toast());
        // Neither refusal closes its screen, and neither one changes the server's values.
        assertFalse(years.isFinishing() || title.isFinishing());
        assertEquals("2", employee(4).get("work_time").getAsString());
        assertEquals("会籍顾问", employee(4).get("position").getAsString());
    }

    @Test
    public void aNewJobTitleIsPickedFromTheUnitsPositions() throws Exception {
        signIn("lina");
        PersonActivity person = person(4);
        // view_s opens the profile editor for the same employee.
        Screens.click(person.findViewById(R.id.view_s));
        EditPersonActivity profile = (EditPersonActivity) Screens.next();
        waitText(profile.findViewById(R.id.tv_name), "刘洋");
        Screens.click(profile.mRlOne);
        EditActivity title = (EditActivity) Screens.next();
        assertEquals("会籍顾问", title.mTvContent.getText().toString());
        // Row 0 of the unit's positions is "销售经理" (sales manager), which replaces "会籍顾问".
        pickAndSave(title, 0, "销售经理");
        assertEquals("销售经理", employee(4).get("position").getAsString());
    }

    /**
     * Set by each move test before moveScreen runs, because moveScreen reads it.
     */
    private EditPersonActivity profile;

    /** EditPersonActivity's 部门 row opens the move screen. */
    private EditPositionActivity moveScreen() throws Exception {
        // Waiting for the department text ensures the profile has loaded before its 部门 row is
        // tapped.
        waitText(profile.findViewById(R.id.tv_bm), "销售部");
        Screens.click(profile.mRlTwo);
        return (EditPositionActivity) Screens.next();
    }

    @Test
    public void anEmployeeMovesToADepartmentOfAnotherCompany() throws Exception {
        // Row 1 of unit 111's staff list is employee 4, whose stored organization is checked
        // afterwards.
        Screens.click(fromStaffList(111, "销售部", 1).findViewById(R.id.view_s));
        profile = (EditPersonActivity) Screens.next();
        EditPositionActivity move = moveScreen();
        // The move screen starts with the employee's current company, venue and department.
        assertEquals("悦动健身集团", move.mTvGs.getText().toString());
        assertEquals("朝阳店", move.mTvHg.getText().toString());
        assertEquals("销售部", move.mTvBm.getText().toString());
        Screens.click(move.mTvGs);
        Taps.popupRow(1);
        assertEquals("力行健身有限公司", move.mTvGs.getText().toString());
        // Picking another company resets the venue to "请选择" (please choose), so a venue of the old
        // company cannot be kept.
        assertEquals("请选择", move.mTvHg.getText().toString());
        Screens.click(move.mTvHg);
        Taps.popupRow(0);
        Screens.click(move.mTvBm);
        Taps.popupRow(0);
        assertEquals("销售部", move.mTvBm.getText().toString());
        save(move);
        // 211 is the department picked under the new company's first venue.
        assertEquals(211, employee(4).get("organization_id").getAsInt());
        waitText(profile.findViewById(R.id.tv_hg), "浦东店");
        // The staff list opened at the start drops to 3 people; its 4 adapter items are those 3
        // rows plus the footer.
        waitText(staff.findViewById(R.id.tv_count), "共3人");
        assertEquals(4, staff.mRvContent.getAdapter().getItemCount());
    }

    @Test
    public void aMoveNeedsANewDepartmentAndAVenueFirst() throws Exception {
        signIn("lina");
        profile = Screens.launch(EditPersonActivity.class, new Intent().putExtra("id", 4));
        EditPositionActivity move = moveScreen();
        Screens.click(move.findViewById(R.id.tv_toolbarMenu));
        // Saving untouched asks for a department first with "请先选择部门".
        assertEquals("请先选择部门", toast());
        Screens.click(move.mTvBm);
        Taps.popupRow(0);
        // Resetting the toast record makes the next assertion see a new toast rather than the
        // previous one.
        ShadowToast.reset();
        Screens.click(move.findViewById(R.id.tv_toolbarMenu));
        // Picking department row 0 here still leaves the save refused with the same message.
        assertEquals("请先选择部门", toast());
        Screens.click(move.mTvGs);
        Taps.popupRow(1);
        Screens.click(move.mTvBm);
        // After a company change the venue is unset, so both the department popup and the save ask
        // for a venue first.
        assertEquals("请先选择会馆", toast());
        Screens.click(move.findViewById(R.id.tv_toolbarMenu));
        assertEquals("请先选择会馆", toast());
        // No refused save reached the server, so the employee stays in unit 111.
        assertEquals(111, employee(4).get("organization_id").getAsInt());
    }
}
