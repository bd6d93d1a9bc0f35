/*
 * Shows each staff item's name in tv_content of item_staff_list. It binds the same bean as
 * EditPositionAdapter but uses its own row layout.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StaffListAdapter extends BaseQuickAdapter<StaffBean.DataBean.ItemsBean, BaseViewHolder> {


    public StaffListAdapter(@Nullable List<StaffBean.DataBean.ItemsBean> data) {
        super(R.layout.item_staff_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean.DataBean.ItemsBean item) {

        // Only the name is bound, and the adapter keeps no per-row state.
        helper.setText(R.id.tv_content,item.getName());
    }
}
