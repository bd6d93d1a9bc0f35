/*
 * Binds each refund request to a row showing its note and, with fixed labels, the applicant name,
 * application date and total price. Each bound item is also logged as JSON under the tag TAG.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.RefundListBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class RefundListAdapter extends BaseQuickAdapter<RefundListBean.DataBean, BaseViewHolder> {



    public RefundListAdapter(@Nullable List<RefundListBean.DataBean> data) {
        super(R.layout.item_refundlist, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListBean.DataBean item) {
        helper.setText(R.id.tv_type, item.getNote());
        helper.setText(R.id.tv_name, "申请人：" + item.getName());
        // apply_time is parsed as seconds, and multiplying by 1000 gives milliseconds, e.g.
        // "1500000000" becomes 1500000000000.
        helper.setText(R.id.tv_time_card, "申请日期：" + DateUtil.getDateToString(Long.parseLong(item.getApply_time()) * 1000));
        TextView mTvState= ((TextView) helper.getView(R.id.tv_state));
        helper.setText(R.id.tv_name_card, "金额："+item.getTotal_price());
        Log.d("TAG",new Gson().toJson(item));
    }
}
