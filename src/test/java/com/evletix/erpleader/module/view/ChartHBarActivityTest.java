/*
 * Checks the horizontal-bar statistics screen: by default it shows sales totals by period and
 * venue, and with flag 1 it shows lessons taught per coach. The expected yearly total comes from
 * the server's paid orders through paid, so it follows the current date.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChartHBarActivityTest extends StatsTest {

    @Test
    public void salesAmountsByPeriodAndVenueWithTheirTotal() throws Exception {
        ChartHBarActivity a = open(ChartHBarActivity.class, null);
        // today's paid orders: 3680 + 2400 + 1200 + 300 + 1600 + 1200
        waitText(a.tv_toolbarMsg, "总计10380.0元");
        assertEquals("销售额统计", title(a));

        Screens.click(menu(a));
        choose("海淀店");
        waitText(a.tv_toolbarMsg, "总计1200.0元");
        a.mTabLayout.getTabAt(4).select();
        // 海淀店's paid orders of this year, in months
        waitText(a.tv_toolbarMsg, "总计" + (float) paid(start("y"), 12, false)[1] + "元");
        // On the year tab each bar label is a year-month, so every label must match yyyy-MM
        // followed by a count.
        assertTrue(bars(a.mChart).matches("(\\d{4}-\\d\\d=\\d+ ?)+"));
    }

    @Test
    public void flag1ChartsTheLessonsPerCoach() throws Exception {
        ChartHBarActivity a = open(ChartHBarActivity.class, 1);
        waitText(a.tv_toolbarMsg, "总计6节");
        assertEquals("上课量统计", title(a));
        assertEquals("周杰=1 孙丽=1 蒋琳=1 林峰=1 罗琦=1 唐宁=1", bars(a.mChart));
    }
}
