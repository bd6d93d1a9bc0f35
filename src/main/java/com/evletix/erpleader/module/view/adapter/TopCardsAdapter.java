/*
 * Binds each card sale to a ranking row of item_cards_top: member name, note, total price and
 * payment date.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.CardsInfosBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopCardsAdapter extends BaseQuickAdapter<CardsInfosBean.DataBean.ItemsBean,BaseViewHolder>{



    public TopCardsAdapter(@Nullable List<CardsInfosBean.DataBean.ItemsBean> data) {
        super(R.layout.item_cards_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardsInfosBean.DataBean.ItemsBean item) {

        helper.setText(R.id.tv_name,item.getMember_name());
        helper.setText(R.id.tv_count,item.getNote());
        helper.setText(R.id.tv_class_count,item.getTotal_price());
        // The payment date goes into tv_money_all. Appending "000" turns the seconds string into
        // milliseconds before DateUtil formats it, and a non-numeric value makes Long.parseLong
        // throw.
        helper.setText(R.id.tv_money_all, DateUtil.getDateToString(Long.parseLong(item.getPay_money_time()+"000")));
    }
}
