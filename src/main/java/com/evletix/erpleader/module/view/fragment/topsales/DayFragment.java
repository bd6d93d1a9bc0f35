/*
 * Shows a ranked sales list for the "d" period from the sale rank request, and sums each row's
 * getSum into mFloat. onLoadData makes the first request with no venue and index 0 while beanList
 * is empty. A C.EventCode.E event with a non-empty count reloads using that count as venue_id,
 * together with the event's index. onSuccess shows or hides the llHead header, refills beanList
 * for the adapter created in initView and, when index is 0, posts the total under C.EventCode.F.
 * Views are bound in onCreateView and unbound in onDestroyView.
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

public class DayFragment extends BaseLazyFragment implements IScrollListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    Unbinder unbinder;
    private TopSalesAdapter mAdapter;
    /**
     * Refilled in place by onSuccess and shared with TopSalesAdapter. It also acts as the flag for
     * whether onLoadData fetches.
     */
    private List<TopSalesBean.DataBean> beanList = new ArrayList<>();
    float mFloat = 0;
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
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
        int code = eventCenter.getEventCode();
        // venue selected: reload with its id
        if (code == C.EventCode.E) {
            // Assumes every code E event carries a TopSalesEvent, whose count is the venue id.
            TopSalesEvent event = (TopSalesEvent) eventCenter.getData();
            // An empty count is ignored and no request is sent.
            if (!TextUtils.isEmpty(event.getCount())) {
               initData(event.getCount(), event.getIndex());
            }
        }

    }

    /**
     * Creates mAdapter over beanList. onSuccess calls notifyDataSetChanged on it, so this has to
     * run first.
     */
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        mAdapter = new TopSalesAdapter(beanList);
        rvContent.setAdapter(mAdapter);

    }

    /**
     * With a null or empty id there is no venue_id. The token comes from SpUtils under the key
     * "tooken". index is only checked in onSuccess to decide whether the total is posted.
     */
    private void initData(String id, int index) {
        showDia();
        String url = "";
        if (TextUtils.isEmpty(id)) {
             url = "https://api.fitness.example/business/sale/rank?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=d";
        } else {
             url = "https://api.fitness.example/business/sale/rank?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=d&venue_id=" + id;

        }
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                // Closes the dialog from showDia and returns the body unchanged.
                cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String s) {
                checkToken(s);
                // Reset before parsing, so an empty or unparsable response leaves the total at 0
                // rather than at the last venue's value.
                mFloat = 0;
                TopSalesBean bean = ParseUtils.parseJson(s, TopSalesBean.class);
                if (bean != null) {
                    // The header is shown for any parsed body and hidden again below when no rows
                    // are accepted.
                    llHead.setVisibility(View.VISIBLE);
                    // Accepts rows only when code is 1 and data is a non-empty list.
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                        beanList.clear();
                        beanList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        // Example: sums "5" and "3.5" give 8.5.
                        for (int i = 0; i < beanList.size(); i++) {
                            mFloat += Float.parseFloat(beanList.get(i).getSum());
                        }
                        // With index 0, a total of 8.5 is posted as "8.5".
                        if(index == 0) {
                            EventCenter event = new EventCenter<>(C.EventCode.F, new MsgEvent(String.valueOf(mFloat), true));
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        llHead.setVisibility(View.GONE);
                        // Clearing and notifying removes the rows of an earlier venue.
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("\u6ca1\u6709\u76f8\u5173\u6570\u636e");
                    }
                } else {
                    llHead.setVisibility(View.GONE);
                    showToast("\u8bf7\u6c42\u6570\u636e\u5931\u8d25");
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
        // Fetches only while no rows are loaded.
        if (beanList != null && beanList.size() <= 0) {
            initData(null, 0);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. ButterKnife then fills rvContent and llHead from it,
        // and the Unbinder is kept so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has torn the view down. This relies on onCreateView having
        // set unbinder.
        unbinder.unbind();
    }
}
