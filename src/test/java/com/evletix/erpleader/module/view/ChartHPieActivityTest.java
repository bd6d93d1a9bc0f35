/*
 * Checks the pie chart of bookings per course. The toolbar total is the sum of the slice values,
 * for example 2+1+1+1+1 = 6. Choosing a venue with no bookings hides the chart and shows the
 * no-data toast, and choosing a venue with bookings brings it back.
 */
package com.evletix.erpleader.module.view;

import android.view.View;

import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChartHPieActivityTest extends StatsTest {

    @Test
    public void bookingsPerCourseWithTheirTotal() throws Exception {
        ChartHPieActivity a = open(ChartHPieActivity.class, null);
        waitText(msg(a), "总计6节");
        assertEquals("燃脂单车：2 流瑜伽：1 私教减脂：1 搏击操：1 私教增肌：1", slices(a.mPieView));
    }

    @Test
    public void aVenueWithoutBookingsThenOneWithShowsThePieAgain() throws Exception {
        ChartHPieActivity a = open(ChartHPieActivity.class, null);
        waitText(msg(a), "总计6节");
        Screens.click(menu(a));
        choose("浦东店");
        // A zero total still updates the text, so waiting for 总计0节 marks the end of the reload.
        waitText(msg(a), "总计0节");
        assertEquals("没有相关数据", toast());
        assertEquals(View.GONE, a.llData.getVisibility());
        assertEquals(View.VISIBLE, a.ivNoData.getVisibility());

        Screens.click(menu(a));
        choose("朝阳店");
        // The 朝阳店 slices add up to 2 + 1 + 1 = 4, and llData is visible again after the empty
        // state.
        waitText(msg(a), "总计4节");
        assertEquals("燃脂单车：2 流瑜伽：1 私教减脂：1", slices(a.mPieView));
        assertEquals(View.VISIBLE, a.llData.getVisibility());
        assertEquals(View.GONE, a.ivNoData.getVisibility());
    }
}
