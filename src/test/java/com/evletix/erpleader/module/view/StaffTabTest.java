package com.evletix.erpleader.module.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The staff tab (StaffFragment) and the unit lists it opens: StaffItemActivity, PersonListActivity. */
@RunWith(RobolectricTestRunner.class)
public class StaffTabTest extends ErpTest {

    /** Starts the main screen with this saved login, opens the 员工 tab and waits for its list. */
    private View staffTab(String user) throws Exception {
        signIn(user);
        return openStaffTab();
    }

    /** Starts the main screen with the saved login, opens the 员工 tab and waits for its list. */
    static View openStaffTab() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        Screens.click(main.mLlTwo);
        View tab = FragmentFactory.createFragment(2).getView();
        loaded(list(tab));
        return tab;
    }

    /** Waits until the list shows rows besides its footer. */
    static void loaded(final RecyclerView list) throws Exception {
        Screens.waitFor(() -> shown(list) > 1);
    }

    /** The count of rows, once the list has laid them out. */
    static int shown(RecyclerView list) {
        boolean laidOut = !list.isLayoutRequested() && list.getChildCount() > 0;
        return laidOut ? list.getAdapter().getItemCount() : 0;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.rv_content);
    }

    /** The text of a view in the row at this position. */
    static String row(RecyclerView list, int position, int id) {
        return text(list.getLayoutManager().findViewByPosition(position), id);
    }

    @Test
    public void staffTabListsTheUnitsWithTheirStaffAndOpensTheUnit() throws Exception {
        View tab = staffTab("zhangwei");
        RecyclerView list = list(tab);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("悦动健身集团", row(list, 0, R.id.tv_content));
        assertEquals("力行健身有限公司", row(list, 1, R.id.tv_content));
        assertEquals("共27人", text(tab, R.id.tv_count));
        Screens.tap(list, 0);
        assertEquals("悦动健身集团", text(Screens.next(), R.id.tv_toolbarTitle));
    }

    @Test
    public void aVenueManagerSeesHisVenuesUnitsAlsoAfterARefreshAndATapOpensTheStaffList() throws Exception {
        View tab = staffTab("machao");
        RecyclerView list = list(tab);
        final SmartRefreshLayout refresh = (SmartRefreshLayout) tab.findViewById(R.id.sr_layout);
        refresh.autoRefresh();
        Screens.waitFor(() -> !refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("销售部", row(list, 0, R.id.tv_content));
        assertEquals("共2人", text(tab, R.id.tv_count));
        // One page only: the load-more footer says there is no more.
        assertEquals("没有更多数据了", ((TextView) refresh.getChildAt(1)).getText().toString());
        Screens.tap(list, 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        assertEquals("销售部", text(staff, R.id.tv_toolbarTitle));
    }

    @Test
    public void subUnitsGoOneLevelDeeperThenToTheStaff() throws Exception {
        Screens.tap(list(staffTab("zhangwei")), 0);
        StaffItemActivity company = (StaffItemActivity) Screens.next();
        loaded(company.mRvContent);
        assertEquals(4, company.mRvContent.getAdapter().getItemCount());
        assertEquals("朝阳店", row(company.mRvContent, 0, R.id.tv_content));
        assertEquals("望京店", row(company.mRvContent, 2, R.id.tv_content));
        Screens.tap(company.mRvContent, 0);
        StaffItemActivity venue = (StaffItemActivity) Screens.next();
        assertEquals("朝阳店", text(venue, R.id.tv_toolbarTitle));
        loaded(venue.mRvContent);
        venue.srLayout.autoRefresh();
        Screens.waitFor(() -> !venue.srLayout.isRefreshing());
        assertEquals(4, venue.mRvContent.getAdapter().getItemCount());
        assertEquals("销售部", row(venue.mRvContent, 0, R.id.tv_content));
        Screens.tap(venue.mRvContent, 1);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        assertEquals("教练部", text(staff, R.id.tv_toolbarTitle));
    }

    @Test
    public void staffListShowsNamePositionAndCountAndOpensTheEmployee() throws Exception {
        Screens.tap(list(staffTab("lina")), 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        loaded(staff.mRvContent);
        assertEquals(5, staff.mRvContent.getAdapter().getItemCount());
        assertEquals("王芳", row(staff.mRvContent, 0, R.id.tv_name));
        assertEquals("销售经理", row(staff.mRvContent, 0, R.id.tv_content));
        assertEquals("共4人", text(staff, R.id.tv_count));
        Screens.tap(staff.mRvContent, 1);
        PersonActivity person = (PersonActivity) Screens.next();
        assertEquals(4, person.getIntent().getIntExtra("id", -1));
    }

    @Test
    public void aLargeUnitShowsAvatarsAndPagesAndAUnitWithoutStaffShowsTheEmptyView() throws Exception {
        signIn("zhangwei");
        final PersonListActivity coaches = Screens.launch(PersonListActivity.class,
                new Intent().putExtra("id", 112).putExtra("title", "教练部"));
        loaded(coaches.mRvContent);
        assertEquals(11, coaches.mRvContent.getAdapter().getItemCount());
        // Glide fades from the placeholder to the avatar it loaded from the stand-in.
        final ImageView avatar = (ImageView) coaches.mRvContent.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.iv_head);
        Screens.waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable);
        coaches.mRvContent.scrollBy(0, 10000);
        Screens.waitFor(() -> coaches.mRvContent.getAdapter().getItemCount() == 14);
        assertEquals("共13人", Rows.text(coaches.mRvContent, 13, R.id.tv_count));   // the footer
        PersonListActivity desk = Screens.launch(PersonListActivity.class,
                new Intent().putExtra("id", 123).putExtra("title", "前台"));
        Screens.waitFor(() -> "没有相关数据".equals(toast()));
        assertTrue(desk.findViewById(R.id.rl_nothing).isShown());
        assertFalse(desk.srLayout.isShown());
    }

    @Test
    public void anExpiredLoginAsksToSignInAgain() throws Exception {
        signIn("lina");
        SpUtils.getInstance().put("tooken", "expired");
        Screens.launch(PersonListActivity.class, new Intent().putExtra("id", 111).putExtra("title", "销售部"));
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(Screens.next() instanceof LoginActivity);
    }

    @Test
    public void shareFromTheFootersSaysWeChatIsMissing() throws Exception {
        View tab = staffTab("machao");
        Screens.click((View) tab.findViewById(R.id.tv_count).getParent());
        assertEquals("您还未安装微信客户端", toast());
        Screens.tap(list(tab), 0);
        PersonListActivity staff = (PersonListActivity) Screens.next();
        loaded(staff.mRvContent);
        ShadowToast.reset();
        Screens.click((View) staff.findViewById(R.id.tv_count).getParent());
        assertEquals("您还未安装微信客户端", toast());
        StaffItemActivity units = Screens.launch(StaffItemActivity.class,
                new Intent().putExtra("id", 12).putExtra("title", "海淀店"));
        loaded(units.mRvContent);
        ShadowToast.reset();
        Screens.click((View) units.findViewById(R.id.tv_count).getParent());
        assertEquals("您还未安装微信客户端", toast());
    }
}
