/*
 * Binds each class item to the five text fields of item_in_class_info: coach, name, mobile, count
 * and money. Each value is read straight from the item's getter with no formatting.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.INClassListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassInfoListAdapter extends BaseQuickAdapter<INClassListBean.DataBean.ItemsBean, BaseViewHolder> {


    public ClassInfoListAdapter(@Nullable List<INClassListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_in_class_info, data);
    }

    /**
     * The base adapter calls this once for each visible row, and it holds no state between calls.
     */
    @Override
    protected void convert(BaseViewHolder helper, INClassListBean.DataBean.ItemsBean item) {
        helper.setText(R.id.tv_one, item.getCoach_name());
        helper.setText(R.id.tv_two, item.getName());
        helper.setText(R.id.tv_three, item.getMobile());
        helper.setText(R.id.tv_four, item.getNum());
        helper.setText(R.id.tv_five, item.getMoney());
    }
}
