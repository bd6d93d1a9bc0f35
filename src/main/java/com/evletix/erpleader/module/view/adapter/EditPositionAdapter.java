/*
 * Shows each staff item's name in the single tv_content field of item_pp_tv, the same row layout
 * SelectCGAdapter uses, and keeps no state.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EditPositionAdapter extends BaseQuickAdapter<StaffBean.DataBean.ItemsBean,BaseViewHolder>{


    public EditPositionAdapter(@Nullable List<StaffBean.DataBean.ItemsBean> data) {
        super(R.layout.item_pp_tv, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StaffBean.DataBean.ItemsBean item) {
        // Only the name is bound. The item's other fields are not shown.
        helper.setText(R.id.tv_content,item.getName());
    }
}
