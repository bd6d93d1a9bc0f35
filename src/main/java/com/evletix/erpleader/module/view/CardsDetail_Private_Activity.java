/*
 * Lists the private-coaching courses bound to a card, one row per entry of the bind_private list
 * read from the "data" serializable extra. Each row shows the course name, the private class type
 * and the number of classes. The list is built once in start() with no refresh, and any error
 * while filling a row is only printed.
 */
package com.evletix.erpleader.module.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.view.bean.CardsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardsDetail_Private_Activity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    CardsDetailBean.DataBean dataBean;
    BaseQuickAdapter<CardsDetailBean.BindPrivateBean, BaseViewHolder> adapter;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_listview;
    }

    @Override
    protected void start() {
        setTitle("绑定私教课");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);

        // A missing extra leaves dataBean null and the next line throws; an extra of another type
        // fails the cast.
        dataBean = (CardsDetailBean.DataBean) getIntent().getSerializableExtra("data");

        List<CardsDetailBean.BindPrivateBean> cgBeans = dataBean.getBind_private();
        adapter = new BaseQuickAdapter<CardsDetailBean.BindPrivateBean, BaseViewHolder>(R.layout.item_cardsdetail_private, cgBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CardsDetailBean.BindPrivateBean item) {
                try {
                    // Name and type are joined into the text directly, so a null value shows as
                    // the word "null" instead of throwing.
                    helper.setText(R.id.tv_16_left, "课程名称：" + item.getCourse_name());
                    helper.setText(R.id.tv_16_right, "私课类型：" + item.getPolymorphic_type());
                    // The count is printed as it stands with no -1 check, so 10 gives "私课节数：10节".
                    helper.setText(R.id.tv_17_left, "私课节数：" + item.getNumber() + "节");
                } catch (Exception e) {
                    // A failed row keeps the text its views already had, which may be a recycled
                    // row's old values.
                    e.printStackTrace();
                }

            }
        };
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
