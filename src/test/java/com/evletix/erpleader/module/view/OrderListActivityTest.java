/*
 * Tests the order list screen. Rows load ten per page as the list is scrolled to its end, and the
 * header shows the total price. A pull to refresh goes back to page one. Filters are set on a
 * separate screen whose result is handed back, and a new filter replaces the old one. The expected
 * counts and totals come from the fake server's orders table.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.bean.OrderListBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends ErpTest {

    /**
     * Requires both the row count and an idle refresh and load state, so a page still arriving is
     * not taken as the final count.
     */
    private static void waitRows(final OrderListActivity list, final int rows) throws Exception {
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.dataBean.size() == rows && !list.smartview.isRefreshing() && !list.smartview.isLoading();
            }
        });
    }

    /** Opens the filter from the list, lets the user set it up, confirms it and hands the result back. */
    private static void filter(OrderListActivity list, Filling filling) throws Exception {
        Screens.click(list.findViewById(R.id.tv_toolbarMenu));
        // The menu starts the filter for a result. The test launches the filter itself with that
        // intent and later answers with the filter's result code and intent.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        OrderFilterActivity f = Screens.launch(OrderFilterActivity.class, asked.intent);
        filling.fill(f);
        Screens.click(f.findViewById(R.id.tv_toolbarMenu));
        assertTrue(f.isFinishing());
        Screens.leaveAndReturn(list);            // the list was paused while the filter showed
        // Delivers the filter's result to the list as if the filter had returned, which makes the
        // list reload.
        shadowOf(list).receiveResult(asked.intent, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
    }

    /**
     * Lets each test set the filter fields. It may throw because the taps it makes can throw.
     */
    private interface Filling {
        void fill(OrderFilterActivity f) throws Exception;
    }

    @Test
    public void workTabOrdersShowsRowsPageByPageAndTheTotal() throws Exception {
        signIn("zhangwei");
        Screens.click(openTab(1).getView().findViewById(R.id.rl_order)); // 工作
        OrderListActivity list = (OrderListActivity) Screens.next();
        assertEquals("订单管理", ((TextView) list.findViewById(R.id.tv_toolbarTitle)).getText().toString());
        // The header total is the sum of total_price over every order, not only the loaded page.
        // It is formatted with two decimals in the US locale.
        int all = server.table("orders").size();
        double sum = 0;
        for (JsonElement o : server.table("orders")) {
            sum += o.getAsJsonObject().get("total_price").getAsDouble();
        }
        waitRows(list, 10);
        assertEquals(String.format(Locale.US, "%.2f", sum), list.tvPrice.getText().toString());
        OrderListBean.DataBean first = list.dataBean.get(0);
        View row = list.rvContent.findViewHolderForAdapterPosition(1).itemView; // 0 is the header
        assertEquals(first.getVenue_name(), text(row, R.id.tv_one));
        // The second column shows the order's note, which holds its behaviour, such as 办卡.
        assertEquals(first.getNote(), text(row, R.id.tv_two));
        assertEquals(first.getTotal_price(), text(row, R.id.tv_four));

        // Each scroll far past the end loads the next page. The third wait expects all orders
        // after two loads, so the table holds more than 20 and at most 30.
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, 20);
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, all);
        // Distinct ids equal to the table size show that no page repeated or skipped a row.
        Set<String> ids = new HashSet<>();
        for (OrderListBean.DataBean o : list.dataBean) {
            ids.add(o.getId());
        }
        assertEquals(all, ids.size());
        // Scrolling past the last page only shows a toast and adds no rows.
        list.rvContent.scrollBy(0, 100000);
        assertEquals("暂无更多数据...", toast());
        assertEquals(all, list.dataBean.size());

        list.smartview.autoRefresh();            // a pull back to page 1 pages again
        waitRows(list, 10);
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, 20);
    }

    @Test
    public void filterByVenueDatesStatusAndBehaviourListsOnlyMatchingOrders() throws Exception {
        signIn("zhangwei");
        final OrderListActivity list = Screens.launch(OrderListActivity.class, new Intent());
        waitRows(list, 10);
        filter(list, new Filling() {
            public void fill(OrderFilterActivity f) throws Exception {
                Screens.click(f.llCg);
                // The first row of the venue popup is 朝阳店.
                Taps.popupRow(0);
                assertEquals("朝阳店", f.tvCg.getText().toString());
                Screens.click(f.llStime);
                // Opening the start picker sets a date seven days back, and daysAgo(0) on the end
                // picker sets today.
                assertEquals(Taps.daysAgo(7), f.tvStime.getText().toString());
                Screens.click(f.llEtime);
                Taps.daysAgo(0);
                Screens.click(f.llState);
                Taps.text("已付款");
                Screens.click(f.llXingwei);
                Taps.text("办卡");
                assertEquals("办卡", f.tvXingwei.getText().toString());
            }
        });
        // Midnight seven days ago is the filter's start. It is divided by 1000 to compare with
        // pay_money_time, which is in seconds.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -7);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        int expected = 0;
        double sum = 0;
        for (JsonElement e : server.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Repeats the filter's conditions on the raw table: one venue, note 办卡, status 2 and
            // paid since the start.
            if (o.get("venue_id").getAsInt() == 11 && o.get("note").getAsString().equals("办卡")
                    && o.get("status").getAsInt() == 2 && o.get("pay_money_time").getAsLong() >= from.getTimeInMillis() / 1000) {
                expected++;
                sum += o.get("total_price").getAsDouble();
            }
        }
        // Fewer than 10 matches fit one page and differ from the unfiltered first page, so
        // waitRows proves the filter was applied.
        assertTrue(expected > 0 && expected < 10);
        waitRows(list, expected);
        for (OrderListBean.DataBean o : list.dataBean) {
            assertEquals("朝阳店", o.getVenue_name());
            assertEquals("办卡", o.getNote());
            assertEquals(2, o.getStatus());
        }
        assertEquals(String.format(Locale.US, "%.2f", sum), list.tvPrice.getText().toString());

        filter(list, f -> {                      // a new filter replaces the old one
            Screens.click(f.llState);
            Taps.text("已付款");
        });
        // The second filter sets only the status, so every status-2 order counts, whatever its
        // venue, date or behaviour.
        int paid = 0;
        sum = 0;
        for (JsonElement e : server.table("orders")) {
            if (e.getAsJsonObject().get("status").getAsInt() == 2) {
                paid++;
                sum += e.getAsJsonObject().get("total_price").getAsDouble();
            }
        }
        waitRows(list, 10);
        Screens.tap(list.rvContent, 1);          // an order opens, and the list comes back
        assertTrue(Screens.next() instanceof OrderDetailsActivity);
        // Coming back from the details must keep the filter for the next pages, which the later
        // checks of status 2 confirm.
        Screens.leaveAndReturn(list);
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, 20);
        list.rvContent.scrollBy(0, 100000);
        waitRows(list, paid);
        for (OrderListBean.DataBean o : list.dataBean) {
            assertEquals(2, o.getStatus());
        }
        assertEquals(String.format(Locale.US, "%.2f", sum), list.tvPrice.getText().toString());
    }

    @Test
    public void filterMatchingNothingSaysSoAndHidesTheHeader() throws Exception {
        signIn("zhangwei");
        final OrderListActivity list = Screens.launch(OrderListActivity.class, new Intent());
        waitRows(list, 10);
        filter(list, new Filling() {
            public void fill(OrderFilterActivity f) {
                Screens.click(f.llState);
                Taps.text("申请被拒绝");
                Screens.click(f.llXingwei);
                Taps.text("租柜");
            }
        });
        // A filter matching no order shows a toast, empties the list, hides the header and sets
        // the total to 0.00.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "暂无数据".equals(toast());
            }
        });
        assertEquals(0, list.dataBean.size());
        assertEquals(View.GONE, list.adapter.getHeaderLayout().getVisibility());
        assertEquals("0.00", list.tvPrice.getText().toString());
    }
}
