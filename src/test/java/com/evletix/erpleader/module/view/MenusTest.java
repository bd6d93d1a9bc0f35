/*
 * Checks that the sales and operations menu screens open the right charts. Each entry is tapped on
 * the same menu activity, and the title of the newest started screen is compared. The user is
 * signed in before the menu is launched, since the charts load from the server.
 */
package com.evletix.erpleader.module.view;

import android.app.Activity;
import android.content.Intent;

import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MenusTest extends StatsTest {

    /** Taps the entry of the menu and returns the title of the chart it opened. */
    private static String open(Activity menu, int entry) throws Exception {
        Screens.click(menu.findViewById(entry));
        // Screens.next gives the screen started by this tap, so sequential calls check each entry
        // in turn.
        return title(Screens.next());
    }

    @Test
    public void salesMenuOpensTheSalesAndTheBookingCharts() throws Exception {
        signIn("zhangwei");
        SellInfoActivity menu = Screens.launch(SellInfoActivity.class, new Intent());
        assertEquals("销售额统计", open(menu, R.id.ll_one));
        assertEquals("课程预约统计", open(menu, R.id.ll_three));
    }

    @Test
    public void operationsMenuOpensTheEntryTheCardTypeAndTheMemberLessonCharts() throws Exception {
        signIn("zhangwei");
        WorkInfoActivity menu = Screens.launch(WorkInfoActivity.class, new Intent());
        assertEquals("到店人数统计", open(menu, R.id.ll_one));
        assertEquals("到店卡种统计", open(menu, R.id.ll_two));
        assertEquals("会员上课统计", open(menu, R.id.ll_three));
    }
}
