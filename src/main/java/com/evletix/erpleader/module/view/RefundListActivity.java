/*
 * Lists refund applications page by page in a pull-to-refresh list. start() connects the
 * RecyclerView to an adapter over the dataBean list, and both refresh-layout callbacks go through
 * postData(), which fetches the page held in page. A successful answer fills or extends the list,
 * advances page and tells the layout whether more pages remain. When a request completes, both the
 * refresh and load-more indicators are stopped.
 */
package com.evletix.erpleader.module.view;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.AllUrl;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.RefundListAdapter;
import com.evletix.erpleader.module.view.bean.RefundListBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款审核: the refund applications, page by page.
 */
public class RefundListActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Next page to request, counting from 1; a refresh resets it to 1 and each successful load
     * adds 1.
     */
    int page = 1;
    /**
     * The adapter is built over this list, so it is changed in place and never reassigned.
     */
    List<RefundListBean.DataBean> dataBean = new ArrayList<>();
    RefundListAdapter adapter;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A plain BasePresenter, because this screen makes its own requests in postData().
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        // Reuses the activity_vipcomplaints layout, which must contain rv_content and sr_layout
        // for the bindings.
        return R.layout.activity_vipcomplaints;
    }

    @Override
    protected void start() {
        setTitle("退款审核");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new RefundListAdapter(dataBean);
        rvContent.setAdapter(adapter);
        srLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                postData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                postData();
            }
        });
        // Fires onRefresh, so the first page loads as soon as the screen opens.
        srLayout.autoRefresh();
    }

    private void postData() {
        // The token stored under "tooken" goes directly after the refund_approval URL, then the
        // page number.
        OkHttpManager.get(AllUrl.refund_approval + SpUtils.getInstance().getString("tooken", null) + "&page=" + page,
                this, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        checkToken(s);
                        RefundListBean bean = ParseUtils.parseJson(s, RefundListBean.class);
                        // An answer that cannot be parsed only shows a toast, and page and the
                        // list stay unchanged; codes other than 1 also change nothing.
                        if (bean == null) {
                            showToast(R.string.net_error);
                        } else if (bean.getCode() == 1) {
                            // Only the first page replaces the list; later pages append to it.
                            if (page == 1) {
                                dataBean.clear();
                            }
                            dataBean.addAll(bean.getData().getItem());
                            adapter.notifyDataSetChanged();
                            page++;
                            // Load-more stops once page passes the page count: with pageCount 3,
                            // loading page 3 leaves page at 4, and 4 > 3 ends it.
                            srLayout.setLoadmoreFinished(page > bean.getData().get_meta().getPageCount());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Both indicators are stopped, whichever of the two callbacks started the
                        // request.
                        srLayout.finishRefresh();
                        srLayout.finishLoadmore();
                    }
                });
    }
}
