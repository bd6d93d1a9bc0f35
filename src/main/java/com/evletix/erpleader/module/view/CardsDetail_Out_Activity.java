/*
 * Lists the venues a card is sold at, one row per entry of the sell_limit_card_number list taken
 * from the "data" serializable extra. Each row is filled by three independent try blocks covering
 * venue and limit, discount, and sale dates. A failure in one block writes placeholder text for
 * that group only, so the other groups of the same row still show real values.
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
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardsDetail_Out_Activity extends BaseActivity {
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
        setTitle("售卖场馆");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);

        dataBean = (CardsDetailBean.DataBean) getIntent().getSerializableExtra("data");

        // Rows follow the order of this list; a null dataBean from a missing extra throws here.
        List<CardsDetailBean.CgBean> cgBeans = dataBean.getSell_limit_card_number();
        adapter = new BaseQuickAdapter<CardsDetailBean.CgBean, BaseViewHolder>(R.layout.item_cardsdetail_out, cgBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CardsDetailBean.CgBean item) {
                try {
                    // Only the first venue name is shown.
                    helper.setText(R.id.tv_6_left, "售卖场馆：" + item.getVenue_name().get(0));
                    // Limit -1 shows the unlimited label; otherwise the number is joined with an
                    // empty string, so 5 gives "售卖张数：5".
                    helper.setText(R.id.tv_6_right, "售卖张数：" + (item.getLimit() == -1 ? "不限" : item.getLimit() + ""));
                } catch (Exception e) {
                    // An empty or null venue list shows the placeholder for both venue and limit.
                    helper.setText(R.id.tv_6_left, "售卖场馆：暂无");
                    helper.setText(R.id.tv_6_right, "售卖张数：暂无");
                }
                try {
                    // Only the first discount entry is read; a null or empty discount list, or a
                    // null surplus, lands in the catch and both discount fields show the
                    // placeholder.
                    helper.setText(R.id.tv_7_left, "折扣：" + item.getDiscount().get(0).getDiscount());
                    // Surplus is held as text here, so -1 is matched as the string "-1", unlike
                    // the numeric limit above.
                    helper.setText(R.id.tv_7_right, "折扣张数：" + (item.getDiscount().get(0).getSurplus().equals("-1") ? "不限" : item.getDiscount().get(0).getSurplus()));
                } catch (Exception e) {
                    helper.setText(R.id.tv_7_left, "折扣：暂无");
                    helper.setText(R.id.tv_7_right, "折扣张数：暂无");
                }
                try {
                    // Sale start and end are parsed as seconds and multiplied by 1000 to get
                    // milliseconds, so "60" becomes 60000 before formatting. Only
                    // NumberFormatException is caught, which also covers a null time string
                    // because Long.parseLong reports null that way.
                    helper.setText(R.id.tv_8_left, "售卖日期：" + DateUtil.getDateToString(Long.parseLong(item.getSell_start_time()) * 1000) + "至" + DateUtil.getDateToString(Long.parseLong(item.getSell_end_time()) * 1000));
                } catch (NumberFormatException e) {
                    helper.setText(R.id.tv_8_left, "售卖日期：暂无");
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
