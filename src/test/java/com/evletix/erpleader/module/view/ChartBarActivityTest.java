/*
 * Checks the bar-chart statistics screen. It opens with a total for the first period across all
 * venues and recomputes it when the period tab or venue changes. The StatsTest helpers open it
 * with an optional flag, wait for the toolbar total, and count server records, so the expected
 * totals follow the current date. Flag 1 switches the screen from entry counts to entries per card
 * type. The last test covers an expired token: no chart, a toast, and a dialog whose negative
 * button goes to LoginActivity and finishes MainActivity.
 */
package com.evletix.erpleader.module.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.evletix.erpleader.Screens;
import com.evletix.erpleader.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartBarActivityTest extends StatsTest {

    @Test
    public void entryCountsByPeriodAndVenueWithTheirTotal() throws Exception {
        ChartBarActivity a = open(ChartBarActivity.class, null);
        waitText(a.tv_toolbarMsg, "总计9人");
        assertEquals("到店人数统计", title(a));
        assertEquals(3, a.mTabLayout.getTabCount());

        a.mTabLayout.getTabAt(1).select();
        // Tab 1 counts entries from the start of the week (period "w") across all venues, passed
        // as 0.
        waitText(a.tv_toolbarMsg, "总计" + count("entries", "time", start("w"), 0) + "人");
        Screens.click(menu(a));
        choose("海淀店");
        // After choosing 海淀店 the expected count uses venue 12.
        waitText(a.tv_toolbarMsg, "总计" + count("entries", "time", start("w"), 12) + "人");
    }

    @Test
    public void flag1ChartsTheEntriesByCardType() throws Exception {
        ChartBarActivity a = open(ChartBarActivity.class, 1);
        waitText(a.tv_toolbarMsg, "总计9人");
        assertEquals("到店卡种统计", title(a));
        assertEquals("尊爵年卡=4 瑜伽次卡=2 月卡=2 舞蹈季卡=1", bars(a.mChart));

        a.mTabLayout.getTabAt(4).select();
        // Tab 4 is the year period, "y".
        waitText(a.tv_toolbarMsg, "总计" + count("entries", "time", start("y"), 0) + "人");
    }

    @Test
    public void anExpiredTokenShowsNoChartAndAsksToSignInAgain() throws Exception {
        signIn("zhangwei");
        MainActivity main = Screens.launch(MainActivity.class, new Intent());
        // Writing "expired" under the tooken key before launch makes the chart's request fail as
        // an expired session.
        SpUtils.getInstance().put("tooken", "expired");
        ChartBarActivity a = Screens.launch(ChartBarActivity.class, new Intent());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(View.VISIBLE, a.ivNoData.getVisibility());
        assertEquals(View.GONE, a.llData.getVisibility());
        assertEquals("登录已过期", toast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(Screens.next() instanceof LoginActivity);
        assertTrue(main.isFinishing());
    }
}
