package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.TopSalesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopSalesAdapter extends BaseQuickAdapter<TopSalesBean.DataBean, BaseViewHolder> {


    public TopSalesAdapter(@Nullable List<TopSalesBean.DataBean> data) {
        super(R.layout.item_sales_top, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TopSalesBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // String.valueOf is needed because setText with an int takes a resource id. The rank is
        // the position among the data rows, from 1, so it follows list order.
        helper.setText(R.id.tv_top, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1));
        helper.setText(R.id.tv_content, item.getSum());
    }
}
