/*
 * Tests the password-reset screen against the fake server. The screen is always reached from the
 * login screen's forgot link. A code is requested for a mobile number and read back from the
 * server. A matching code and password pair replaces the login password. Empty codes, mismatched
 * passwords and wrong codes are refused with toasts while the screen stays open.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends ErpTest {

    private ForgetPwdActivity open() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent());
        Screens.click(login.findViewById(R.id.tv_forgetPwd));
        return (ForgetPwdActivity) Screens.next();
    }

    /**
     * Waits until the server has recorded a code for this number, so later lastCode calls for it
     * return a value.
     */
    private void sendCode(final ForgetPwdActivity forget, final String mobile) throws Exception {
        forget.etPhone.setText(mobile);
        Screens.click(forget.tvGetAuthCode);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.lastCode(mobile) != null;
            }
        });
    }

    @Test
    public void codeThenNewPasswordResetsIt() throws Exception {
        final ForgetPwdActivity forget = open();
        sendCode(forget, "13800000002");
        assertFalse(forget.tvGetAuthCode.isEnabled());
        // The button is disabled while it counts down. Running the main looper one second moves
        // the label to 59 seconds, so the countdown starts at 60.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", forget.tvGetAuthCode.getText().toString());

        forget.etAuthCode.setText(server.lastCode("13800000002"));
        forget.etPwd.setText("fresh456");
        forget.etConfirmPwd.setText("fresh456");
        Screens.click(forget.findViewById(R.id.btn_find));
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return forget.isFinishing();
            }
        });
        // After the reset the new password signs in and the old one no longer does.
        assertNotNull(server.login("lina", "fresh456"));
        assertNull(server.login("lina", "erp123"));
    }

    @Test
    public void checksTheFieldsAndShowsAWrongCodesMessage() throws Exception {
        ForgetPwdActivity forget = open();
        forget.etPhone.setText("13800000002");
        // With only the phone filled in, the missing code is reported first. Once the code and
        // passwords are filled, the mismatch a1/a2 is caught on the screen.
        Screens.click(forget.findViewById(R.id.btn_find));
        assertEquals("验证码不能为空", toast());
        forget.etAuthCode.setText("000000");
        forget.etPwd.setText("a1");
        forget.etConfirmPwd.setText("a2");
        Screens.click(forget.findViewById(R.id.btn_find));
        assertEquals("两次密码不一致", toast());

        sendCode(forget, "13800000002");
        // Chooses a six-digit code that surely differs from the one sent: 111111 if the server
        // sent 000000, otherwise 000000.
        String wrong = "000000".equals(server.lastCode("13800000002")) ? "111111" : "000000";
        forget.etAuthCode.setText(wrong);
        // Makes the confirmation equal "a1" so that only the code is wrong and the server's
        // message is what shows.
        forget.etConfirmPwd.setText("a1");
        Screens.click(forget.findViewById(R.id.btn_find));
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "验证码错误".equals(toast());
            }
        });
        assertFalse(forget.isFinishing());
    }
}
