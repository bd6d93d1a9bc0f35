/*
 * Tests the main screen. Tapping each bottom tab must show the matching pager page and mark only
 * that tab's label and icon as selected. An expired token must raise a dialog whose negative
 * button clears the stored login, opens the login screen and finishes the main screen.
 */
package com.evletix.erpleader.module.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ErpTest {

    @Test
    public void bottomTabsSwitchThePagesAndMarkTheChosenTab() {
        signIn("zhangwei");
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        // The three arrays list tabs, labels and icons in the same order, so index i is also pager
        // page i.
        View[] tabs = {main.llTongji, main.mLlOne, main.mLlTwo, main.mLlThree};
        TextView[] labels = {main.tvTongji, main.mTvOne, main.mTvTwo, main.mTvThree};
        ImageView[] icons = {main.ivTongji, main.mIvOne, main.mIvTwo, main.mIvThree};
        // Walking from the last tab down to the first makes every click move to a different tab
        // than the one before.
        for (int i = tabs.length - 1; i >= 0; i--) {
            Screens.click(tabs[i]);
            assertEquals(i, main.mVpContent.getCurrentItem());
            for (int j = 0; j < tabs.length; j++) {
                // Exactly one label and one icon, the clicked tab's, may be selected after each
                // click.
                assertEquals(i == j, labels[j].isSelected());
                assertEquals(i == j, icons[j].isSelected());
            }
        }
    }

    @Test
    public void expiredTokenAsksToSignInAgainAndClearsTheLogin() throws Exception {
        signIn("zhangwei");
        // Overwriting the saved token makes the server reject the request that tab 2 sends while
        // it loads, which raises the dialog.
        SpUtils.getInstance().put("tooken", "expired");
        MainActivity main = (MainActivity) openTab(2).getActivity();
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(SpUtils.getInstance().getBoolean("loginState", false));
        assertNull(SpUtils.getInstance().getString("tooken", null));
        assertTrue(Screens.next() instanceof LoginActivity);
        assertTrue(main.isFinishing());           // the next sign-in opens a new main screen
    }
}
