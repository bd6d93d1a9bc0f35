/*
 * Binds each sale to six text fields of item_sell_info: order number, member, note, product, total
 * price and payment date.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.SellInfoListBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SellInfoListAdapter extends BaseQuickAdapter<SellInfoListBean.DataBean.ItemsBean, BaseViewHolder> {


    public SellInfoListAdapter(@Nullable List<SellInfoListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_sell_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellInfoListBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_one,item.getOrder_number());
        helper.setText(R.id.tv_two,item.getMember_name());
        helper.setText(R.id.tv_three,item.getNote());
        helper.setText(R.id.tv_four,item.getProduct_name());
        helper.setText(R.id.tv_five,item.getTotal_price());
        // pay_money_time is a string of seconds, and appending "000" makes it milliseconds, e.g.
        // "1500000000" becomes "1500000000000". Null or non-numeric input makes Long.parseLong
        // throw NumberFormatException.
        helper.setText(R.id.tv_six, DateUtil.getDateToString(Long.parseLong(item.getPay_money_time()+"000")));
    }
}
