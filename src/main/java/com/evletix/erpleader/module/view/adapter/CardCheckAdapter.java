/*
 * Binds each card application to a row of item_card_check: type name, creation time in two
 * DateUtil formats, applicant and card name with fixed labels, and a status label. The base
 * adapter calls convert once for each visible row with that row's item, and the adapter keeps no
 * state between calls.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

public class CardCheckAdapter extends BaseQuickAdapter<CardCheckBean.DataBean.ItemsBean, BaseViewHolder> {
    public CardCheckAdapter(@Nullable List<CardCheckBean.DataBean.ItemsBean> data) {
        super(R.layout.item_card_check, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CardCheckBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_type, item.getType_name());
        // create_at is a digit string of seconds, and multiplying by 1000 gives milliseconds, e.g.
        // "1500000000" becomes 1500000000000. A null or non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tv_time, DateUtil.getDateToStringS(Long.parseLong(item.getCreate_at()) * 1000));
        helper.setText(R.id.tv_name, "申请人：" + item.getCreate_name());
        helper.setText(R.id.tv_time_card, "申请日期：" + DateUtil.getDateToString(Long.parseLong(item.getCreate_at()) * 1000));
        TextView mTvState= ((TextView) helper.getView(R.id.tv_state));
        helper.setText(R.id.tv_name_card, "卡名称："+item.getName());
        Log.d("TAG",new Gson().toJson(item));
        // Statuses 1 to 4 map to in approval, approved, rejected and revoked. Other values set no
        // text here.
        switch (item.getStatus()){

            case 1:
                mTvState.setText("审批中");
                break;
            case 2:
                mTvState.setText("已通过");
                break;
            case 3:
                mTvState.setText("已拒绝");
                break;
            case 4:
                mTvState.setText("已撤销");
                break;
        }
    }
}
