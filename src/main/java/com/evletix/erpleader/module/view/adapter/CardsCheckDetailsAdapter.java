/*
 * Binds each step of an approval chain to a row showing the approver's avatar, the description,
 * the time, and the name with a status suffix. It hides one of two connector views at the ends of
 * the chain by comparing the adapter position with a size read once at construction.
 */
package com.evletix.erpleader.module.view.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.module.view.bean.CardsCheckDetailsBean;
import com.evletix.erpleader.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardsCheckDetailsAdapter extends BaseQuickAdapter<CardsCheckDetailsBean.DataBean.DetailsBean, BaseViewHolder> {
    int mSize;

    public CardsCheckDetailsAdapter(@Nullable List<CardsCheckDetailsBean.DataBean.DetailsBean> data) {
        super(R.layout.item_cards_check_details, data);
        // The list must not be null, because size() is called on it. The size is read once, so
        // later changes to the data do not update it.
        mSize = data.size();

    }

    @Override
    protected void convert(BaseViewHolder helper, CardsCheckDetailsBean.DataBean.DetailsBean item) {
        Glide.with(mContext)
                .load(item.getEmployee_pic())
                .into((ImageView) helper.getView(R.id.iv_head));
        View view1 = helper.getView(R.id.view_one);
        View view2 = helper.getView(R.id.view_two);
        // With mSize 3, the row at position 1 hides view_one and the row at position 3 hides
        // view_two. Other rows show both views.
        view1.setVisibility(helper.getAdapterPosition() == 1 ? View.GONE : View.VISIBLE);
        view2.setVisibility(helper.getAdapterPosition() == mSize ? View.GONE : View.VISIBLE);
        Log.d("TAG", "" + mSize);
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, DateUtil.getDateToString(Long.parseLong(item.getCreate_at()+"000")));
        // Statuses 1, 2 and 3 append in approval, approved and pending review. Other values leave
        // tv_name unset.
        switch (item.getStatus()) {
            case 1:
                helper.setText(R.id.tv_name,item.getEmployee_name()+"-审批中");
                break;
            case 2:
                helper.setText(R.id.tv_name,item.getEmployee_name()+"-已通过");
                break;
            case 3:
                helper.setText(R.id.tv_name,item.getEmployee_name()+"-待审核");

                break;
        }
    }
}
