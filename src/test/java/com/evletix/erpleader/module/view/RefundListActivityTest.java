/*
 * Files a refund application through OrderRefundActivity, then opens the refund review list from
 * the 工作 tab and checks that it holds every row of the server's refunds table, newest first, with
 * its type, applicant, date and amount.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evletix.erpleader.ErpTest;
import com.evletix.erpleader.R;
import com.evletix.erpleader.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefundListActivityTest extends ErpTest {

    @Test
    public void workTabRefundsListsTheApplicationsNewestFirst() throws Exception {
        signIn("zhangwei");
        // The refund is filed for order "1", so it becomes the newest application.
        final OrderRefundActivity refund = Screens.launch(OrderRefundActivity.class, new Intent().putExtra("orderid", "1"));
        refund.etContent.setText("会员不想练了");
        Screens.click(refund.tvButt);
        // The refund screen closes only after the application was submitted.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return refund.isFinishing();
            }
        });
        // The count is taken after the submit, so it includes the new application.
        final int all = server.table("refunds").size();

        Screens.click(openTab(1).getView().findViewById(R.id.rl_tuikuan)); // 工作
        final RefundListActivity list = (RefundListActivity) Screens.next();
        assertEquals("退款审核", ((TextView) list.findViewById(R.id.tv_toolbarTitle)).getText().toString());
        // Waits for dataBean to hold every refund and the refresh to stop, so the rows are bound
        // before they are read.
        Screens.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.dataBean.size() == all && !list.srLayout.isRefreshing();
            }
        });
        View row = list.rvContent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("办卡", text(row, R.id.tv_type));
        assertEquals("申请人：张伟", text(row, R.id.tv_name));
        // Today's date, because the application was just filed; it is formatted in the default
        // time zone.
        assertEquals("申请日期：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row, R.id.tv_time_card));
        assertEquals("金额：3680.00", text(row, R.id.tv_name_card));
        // The second row is the older refund from the seed data.
        row = list.rvContent.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("私教产品", text(row, R.id.tv_type));
        assertEquals("申请人：宋佳", text(row, R.id.tv_name));
        assertEquals("金额：4800.00", text(row, R.id.tv_name_card));
    }
}
