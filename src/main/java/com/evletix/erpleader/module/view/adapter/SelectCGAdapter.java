/*
 * Shows each SelectCGBean item's name in the tv_content field of item_pp_tv, the row layout
 * EditPositionAdapter also uses.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectCGAdapter extends BaseQuickAdapter<SelectCGBean.DataBean,BaseViewHolder>{


    public SelectCGAdapter(@Nullable List<SelectCGBean.DataBean> data) {
        super(R.layout.item_pp_tv, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCGBean.DataBean item) {
        // No other field of the item is bound, and the adapter keeps no state.
        helper.setText(R.id.tv_content,item.getName());
    }
}
