/*
 * Checks where the splash screen leads, depending on the saved "loginState" flag: without it
 * LoginActivity opens; with it MainActivity opens, showing its four tabs.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ErpTest {

    @Test
    public void withoutSavedLoginOpensLogin() throws Exception {
        // Nothing is stored under loginState before this launch.
        Screens.launch(SplashActivity.class, new Intent());
        assertTrue(Screens.next() instanceof LoginActivity);
    }

    @Test
    public void withSavedLoginOpensMainWithItsFourTabs() throws Exception {
        // Storing loginState as true before the launch sends the splash to the main screen.
        SpUtils.getInstance().put("loginState", true);
        Screens.launch(SplashActivity.class, new Intent());
        MainActivity main = (MainActivity) Screens.next();
        TextView[] tabs = {main.tvTongji, main.mTvOne, main.mTvTwo, main.mTvThree};
        String[] titles = {"统计", "工作", "员工", "我的"};
        // Each tab view is paired by index with its expected title and must also be visible.
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(titles[i], tabs[i].getText().toString());
            assertTrue(tabs[i].isShown());
        }
    }
}
