/*
 * Paged report list that loads rows over HTTP into a RecyclerView inside a SmartRefreshLayout.
 * initView builds mUrl from the stored access token plus a query suffix taken from the "type"
 * extra, then calls autoRefresh; its onRefresh resets pageNum to 1 and calls initData. Each
 * successful page appends rows, advances pageNum, and turns load-more off once pageNum passes the
 * server's page count. The toolbar menu opens MySelectActivity as a filter, and a returned "url"
 * suffix rebuilds mUrl and refreshes from page one.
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
import com.evletix.erpleader.module.view.adapter.SellInfoListAdapter;
import com.evletix.erpleader.module.view.bean.SellInfoListBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SellInfoListActivity extends BaseActivity {


    /**
     * REQUEST_CODE tags the filter request, and onActivityResult accepts the result only when the
     * filter screen returns RESULT_CODE.
     */
    public final static int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 101;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    private SellInfoListAdapter mAdapter;
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            // Resetting the page and re-enabling load-more lets a refresh start over after an
            // earlier run had reached the last page.
            pageNum = 1;
            srLayout.setLoadmoreFinished(false);
            initData();
        }

        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            initData();
        }
    };
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(SellInfoListActivity.this, MySelectActivity.class);
            intent.putExtra("type", 0);
            startActivityForResult(intent, REQUEST_CODE);
        }
    };
    private List<SellInfoListBean.DataBean.ItemsBean> beanList = new ArrayList<>();

    private String startTime;
    private String endTime;

    private String mUrl;
    /**
     * Next page to fetch; it starts at 1 and is incremented only after a page with items arrives.
     */
    private int pageNum = 1;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sell_info_list;
    }

    @Override
    protected void start() {
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
        initView();
    }

    private void initView() {
        setTitle("销售额统计报表");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("筛选");
        tvToolbarMenu.setOnClickListener(mClickListener);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mAdapter = new SellInfoListAdapter(beanList);
        mRvContent.setAdapter(mAdapter);

        String type = UIUtils.getStr4Intent(this, "type");

        // The suffix is joined directly after the token value, so it has to carry its own
        // separator to add further query parameters.
        mUrl = "https://api.sample-host.example/business/sale/table?accesstoken=" +
                SpUtils.getInstance().getString("tooken", null) + type;
        //拿到接口url 请求
        srLayout.autoRefresh();
    }

    private void initData() {
        // The page number is appended last; for example, with pageNum 2 the request ends in
        // "&page=2".
        OkHttpManager.get(mUrl + "&page=" + pageNum, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                // Both spinners stop before parsing, so neither keeps spinning whatever the
                // response holds.
                cancelAnim();
                checkToken(response);
                SellInfoListBean bean = ParseUtils.parseJson(response, SellInfoListBean.class);
                if (bean != null) {
                    // A code other than 1, missing data or an empty item list all count as no
                    // data: existing rows are removed and a toast is shown, on a refresh and on a
                    // load-more alike.
                    if (bean.getCode() != 1 || bean.getData() == null || bean.getData().getItems() == null || bean.getData().getItems().size() <= 0) {
                        if (beanList != null && beanList.size() > 0) {
                            beanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showToast("没有相关数据");
                    } else {
                        // Page 1 replaces earlier rows, which matters after a refresh or a new
                        // filter; later pages append.
                        if (pageNum == 1) {
                            beanList.clear();
                        }
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();
                        pageNum++;
                        // pageNum has already advanced, so the check is on the next page: with
                        // pageCount 3, after page 3 pageNum is 4 and load-more is turned off.
                        checkLoad(bean.getData().get_meta().getPageCount());
                    }
                } else {
                    showToast("请求数据失败");
                }
            }
        });
    }

    /**
     * Each finish call runs only while its animation is active, so this can be called at any
     * point, including from onDestroy.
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

    private void checkLoad(int pageCount) {
        if (srLayout != null) {
            srLayout.setLoadmoreFinished(pageNum > pageCount);
        }
    }

    @Override
    protected void onDestroy() {
        cancelAnim();
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancellations, other request codes and empty url results leave the current query
        // unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data != null) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                mUrl = "https://api.sample-host.example/business/sale/table?accesstoken=" +
                        SpUtils.getInstance().getString("tooken", null) + url;
                //拿到接口url 请求
                srLayout.autoRefresh();
            }
        }
    }
}
