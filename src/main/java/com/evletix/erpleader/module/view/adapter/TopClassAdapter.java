/*
 * Binds each SellTopBean item to a ranking row of item_sell_top: name, member count, course count
 * and money sum, copied from the getters without formatting.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.SellTopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopClassAdapter extends BaseQuickAdapter<SellTopBean.DataBean,BaseViewHolder>{



    public TopClassAdapter(@Nullable List<SellTopBean.DataBean> data) {
        super(R.layout.item_sell_top, data);
    }

    /**
     * This runs once for each visible row and keeps no state, so the rows follow the order of the
     * data list.
     */
    @Override
    protected void convert(BaseViewHolder helper, SellTopBean.DataBean item) {

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_count,item.getMember_num());
        helper.setText(R.id.tv_class_count,item.getCourse_sum());
        helper.setText(R.id.tv_money_all,item.getMoney_sum());
    }
}
