/*
 * Shows a paged, pull-to-refresh list of approval records fetched over HTTP, and opens a detail
 * screen when a row is tapped. start wires the RecyclerView to an adapter backed by beanList and
 * then triggers an automatic refresh. The refresh listener resets pageNum to 1 and calls initData,
 * while load-more calls initData with the current pageNum. initData builds the request URL from a
 * stored token and pageNum; its success callback replaces or appends to beanList, advances pageNum
 * and tells the layout whether more pages remain. An event with code C.EventCode.A whose payload
 * says to show triggers another refresh.
 */
package com.evletix.erpleader.module.view.fragment.cardcheck;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.CardsCheckDetailsActivity;
import com.evletix.erpleader.module.view.adapter.CardCheckAdapter;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProcessedFragment extends BaseFragment {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Built in initView over beanList itself, so it shows whatever beanList holds after each
     * notifyDataSetChanged.
     */
    private CardCheckAdapter mAdapter;

    /**
     * Reads beanList at the tapped position, so beanList must stay the same list instance the
     * adapter renders and keep the displayed order.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(mActivity, CardsCheckDetailsActivity.class);
            intent.putExtra("id", beanList.get(position).getId());
            intent.putExtra("id2", beanList.get(position).getPolymorphic_id());
            // The detail screen gets both the record id and its polymorphic id, with type fixed at
            // 1.
            intent.putExtra("type", 1);
            mActivity.startActivity(intent);
        }
    };

    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // No reset here: pageNum was already advanced by the last successful page, so this
            // requests the next one.
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Page 1 makes the next successful response clear beanList instead of appending to it.
            pageNum = 1;
            // Re-enables load-more in case an earlier last page had marked it finished.
            srLayout.setLoadmoreFinished(false);
            initData();
        }
    };
    /**
     * Shared with mAdapter and read by the row click handler; it is cleared and refilled in place,
     * never reassigned.
     */
    private List<CardCheckBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * Number of the next page to request; 1 means the next successful response replaces the list.
     */
    private int pageNum = 1;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_card_check;
    }


    @Override
    protected void start() {
        initView();
        // autoRefresh runs onRefresh, so the first load also goes through the page-1 path.
        srLayout.autoRefresh();
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);
        mAdapter = new CardCheckAdapter(beanList);
        rvContent.setAdapter(mAdapter);
        rvContent.addOnItemTouchListener(mItemClickListener);
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);

    }

    private void initData() {
        // The token is read from SpUtils under the key "tooken"; type is fixed at 2 and fields
        // limits which attributes each item carries.
        String url = "https://api.service.example"
                + "/business/approvals?accesstoken="
                + SpUtils.getInstance().getString("tooken", null)
                + "&type=" + 2
                + "&page=" + pageNum
                + "&fields=id,status,type_name,create_name,create_at,details,name,polymorphic_id";
        // analyseResult passes the body through unchanged, so onSuccess receives the raw JSON
        // string.
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                // Stops whichever indicator is running, refresh or load-more, before the response
                // is examined, whatever its outcome.
                cancelAnim();
                checkToken(response);
                CardCheckBean bean = ParseUtils.parseJson(response, CardCheckBean.class);
                if (bean != null) {
                    if (bean.getCode() == 1
                            && bean.getData() != null
                            && bean.getData().getItems() != null
                            && bean.getData().getItems().size() > 0) {
                        // Only a page-1 response replaces the list; later pages append.
                        if (pageNum == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();
                        pageNum++;
                        // Example: after page 2 arrives pageNum becomes 3; with a page count of 3
                        // load-more stays enabled, with a page count of 2 it is marked finished.
                        srLayout.setLoadmoreFinished(!(pageNum <= bean.getData().get_meta().getPageCount()));
                    } else {
                        // A code other than 1, missing data or an empty item list empties whatever
                        // is shown and then shows a toast.
                        if (beanList != null && beanList.size() > 0) {
                            beanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showToast("没有相关数据");
                    }
                } else {
                    // Reached when the response could not be parsed into a CardCheckBean.
                    showToast("请求数据失败");
                }
            }
        });
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code A is handled, and its payload is cast to MsgEvent.
        if (eventCenter.getEventCode() == C.EventCode.A) {
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (msgEvent.isShow()) {
                srLayout.autoRefresh();
            }
        }
    }

    /**
     * Each step checks for a null layout and the matching state, so calling this while idle does
     * nothing.
     */
    private void cancelAnim() {
        cancelLoad();
        cancelRefresh();
    }

    private void cancelLoad() {
        if (srLayout != null && srLayout.isLoading()) {
            srLayout.finishLoadmore();
        }
    }

    private void cancelRefresh() {
        if (srLayout != null && srLayout.isRefreshing()) {
            srLayout.finishRefresh();
        }
    }
}
