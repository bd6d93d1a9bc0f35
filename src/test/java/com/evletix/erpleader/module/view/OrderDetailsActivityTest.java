/*
 * Tests the order details and refund screens. A details screen is reached by tapping a row in the
 * order list. Its fields are compared with fixed values and with the fake server's orders table.
 * Refund requests are checked for the local empty-reason check, the new refund record, the order's
 * new status and the server's refusal of a second refund.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;
import com.evletix.erpleader.module.view.bean.OrderListBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest extends ErpTest {

    /**
     * Scans the server's orders table for a matching string id, returning null if none matches. It
     * reads the live table, so status changes made by requests are seen.
     */
    private JsonObject order(String id) {
        for (int i = 0; i < server.table("orders").size(); i++) {
            JsonObject o = server.table("orders").get(i).getAsJsonObject();
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** Taps the order's row in the order list; the details screen it opens, shown and loaded. */
    private static ActivityController<OrderDetailsActivity> open(String id) throws Exception {
        final OrderListActivity list = Screens.launch(OrderListActivity.class, new Intent());
        // Waits for the first page of 10 orders. The id must be among them, since the search below
        // has no other stop.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.dataBean.size() == 10;
            }
        });
        int position = 0;
        while (!list.dataBean.get(position).getId().equals(id)) {
            position++;
        }
        list.rvContent.scrollToPosition(position + 1); // 0 is the header
        // Idling the main looper lets the list lay out the scrolled-to row, so its view holder
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(list.rvContent.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.ll_content));
        // The tap only records the started intent. The details screen is built from it here so the
        // test keeps the controller for the later pause and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(id, ((OrderListBean.DataBean) intent.getSerializableExtra("data")).getId());
        ActivityController<OrderDetailsActivity> c = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup();
        // The venue field is filled only once the details have loaded.
        Screens.waitFor(() -> c.get().tvTextview5.length() > 0);
        return c;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void tappedOrderShowsItsDetails() throws Exception {
        signIn("zhangwei");
        OrderDetailsActivity d = open("1").get();
        assertEquals("订单详情", text((TextView) d.findViewById(R.id.tv_toolbarTitle)));
        assertEquals("办卡", text(d.tvTextview1));
        assertEquals("已付款", text(d.tvTextview2));
        assertEquals("3680.00", text(d.tvTextview3));
        assertEquals("微信", text(d.tvTextview4));
        assertEquals("朝阳店", text(d.tvTextview5));
        // Order 1's number is "DD", then twelve digits, then "0001".
        assertTrue(text(d.tvTextview6).matches("DD\\d{12}0001"));
        assertEquals("尊爵年卡", text(d.tvTextview7));
        assertEquals("钱多多", text(d.tvTextview8));
        assertEquals("王芳", text(d.tvTextview9));
        assertEquals("何晴", text(d.tvTextview10));
        // pay_money_time is in seconds, so it is multiplied by 1000 before formatting as a date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(order("1").get("pay_money_time").getAsLong() * 1000)),
                text(d.tvTextview11));
        assertEquals("备注：新会员", text(d.tvNote));
        assertEquals(View.VISIBLE, d.tvButt.getVisibility());
    }

    @Test
    public void mixedPaymentsUnpaidOrdersAndMissingNotes() throws Exception {
        signIn("zhangwei");
        OrderDetailsActivity mixed = open("3").get();
        assertEquals("现金200", text(mixed.tvTextview4));
        // An order without a note shows "暂无" after the same "备注：" prefix.
        assertEquals("备注：暂无", text(mixed.tvNote));
        OrderDetailsActivity unpaid = open("5").get();
        assertEquals("未付款", text(unpaid.tvTextview2));
        // An unpaid order shows its status in red and hides the refund button.
        assertEquals(unpaid.getResources().getColor(android.R.color.holo_red_light), unpaid.tvTextview2.getCurrentTextColor());
        assertEquals(View.GONE, unpaid.tvButt.getVisibility());
    }

    @Test
    public void refundOfAPaidOrderIsRecordedAndChangesItsStatus() throws Exception {
        signIn("zhangwei");
        ActivityController<OrderDetailsActivity> c = open("1");
        // The count before the request lets the test check that exactly one refund is added.
        int refunds = server.table("refunds").size();
        Screens.click(c.get().tvButt);
        final OrderRefundActivity refund = (OrderRefundActivity) Screens.next();
        assertEquals("1", refund.getIntent().getStringExtra("orderid"));

        // An empty reason is refused on the screen, and the server's refunds table stays the same
        // size.
        Screens.click(refund.tvButt);
        assertEquals("请认真填写退款理由...", toast());
        assertEquals(refunds, server.table("refunds").size());

        refund.etContent.setText("会员不想练了");
        Screens.click(refund.tvButt);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return refund.isFinishing();
            }
        });
        assertEquals("申请成功", toast());
        assertEquals(4, order("1").get("status").getAsInt());
        JsonArray all = server.table("refunds");
        assertEquals(refunds + 1, all.size());
        // The new refund sits at the old size as its index, so it was appended.
        JsonObject made = all.get(refunds).getAsJsonObject();
        assertEquals("1", made.get("order_id").getAsString());
        assertEquals("会员不想练了", made.get("note").getAsString());

        // Pausing and resuming makes the details screen load again, so it shows the new status and
        // hides the refund button.
        c.pause().resume();
        waitText(c.get().tvTextview2, "申请退款中");
        assertEquals(View.GONE, c.get().tvButt.getVisibility());
    }

    @Test
    public void aSecondRefundOfTheSameOrderIsRefused() throws Exception {
        signIn("zhangwei");
        // Both screens for order 2 are open before either submits. The second therefore gets past
        // the screen's own checks, and the refusal comes from the server.
        Intent intent = new Intent().putExtra("orderid", "2");
        OrderRefundActivity first = Screens.launch(OrderRefundActivity.class, intent);
        final OrderRefundActivity second = Screens.launch(OrderRefundActivity.class, intent);
        first.etContent.setText("重复购买");
        Screens.click(first.tvButt);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "申请成功".equals(toast());
            }
        });
        second.etContent.setText("重复购买");
        Screens.click(second.tvButt);
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "只有已付款的订单才能申请退款".equals(toast());
            }
        });
        assertFalse(second.isFinishing());
        // Status 2 is the paid status used in the order list tests. Order 2 must no longer be
        // paid, since the first request went through and the second did not change it back.
        assertNotEquals(2, order("2").get("status").getAsInt());
    }
}
