package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows the choices of the edit popup (states or positions) as single text rows in item_pp_tv.
 */
public class EditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public EditAdapter(@Nullable List<String> data) {
        super(R.layout.item_pp_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
