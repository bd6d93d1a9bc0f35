/*
 * Shows the group-class bundles of a card as a vertical list with dividers. start() reads a
 * CardsDetailBean.DataBean from the "data" serializable extra, takes its bind_group list and
 * passes it to a BaseQuickAdapter whose convert fills one row per entry. The presenter is a plain
 * BasePresenter, and all data comes from the intent rather than from a request.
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
import com.evletix.erpleader.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardsDetail_Group_Activity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    CardsDetailBean.DataBean dataBean;
    BaseQuickAdapter<CardsDetailBean.BindGroupBean, BaseViewHolder> adapter;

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
        setTitle("团课套餐");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);

        // A missing extra leaves dataBean null so the next line throws, and an extra of another
        // type fails the cast.
        dataBean = (CardsDetailBean.DataBean) getIntent().getSerializableExtra("data");

        // This list is handed to the adapter directly, so its order is the row order on screen.
        List<CardsDetailBean.BindGroupBean> cgBeans = dataBean.getBind_group();
        adapter = new BaseQuickAdapter<CardsDetailBean.BindGroupBean, BaseViewHolder>(R.layout.item_cardsdetail_group, cgBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CardsDetailBean.BindGroupBean item) {
                try {
                    // array2Str turns the course name value into one string; if it or any later
                    // call here throws, the error is only printed and the row keeps whatever text
                    // its views already had, which for a recycled row is the previous item's text.
                    helper.setText(R.id.tv_13_left, "课程名称：" + StringUtil.array2Str(item.getCourse_name()));
                    // A number of -1 shows the unlimited label; otherwise the count is shown, so 3
                    // gives "每日节数：3节".
                    helper.setText(R.id.tv_13_right, "每日节数：" + (item.getNumber() == -1 ? "不限" : item.getNumber()) + "节");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        rvContent.setAdapter(adapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rvContent stays null until this binding runs.
        ButterKnife.bind(this);
    }

}
