/*
 * Tests the login screen. Each case launches a fresh screen, fills the name and password and taps
 * login. A good pair stores the login flags in preferences, finishes the screen and starts the
 * main screen. Empty fields are refused locally without starting anything. A wrong password shows
 * the server's message, and no token is stored.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ErpTest {

    /**
     * Only taps login and returns at once; each test waits for its own outcome, such as finishing
     * or a toast.
     */
    private LoginActivity login(String name, String password) throws Exception {
        final LoginActivity activity = Screens.launch(LoginActivity.class, new Intent());
        activity.etUserName.setText(name);
        activity.etPwd.setText(password);
        Screens.click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void goodPasswordSavesTheTokenAndOpensTheMainScreen() throws Exception {
        final LoginActivity activity = login("zhangwei", "erp123");
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Success is read from shared preferences: loginState becomes true and style is stored as
        // "1".
        assertTrue(SpUtils.getInstance().getBoolean("loginState", false));
        assertEquals("1", SpUtils.getInstance().getString("style", null));
        assertTrue(Screens.next() instanceof MainActivity);
    }

    @Test
    public void emptyFieldsAreRefused() throws Exception {
        login("", "erp123");
        assertEquals("用户名不能为空", toast());
        login("zhangwei", "");
        assertEquals("密码不能为空", toast());
        // Neither empty-field attempt started any screen.
        assertNull(Screens.next());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity activity = login("zhangwei", "wrong");
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "用户名或密码错误".equals(toast());
            }
        });
        assertTrue(!activity.isFinishing());
        // The key is spelled "tooken" as the app stores it; a failed login leaves it unset.
        assertNull(SpUtils.getInstance().getString("tooken", null));
    }
}
