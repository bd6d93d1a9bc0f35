/*
 * Binds each person to a row with a rounded avatar, their position and their name. Glide loads the
 * image with the application context from App.get(), so the load is not tied to an activity's
 * lifecycle.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.module.view.bean.PersonListBean;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.glide.CenterInsideTransformation;
import com.evletix.erpleader.utils.glide.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonListAdapter extends BaseQuickAdapter<PersonListBean.DataBean.ItemsBean, BaseViewHolder> {


    public PersonListAdapter(@Nullable List<PersonListBean.DataBean.ItemsBean> data) {
        super(R.layout.item_person_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListBean.DataBean.ItemsBean item) {

        // The transformations run in the order given: center-inside first, then rounded corners
        // with a radius from UIUtils.px2dip of 8. place_holder shows while the image loads and
        // when the load fails.
        Glide.with(App.get())
                .load(item.getPic())
                .bitmapTransform(new CenterInsideTransformation(App.get())
                        , new GlideRoundTransform(App.get(), UIUtils.px2dip(App.get(), 8)))
                .placeholder(R.mipmap.place_holder)
                .error(R.mipmap.place_holder).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_content, item.getPosition());
        helper.setText(R.id.tv_name,item.getName());

    }
}
