/*
 * Binds each order to a row with venue, note, status label and total price. Tapping the row opens
 * OrderDetailsActivity with the order attached under the "data" extra, and int2String turns the
 * numeric status into its label.
 */
package com.evletix.erpleader.module.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.OrderDetailsActivity;
import com.evletix.erpleader.module.view.bean.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {
    Context context;

    BaseQuickAdapter.OnItemClickListener mItemClickListener;


    public OrderListAdapter(@Nullable List<OrderListBean.DataBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.DataBean item) {
        helper.setText(R.id.tv_one, item.getVenue_name());
        helper.setText(R.id.tv_two, item.getNote());
        helper.setText(R.id.tv_three, int2String(item.getStatus()));
        helper.setText(R.id.tv_four, item.getTotal_price());
        // The listener is set on every bind, so a recycled row opens the order it currently shows.
        // The item must be Serializable or Parcelable for putExtra to accept it.
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
    }

    private String int2String(int status) {

        // Values 1 to 6 map to unpaid, paid, other, refund requested, request approved and request
        // rejected. Any other value falls back to unpaid, the same label as 1.
        return status == 1 ? "未付款" : status == 2 ? "已付款" : status == 3 ? "其他"
                : status == 4 ? "申请退款中" : status == 5 ? "申请通过" : status == 6 ? "申请被拒绝" : "未付款";
    }
}
