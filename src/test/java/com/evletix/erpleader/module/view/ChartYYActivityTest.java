/*
 * Checks the staff sales pie. Across all venues the total of 10380.0 splits into 5280.00 plus
 * 5100.00 for two positions. Choosing a venue from the toolbar menu reloads the pie to that
 * venue's total and its single slice.
 */
package com.evletix.erpleader.module.view;

import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChartYYActivityTest extends StatsTest {

    @Test
    public void salesPerSellerPositionWithTheirTotalAndByVenue() throws Exception {
        ChartYYActivity a = open(ChartYYActivity.class, null);
        waitText(msg(a), "总计10380.0元");
        assertEquals("员工业绩统计", title(a));
        assertEquals("销售经理：5280.00 会籍顾问：5100.00", slices(a.mPieView));

        Screens.click(menu(a));
        choose("海淀店");
        waitText(msg(a), "总计1200.0元");
        assertEquals("会籍顾问：1200.00", slices(a.mPieView));
    }
}
