/*
 * Drives the three ranking screens and checks their totals, their rows and how their lists respond
 * to a venue pick, a period tab and scrolling. Each test opens one activity and waits for its
 * total line. It then compares the rows, joined with slashes and spaces as the expected strings
 * show. Every expected value depends on the seed data and on the order in which rows come back.
 */
package com.evletix.erpleader.module.view;

import android.support.v7.widget.RecyclerView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TopRankingsTest extends StatsTest {

    @Test
    public void salesRankingPerSellerWithItsTotalAndByVenue() throws Exception {
        TopSalesActivity a = open(TopSalesActivity.class, null);
        // 5280 + 2400 + 1200 + 1200 + 300 = 10380, the sum of the five rows asserted next.
        waitText(msg(a), "共计10380.0元");
        assertEquals("1/王芳/5280.00 2/刘洋/2400.00 3/高燕/1200.00 4/杨磊/1200.00 5/宋佳/300.00",
                rows(a.rvContent, R.id.tv_top, R.id.tv_name, R.id.tv_content));
        Screens.click(menu(a));
        choose("朝阳店");
        // Only that venue's three sellers remain: 3680 + 2400 + 1200 = 7280.
        waitText(msg(a), "共计7280.0元");
        assertEquals("1/王芳/3680.00 2/刘洋/2400.00 3/杨磊/1200.00",
                rows(a.rvContent, R.id.tv_top, R.id.tv_name, R.id.tv_content));
        addOrganization(14, 1, "国贸店");               // a venue opened since shows in the picker
        Screens.click(menu(a));
        // The picker is opened again after the venue is added, and the wait ends once its list
        // lays out five rows.
        waitFor(() -> venues() == 5);
    }

    /**
     * getChildCount counts the rows laid out in the popup's list, not the adapter's items.
     */
    private static int venues() {
        return ((RecyclerView) popup().getContentView().findViewById(R.id.rv_content)).getChildCount();
    }

    @Test
    public void classSellingRankingPerCoachWithItsTotal() throws Exception {
        TopClassActivity a = open(TopClassActivity.class, null);
        // today's lessons: price times members, per coach
        waitText(msg(a), "共计940.0元");
        // 240 + 220 + 200 + 120 + 90 + 70 = 940, the money column in descending order.
        assertEquals("唐宁/1/1/240.00 林峰/1/1/220.00 周杰/1/1/200.00 孙丽/4/1/120.00 蒋琳/3/1/90.00 罗琦/2/1/70.00",
                rows(a.rvContent, R.id.tv_name, R.id.tv_count, R.id.tv_class_count, R.id.tv_money_all));
    }

    @Test
    public void cardIncomeListIsPagedAndTotalsAllItsPages() throws Exception {
        TopCardsActivity a = open(TopCardsActivity.class, null);
        // today's paid card sales: 3680 + 1200 + 1200
        waitText(msg(a), "共计6080.0元");
        assertEquals(3, items(a.rvContent));

        a.mTbLayout.getTabAt(4).select();
        double[] year = paid(start("y"), 0, true);
        // Casting to float makes a whole total read with a trailing .0, such as 6080.0, as the
        // screen's text does.
        waitText(msg(a), "共计" + (float) year[1] + "元");
        // The first page holds at most ten rows, so a year with more sales shows ten before any
        // scrolling.
        assertEquals(Math.min((int) year[0], 10), items(a.rvContent));
        a.rvContent.scrollBy(0, 10000);
        // One scroll must bring in every remaining row; a second one, with nothing left to load,
        // only gives the no-more-data toast.
        waitFor(() -> items(a.rvContent) == (int) year[0]);
        a.rvContent.scrollBy(0, 10000);
        waitFor(() -> "暂无更多数据...".equals(toast()));
    }
}
