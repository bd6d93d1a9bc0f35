/*
 * Shows a vertical list of card rows for the "d" period from the category table request, and keeps
 * the sum of their total_price values in mFloat. onLoadData makes the first request with no venue
 * and index 0, but only while beanList is empty. An EventCenter with code C.EventCode.E and a
 * non-empty count makes a new request, using that count as venue_id and passing on the event's
 * index. onSuccess refills the shared beanList, notifies the adapter that initView built over it
 * and recomputes mFloat. When index is 0 it also posts the total under C.EventCode.H; getFloat
 * returns the same value.
 */
package com.evletix.erpleader.module.view.fragment.topcards;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.event.TopSalesEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.TopCardsAdapter;
import com.evletix.erpleader.module.view.bean.CardsInfosBean;
import com.evletix.erpleader.module.view.fragment.IScrollListener;
import com.evletix.erpleader.utils.BaseLazyFragment;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DayFragment extends BaseLazyFragment implements IScrollListener {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    /**
     * Set on srLayout in initView. Both callbacks have empty bodies, so refresh and load-more
     * gestures send no request.
     */
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {

        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {

        }
    };
    private TopCardsAdapter mAdapter;
    /**
     * Given to TopCardsAdapter in initView and refilled in place by onSuccess, which then notifies
     * the adapter. An empty list is also the condition onLoadData checks before fetching.
     */
    private List<CardsInfosBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * Reset to 0 only on a response that has rows, so an empty or unparsable response leaves the
     * previous total in place.
     */
    float mFloat = 0;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_cards_day_layout;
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
            // Assumes every code E event carries a TopSalesEvent. Its count is used as the venue
            // id.
            TopSalesEvent event = (TopSalesEvent) eventCenter.getData();
            // An event with an empty count is ignored and the current rows stay.
            if (!TextUtils.isEmpty(event.getCount())) {
               initData(event.getCount(), event.getIndex());
            }
        }

    }

    /**
     * Must run before any response arrives, because onSuccess calls mAdapter.notifyDataSetChanged.
     */
    private void initView() {
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        mAdapter = new TopCardsAdapter(beanList);
        rvContent.setAdapter(mAdapter);
    }

    /**
     * A null or empty id leaves out the venue_id parameter. The token is read again on each call
     * from SpUtils under the key "tooken". index only decides, in onSuccess, whether the total is
     * posted.
     */
    private void initData(String id,int index) {
        showDia();
        String url = "";
        if (TextUtils.isEmpty(id)) {
            url = "https://api.fitness.example/business/category/table?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=d";
        } else {
            url = "https://api.fitness.example/business/category/table?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=d&venue_id=" + id;

        }
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                // Closes the dialog that showDia opened and passes the body on unchanged.
                cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String s) {
                checkToken(s);
                CardsInfosBean bean = ParseUtils.parseJson(s, CardsInfosBean.class);
                if (bean != null) {
                    // Rows are replaced only when code is 1 and the items list exists and is not
                    // empty. Every other parsed response clears the list.
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                        beanList.clear();
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();
                        mFloat = 0;
                        for (int i = 0; i < beanList.size(); i++) {
                            // Example: "12.5" and "abc" give 12.5, because the value that fails to
                            // parse is logged and skipped. A null total_price also throws inside
                            // the try and is skipped the same way.
                            try {
                                mFloat += Float.parseFloat(beanList.get(i).getTotal_price());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With index 0, rows totalling 20 post the string "20.0".
                        if(index == 0) {
                            EventCenter event = new EventCenter<>(C.EventCode.H, new MsgEvent(String.valueOf(mFloat), true));
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        // Clearing and notifying removes the rows of an earlier venue, so they are
                        // not shown under this one.
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("\u6ca1\u6709\u76f8\u5173\u6570\u636e");
                    }
                } else {
                    // A body that fails to parse leaves the list and mFloat unchanged.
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
        // Fetches only the first time. Once rows are loaded, later lazy-load calls do nothing
        // until a venue event arrives.
        if (beanList != null && beanList.size() <= 0) {
            initData(null,0);
        }
    }
}
