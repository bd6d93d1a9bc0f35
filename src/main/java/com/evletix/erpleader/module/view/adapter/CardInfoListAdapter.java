/*
 * Binds each card sale to the eight text fields of item_cards_info in order: venue, member, note,
 * product, total price, employee, single and payment date.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.CardsInfosBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardInfoListAdapter extends BaseQuickAdapter<CardsInfosBean.DataBean.ItemsBean, BaseViewHolder> {


    public CardInfoListAdapter(@Nullable List<CardsInfosBean.DataBean.ItemsBean> data) {
        super(R.layout.item_cards_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsInfosBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_one, item.getVenue_name());
        helper.setText(R.id.tv_two, item.getMember_name());
        helper.setText(R.id.tv_three, item.getNote());
        helper.setText(R.id.tv_four, item.getProduct_name());
        helper.setText(R.id.tv_five, item.getTotal_price());
        helper.setText(R.id.tv_six, item.getEmployee_name());
        helper.setText(R.id.tv_seven, item.getSingle());
        // Appending "000" to the seconds string multiplies it by 1000 before parsing, e.g.
        // "1500000000" becomes 1500000000000 ms. A null or non-numeric value fails in
        // Long.parseLong.
        helper.setText(R.id.tv_eight, DateUtil.getDateToString(Long.parseLong(item.getPay_money_time() + "000")));
    }
}
