/*
 * Shows a paged list of card-type income records with pull-to-refresh, load-more and a filter
 * screen. start() attaches the refresh listener, then initView() builds the list and base URL and
 * triggers the first refresh. Each refresh or load-more calls initData(), which requests the page
 * in pageNum, fills beanList (the adapter's backing list) and advances pageNum. A filter result
 * from MySelectActivity rebuilds mUrl and refreshes from page 1.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import com.evletix.erpleader.module.view.adapter.CardInfoListAdapter;
import com.evletix.erpleader.module.view.bean.CardsInfosBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 卡种统计
 *
 */
public class CardsInfosListActivity extends BaseActivity {
    /**
     * 上一页Activity 返回, requestCode
     */
    public static final int REQUEST_CODE = 100;
    /**
     * 上一页Activity 返回, resultCode
     */
    public static final int RESULT_CODE = 101;

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    CardInfoListAdapter mAdapter;

    /**
     * 请求链接
     */
    private String mUrl;

    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<CardsInfosBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * 请求页数
     */
    private int pageNum = 1;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mainComponent) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cards_infos_list;
    }

    @Override
    protected void start() {
        // The listener must be attached before initView() calls autoRefresh, or the first
        // automatic refresh would load nothing.
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        initView();
    }

    /**
     * 刷新，加载更多 回调
     */
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // pageNum already points at the next page, since each successful load increments it.
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Restarting at page 1 makes onSuccess clear the old rows, and re-enabling load-more
            // undoes a finished state from an earlier last page.
            pageNum = 1;
            srLayout.setLoadmoreFinished(false);
            initData();
        }
    };

    private void initView() {
        setTitle("卡种收入统计");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("筛选");
        tvToolbarMenu.setOnClickListener(mClickListener);
        mAdapter = new CardInfoListAdapter(beanList);
        mRvContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);
        // Holds the stored token; filter parameters are appended in onActivityResult and the page
        // number is appended per request in initData().
        mUrl = "https://api.erp.example/business/category/table?accesstoken=" +
                SpUtils.getInstance().getString("tooken", null);
        // Fires onRefresh, which loads page 1.
        srLayout.autoRefresh();
    }

    /**
     * 描述 打开筛选页
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //筛选
            Intent intent = new Intent(CardsInfosListActivity.this, MySelectActivity.class);
            // Passes 3 as the "type" extra to the filter screen; its result returns through
            // onActivityResult with REQUEST_CODE.
            intent.putExtra("type", 3);
            CardsInfosListActivity.this.startActivityForResult(intent, REQUEST_CODE);
        }
    };

    private void initData() {
        OkHttpManager.get(mUrl + "&page=" + pageNum, this, new OkHttpManager.OnResponse<String>() {

            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                // Stops the refresh and load-more spinners before parsing, so they end on every
                // success reply, including empty or unparseable ones.
                cancelAnim();
                checkToken(s);
                CardsInfosBean bean = ParseUtils.parseJson(s, CardsInfosBean.class);
                if (bean != null) {
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                        // Page 1 means a refresh, so earlier rows are dropped before the new ones
                        // are appended.
                        if (pageNum == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();
                        // Example: with pageCount 3, loading page 3 makes pageNum 4, and checkLoad
                        // sees 4 > 3 and disables further load-more.
                        pageNum++;
                        checkLoad(bean.getData().get_meta().getPageCount());
                    } else {
                        // A reply whose code is not 1 or that has no items empties the shown list,
                        // whichever page was asked for, then shows a toast.
                        if (beanList != null && beanList.size() > 0) {
                            beanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showToast("没有相关数据");
                    }
                } else {
                    showToast("请求数据失败");
                }
            }
        });
    }

    private void cancelAnim() {
        cancelLoad();
        cancelRefresh();
    }

    private void cancelLoad() {
        // srLayout is null-checked because the view binding's unbind sets it to null.
        if (srLayout != null && srLayout.isLoading()) {
            srLayout.finishLoadmore();
        }
    }

    private void cancelRefresh() {
        if (srLayout != null && srLayout.isRefreshing()) {
            srLayout.finishRefresh();
        }
    }

    private void checkLoad(int countSize) {
        if (srLayout != null) {
            srLayout.setLoadmoreFinished(pageNum > countSize);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running spinner before the activity is torn down.
        cancelAnim();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                // Keeps the base URL and token and replaces only the filter part; an empty or
                // missing "url" extra leaves the current filter unchanged.
                mUrl = "https://api.erp.example/business/category/table?accesstoken="
                        + SpUtils.getInstance().getString("tooken", null)+url;
                // Triggers onRefresh, which resets pageNum to 1 and reloads with the new filter.
                srLayout.autoRefresh();
            }
        }
    }
}
