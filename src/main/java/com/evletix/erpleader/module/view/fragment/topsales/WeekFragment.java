/*
 * Loads a weekly sales ranking into a RecyclerView and totals the rows. A request starts either
 * from the lazy first display, for all venues, or from a code E bus event that carries a venue id
 * and a tab index. Each response refills beanList for the adapter and recomputes mFloat. For index
 * 1 it also posts that total as a code F event, and getFloat returns the same total.
 */
package com.evletix.erpleader.module.view.fragment.topsales;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.event.TopSalesEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.TopSalesAdapter;
import com.evletix.erpleader.module.view.bean.TopSalesBean;
import com.evletix.erpleader.module.view.fragment.IScrollListener;
import com.evletix.erpleader.utils.BaseLazyFragment;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 周营业额
 */

public class WeekFragment extends BaseLazyFragment implements IScrollListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    Unbinder unbinder;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    private TopSalesAdapter mAdapter;
    /**
     * Changed only in place, and each change is followed by notifyDataSetChanged; onLoadData takes
     * an empty list to mean nothing has loaded yet.
     */
    private List<TopSalesBean.DataBean> beanList = new ArrayList<>();
    /**
     * Sum of the current rows' sums, reset to 0 on every response, so an unparsable or empty
     * result leaves it at 0.
     */
    float mFloat ;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mainComponent) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_sales_day_layout;
    }

    @Override
    protected void start() {
        initView();
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == C.EventCode.E) {
            // Code E data must be a TopSalesEvent or this cast throws; an empty count is skipped,
            // so only onLoadData requests all venues.
            TopSalesEvent msgEvent = (TopSalesEvent) eventCenter.getData();
            if (!TextUtils.isEmpty(msgEvent.getCount())) {
                initData(msgEvent.getCount(), msgEvent.getIndex());
            }
        }
    }

    private void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(linearLayoutManager);
        mAdapter = new TopSalesAdapter(beanList);
        rvContent.setAdapter(mAdapter);
    }

    /**
     * A null or empty id leaves out venue_id, and index only decides whether the total is
     * broadcast. The token is read from SpUtils key "tooken" on each call.
     */
    private void initData(String id, final int index) {
        showDia();
        String openUrl;
        if (TextUtils.isEmpty(id)) {
             openUrl = "https://api.sales-rank.example/business/sale/rank?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) + "&type=w";
        }else{
            openUrl = "https://api.sales-rank.example/business/sale/rank?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) +
                    "&type=w&venue_id=" + id;
        }
        OkHttpManager.get(openUrl, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String data) {
                // Closes the dialog opened by showDia and hands the raw body back unchanged.
                cancelDia();
                return data;
            }

            @Override
            public void onSuccess(String s) {
                checkToken(s);
                mFloat = 0;
                TopSalesBean topSalesBean = ParseUtils.parseJson(s, TopSalesBean.class);
                if (topSalesBean != null) {
                    llHead.setVisibility(View.VISIBLE);
                    // Rows are replaced only when the code is 1 and the data is non-empty;
                    // otherwise the list is cleared, the header hidden and a no-data toast shown,
                    // so stale rows do not stay.
                    if (topSalesBean.getCode() == 1 && topSalesBean.getData() != null &&
                            topSalesBean.getData().size() > 0) {
                        beanList.clear();
                        beanList.addAll(topSalesBean.getData());
                        mAdapter.notifyDataSetChanged();

                        for (int i = 0; i < beanList.size(); i++) {
                            // Each sum must parse as a float; for sums "12.5" and "30" the total
                            // is 42.5.
                            mFloat = mFloat + Float.parseFloat(beanList.get(i).getSum());
                        }

                        // Only index 1, the value onLoadData passes, broadcasts; in the example
                        // above the event carries MsgEvent("42.5", true).
                        if(index == 1){
                            EventCenter eventCenter = new EventCenter<>(C.EventCode.F,
                                    new MsgEvent(String.valueOf(mFloat),true));
                            EventBus.getDefault().post(eventCenter);
                        }

                    } else {
                        llHead.setVisibility(View.GONE);
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("没有相关数据");
                    }
                } else {
                    // A null parse result hides the header but leaves the previous rows in
                    // beanList.
                    llHead.setVisibility(View.GONE);
                    showToast("请求数据失败");
                }

            }
        });
    }

    @Override
    public Float getFloat() {
        return mFloat;
    }

    @Override
    protected void onLoadData() {
        // Called on every visible-and-prepared pass of BaseLazyFragment. The empty check stops a
        // refetch once rows exist, while a no-data response empties the list and so allows a retry
        // on the next visit.
        if(beanList!=null&& beanList.size()<=0){
            initData(null, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout and stay usable until unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
