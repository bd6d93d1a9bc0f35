/*
 * Shows the class-volume report as a paged, pull-to-refresh list loaded over HTTP, with a filter
 * screen that changes the query. start wires the refresh listener and initView builds the request
 * URL, then triggers a refresh. Each refresh or load-more runs initData, whose response handler
 * fills the shared beanList behind the adapter, advances pageNum and decides whether more pages
 * remain. A filter result rebuilds mUrl and refreshes again from page 1.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.ClassInfoListAdapter;
import com.evletix.erpleader.module.view.bean.INClassListBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 上课量统计报表
 */
public class InClassInfoListActivity extends BaseActivity {


    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    private ClassInfoListAdapter mAdapter;

    /**
     * Load-more fetches the page pageNum already points at; refresh restarts from page 1.
     */
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Resetting to 1 makes onSuccess clear the list instead of appending, and re-enabling
            // load-more undoes a finished state set by checkLoad on the previous pass.
            pageNum = 1;
            srLayout.setLoadmoreFinished(false);
            initData();
        }
    };
    /**
     * Holds the query without the page parameter; initData appends "&page=" on each request.
     */
    private String mUrl;
    /**
     * 筛选按钮的单击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(InClassInfoListActivity.this, MySelectActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, REQUEST_CODE);
        }
    };
    /**
     * This exact list instance backs the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<INClassListBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * Next page to request: starts at 1 and is incremented only after a non-empty page arrives.
     */
    private int pageNum = 1;
    /**
     * Request and result codes shared with the filter screen; onActivityResult acts only when both
     * match.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;
    private String startTime, endTime;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_in_class_info_list;
    }


    @Override
    protected void start() {
        // The listener must be in place before initView calls autoRefresh, or that first refresh
        // would not load anything.
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        initView();
    }

    private void initView() {
        setTitle("上课量统计报表");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("筛选");
        tvToolbarMenu.setOnClickListener(mClickListener);

        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mAdapter = new ClassInfoListAdapter(beanList);
        mRvContent.setAdapter(mAdapter);

        // The intent's "type" value is appended verbatim after the token as the rest of the query.
        String type = UIUtils.getStr4Intent(this, "type");
        mUrl = "https://api.erp-demo.example/business/coach/table?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + type;
        // autoRefresh fires onRefresh, which resets to page 1 and calls initData.
        srLayout.autoRefresh();
    }

    private void initData() {
        // For example, with pageNum 3 the request ends in "&page=3".
        OkHttpManager.get(mUrl + "&page=" + pageNum, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                // Both spinners are stopped before the body is inspected, so they end whatever the
                // outcome.
                cancelAnim();
                checkToken(s);
                INClassListBean bean = ParseUtils.parseJson(s, INClassListBean.class);
                if (bean != null) {
                    // A page counts only when code is 1 and it holds at least one item; anything
                    // else goes to the empty branch.
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {

                        // Page 1 replaces the list; later pages append to it.
                        if (pageNum == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();

                        // Example: with a page count of 3, after page 3 loads pageNum becomes 4,
                        // and checkLoad sees 4 > 3 and marks load-more finished.
                        pageNum++;

                        checkLoad(bean.getData().get_meta().getPageCount());
                    } else {
                        // An empty or unsuccessful page on any request, refresh or load-more,
                        // clears what is shown before the toast.
                        if (beanList != null && beanList.size() > 0) {
                            beanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showToast("没有相关数据");
                    }
                } else {
                    // Reached when parseJson returns null.
                    showToast("请求数据失败");
                }
            }
        });
    }

    /**
     * Ends whichever animation is running; each helper checks its own state first.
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

    private void checkLoad(int count) {
        if (srLayout != null) {
            srLayout.setLoadmoreFinished(pageNum > count);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any running animation before the base class tears the screen down.
        cancelAnim();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //筛选后的返回
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            // The returned "url" replaces the earlier query suffix; an empty value leaves the
            // current query and list unchanged.
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                mUrl = "https://api.erp-demo.example/business/coach/table?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + url;
                srLayout.autoRefresh();
            }
        }
    }
}
