/*
 * Lists the venues where a card can be used, one row per entry of the apply_limit_card_number list
 * read from the "data" serializable extra. Each row shows the venue names joined by array2Str, a
 * visit limit per month or per week, and the card level turned into a label by level2Str. Any
 * exception while filling a row is only printed, and the text set before it stays.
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

public class CardsDetail_Universal_Activity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    CardsDetailBean.DataBean dataBean;
    BaseQuickAdapter<CardsDetailBean.CgBean, BaseViewHolder> adapter;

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
        setTitle("通用场馆");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);

        dataBean = (CardsDetailBean.DataBean) getIntent().getSerializableExtra("data");

        List<CardsDetailBean.CgBean> cgBeans = dataBean.getApply_limit_card_number();
        adapter = new BaseQuickAdapter<CardsDetailBean.CgBean, BaseViewHolder>(R.layout.item_cardsdetail_universal, cgBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CardsDetailBean.CgBean item) {
                try {
                    helper.setText(R.id.tv_10_left, "通用场馆：" + StringUtil.array2Str(item.getVenue_name()));
                    // times wins over week_times: when both are set only the monthly limit is
                    // shown, and when neither is set tv_10_right is left unchanged.
                    if (item.getTimes()!=null || item.getWeek_times()!=null){
                        if (item.getTimes()!=null){
                            // The string is parsed only to test for -1, so "-1" gives "通店限制：不限月"
                            // and "4" gives "通店限制：4月"; non-numeric text throws and also skips the
                            // level line.
                            helper.setText(R.id.tv_10_right, "通店限制：" + (Integer.parseInt(item.getTimes())==-1?"不限":item.getTimes()) + "月");
                        }else {
                            helper.setText(R.id.tv_10_right, "通店限制：" + (Integer.parseInt(item.getWeek_times())==-1?"不限":item.getWeek_times()) + "周");
                        }
                    }
                    // Runs only if the limit step above did not throw.
                    helper.setText(R.id.tv_11_left, "卡等级：" + level2Str(item.getLevel()));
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
        ButterKnife.bind(this);
    }

    private String level2Str(int i){
        // Only 2 maps to "VIP"; 1 and every other value fall back to the ordinary label.
        return i==1?"普通":i==2?"VIP":"普通";
    }
}
