/*
 * Signs in as employee 2, opens tab 3 and walks through the screens its rows open. It checks both
 * what those screens show and what the test server stored. Every test starts with openMine(),
 * which sets the mine field that open() and later checks rely on. Screens opened by a click are
 * taken with Screens.next(). An edit counts as done once its screen finishes, and only then are
 * the server's rows or the updated texts checked.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.module.view.AboutOurActivity;
import com.evletix.erpleader.module.view.AlertNameSignatureActivity;
import com.evletix.erpleader.module.view.FadeBackActivity;
import com.evletix.erpleader.module.view.LoginActivity;
import com.evletix.erpleader.module.view.PerCenterActivity;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the screens it opens, with lina (employee 2, 朝阳店). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ErpTest {
    /**
     * Set only by openMine(); open() and the checks on the tab's views read it, so each test calls
     * openMine() first.
     */
    private MineFragment mine;

    private MineFragment openMine() throws Exception {
        signIn("lina");
        mine = (MineFragment) openTab(3);
        // Waiting for the name ensures the profile answer has arrived before any test reads the
        // tab.
        waitText(mine.tvName, "李娜");
        return mine;
    }

    private Activity open(int rowId) throws Exception {
        Screens.click(mine.getView().findViewById(rowId));
        // Returns whichever activity the click started, so a caller's cast fails if the row opens
        // a different screen.
        return Screens.next();
    }

    /**
     * Saving screens are judged done once they finish, so the server checks that follow come after
     * this wait.
     */
    private static void finishes(final Activity activity) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private JsonObject employee(int id) {
        return server.find("employees", id);
    }

    private void sendCode(Activity screen, final String mobile) throws Exception {
        Screens.click(screen.findViewById(R.id.tv_getAuthCode));
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "验证码发送成功！".equals(toast());
            }
        });
        // Moving the main looper one second forward lets the countdown tick once, so its label
        // must then read 59 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", ((TextView) screen.findViewById(R.id.tv_getAuthCode)).getText().toString());
        // The server must have recorded a code for this exact number; the tests type that code in
        // next.
        assertNotNull(server.lastCode(mobile));
    }

    @Test
    public void showsMyProfileAndKeepsMyVenue() throws Exception {
        openMine();
        assertEquals("朝阳店", mine.tvLocation.getText().toString());
        assertEquals("朝阳店，欢迎您", mine.tvWork.getText().toString());
        // The venue is also kept in App's static fields, as the id text 11 and its name.
        assertEquals("11", App.venue_id);
        assertEquals("朝阳店", App.venue_name);
    }

    @Test
    public void editsSexNameAndSignatureAndShowsThemInTheProfile() throws Exception {
        openMine();
        PerCenterActivity center = (PerCenterActivity) open(R.id.view_s);
        assertEquals("李娜", ((TextView) center.findViewById(R.id.tv_name)).getText().toString());

        Screens.click(center.findViewById(R.id.ll_sex));
        // The sex choice is a popup rather than a screen, so it is taken as the latest popup
        // window.
        PopupWindow sex = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(sex.getContentView().findViewById(R.id.tv_women));
        waitText((TextView) center.findViewById(R.id.tv_sex), "女");
        // Choosing women is stored on the server as sex 2.
        assertEquals("2", employee(2).get("sex").getAsString());

        Screens.click(center.findViewById(R.id.ll_userName));
        AlertNameSignatureActivity edit = (AlertNameSignatureActivity) Screens.next();
        ((EditText) edit.findViewById(R.id.et_msg)).setText("李娜娜");
        Screens.click(edit.findViewById(R.id.tv_toolbarMenu));
        finishes(edit);
        // The new name must reach both the profile screen and the tab that opened it.
        waitText((TextView) center.findViewById(R.id.tv_name), "李娜娜");
        waitText(mine.tvName, "李娜娜");

        Screens.click(center.findViewById(R.id.ll_signature));
        edit = (AlertNameSignatureActivity) Screens.next();
        ((EditText) edit.findViewById(R.id.et_msg)).setText("今天也要加油");
        Screens.click(edit.findViewById(R.id.tv_toolbarMenu));
        finishes(edit);
        waitText(mine.tvWork, "今天也要加油");
    }

    /** Taps the avatar and this row of its popup; returns the Intent the app started for the photo. */
    private static Intent photoFrom(PerCenterActivity center, int rowId) {
        // The avatar opens a popup whose rows start the camera or the gallery for a result; the
        // last intent started for a result is returned.
        Screens.click(center.findViewById(R.id.iv_headPortrait));
        PopupWindow photo = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.click(photo.getContentView().findViewById(rowId));
        return shadowOf(center).getNextStartedActivityForResult().intent;
    }

    private static void png(OutputStream out) throws Exception {
        // A blank 400 by 300 image is enough to upload; closing the stream completes the file
        // before the result is delivered.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Waits until lina's avatar is a new upload, other than this one. */
    private void uploadedOtherThan(final String before) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                String pic = employee(2).get("pic").getAsString();
                return pic.startsWith("/uploads/pic-") && !pic.equals(before);
            }
        });
    }

    @Test
    public void uploadsAPhotoTakenWithTheCameraOrPickedFromTheGallery() throws Exception {
        openMine();
        PerCenterActivity center = (PerCenterActivity) open(R.id.view_s);
        Intent capture = photoFrom(center, R.id.tv_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera result carries no data, so the image is written to the uri the app passed as
        // EXTRA_OUTPUT and the result intent stays empty.
        png(center.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(center).receiveResult(capture, Activity.RESULT_OK, new Intent());
        // An empty previous value accepts any uploaded path.
        uploadedOtherThan("");
        String taken = employee(2).get("pic").getAsString();

        Intent pick = photoFrom(center, R.id.tv_selectPhoto);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(center.getCacheDir(), "picked.png");
        png(new FileOutputStream(picked));
        // The gallery answer points to the file through the result's data uri; the new upload must
        // differ from the camera's.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        uploadedOtherThan(taken);
    }

    @Test
    public void changesMyMobileWithACodeSentToTheNewNumber() throws Exception {
        openMine();
        Activity alert = open(R.id.rl_alertMobile);
        EditText mobile = (EditText) alert.findViewById(R.id.et_mobile);
        // The hint shows the current number before a new one is typed.
        assertEquals("13800000002", mobile.getHint().toString());
        // Seven digits fail the format check with a toast, and no code is sent.
        mobile.setText("1380000");
        Screens.click(alert.findViewById(R.id.tv_getAuthCode));
        assertEquals("格式不正确，请重新输入", toast());

        mobile.setText("13912345678");
        sendCode(alert, "13912345678");
        ((EditText) alert.findViewById(R.id.et_code)).setText(server.lastCode("13912345678"));
        Screens.click(alert.findViewById(R.id.btn_complete));
        finishes(alert);
        assertEquals("13912345678", employee(2).get("mobile").getAsString());
    }

    @Test
    public void changesMyPasswordWithACodeSentToMyNumber() throws Exception {
        openMine();
        Activity alert = open(R.id.rl_alertPwd);
        // The password screen sends its code to the number already on file, which it shows here.
        assertEquals("13800000002", ((TextView) alert.findViewById(R.id.tv_mobile)).getText().toString());
        sendCode(alert, "13800000002");
        ((EditText) alert.findViewById(R.id.et_code)).setText(server.lastCode("13800000002"));
        ((EditText) alert.findViewById(R.id.et_newPwd)).setText("lina2026");
        Screens.click(alert.findViewById(R.id.btn_complete));
        finishes(alert);
        // Signing in with the new password proves the server stored it.
        assertNotNull(server.login("lina", "lina2026"));
    }

    @Test
    public void settingsShowTheVersionTakeFeedbackAndSignOut() throws Exception {
        openMine();
        Activity settings = open(R.id.rl_setting);

        Screens.click(settings.findViewById(R.id.ll_aboutOur));
        AboutOurActivity about = (AboutOurActivity) Screens.next();
        assertEquals("版本1.0", ((TextView) about.findViewById(R.id.tv_versionNumber)).getText().toString());

        Screens.click(settings.findViewById(R.id.ll_check_version));
        // Checking the version starts no activity.
        assertNull(Screens.next());

        Screens.click(settings.findViewById(R.id.ll_fade_back));
        FadeBackActivity feedback = (FadeBackActivity) Screens.next();
        // Submitting with nothing typed is refused with a toast.
        Screens.click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请先输入内容", toast());
        ((EditText) feedback.findViewById(R.id.et_fadeBack)).setText("希望增加课程提醒");
        // The counter shows the eight characters typed against a limit of 200.
        assertEquals("8/200", ((TextView) feedback.findViewById(R.id.tv_numWord)).getText().toString());
        Screens.click(feedback.findViewById(R.id.btn_submit));
        finishes(feedback);
        // The feedback is stored as the first row of the advices table.
        assertEquals("希望增加课程提醒", server.table("advices").get(0).getAsJsonObject().get("content").getAsString());

        Screens.click(settings.findViewById(R.id.btn_sign_out));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // After the positive button, the stored login flag and token must be gone, both screens
        // must finish and the login screen must be the next one started.
        Screens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SpUtils.getInstance().getBoolean("loginState", false));
        assertNull(SpUtils.getInstance().getString("tooken", null));
        assertTrue(settings.isFinishing());
        assertTrue(mine.getActivity().isFinishing());
        assertTrue(Screens.next() instanceof LoginActivity);
    }
}
