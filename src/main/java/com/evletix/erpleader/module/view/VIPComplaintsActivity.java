/*
 * Shows a paged list of member complaints fetched over HTTP, appending each page to one backing
 * list as the user pulls up to load more. The fields page, params and loadMore together describe
 * the current query: start() requests page 1, the load-more listener advances page and repeats the
 * same params, and onSuccess turns loadMore off once the server reports the last page. The toolbar
 * menu opens VIPComplaintsFilterActivity for a result, and onActivityResult rebuilds params from
 * the returned extras, empties the list and restarts from page 1. Tapping a row opens
 * VIPComplaintsDetailsActivity with that complaint's id.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.bean.VIPComplaintsBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class VIPComplaintsActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Next page to request, 1-based; incremented before each load-more request and reset to 1 when
     * the filters change.
     */
    int page = 1;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    /**
     * Query suffix appended after the page parameter: either the "params" extra this screen was
     * started with or the filter string built in onActivityResult. It must begin with "&" to keep
     * the query well formed.
     */
    String params = "";
    BaseQuickAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are only appended or cleared here, and the
     * adapter is notified after each change.
     */
    List<VIPComplaintsBean.DataBean> dataBean = new ArrayList<>();
    /**
     * Cleared once the last page arrives, so further pull-ups show a toast instead of requesting
     * past the end.
     */
    boolean loadMore = true;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_vipcomplaints;
    }

    @Override
    protected void start() {
        // A missing extra becomes "", so the first request carries only the token and page.
        params = getIntent().hasExtra("params") ? getIntent().getStringExtra("params") : "";
        setTitle("会员投诉");
        tvToolbarMenu.setText("筛选");
        tvToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1021; onActivityResult does not check it and only looks at whether
                // result data came back.
                startActivityForResult(new Intent(VIPComplaintsActivity.this,VIPComplaintsFilterActivity.class),1021);
            }
        });
        tvToolbarMenu.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvContent.setLayoutManager(manager);
        // Pull-to-refresh is turned off, so the layout only offers load-more at the bottom.
        srLayout.setEnableRefresh(false);
        adapter = new BaseQuickAdapter<VIPComplaintsBean.DataBean, BaseViewHolder>(R.layout.item_vip_complaints,dataBean) {
            @Override
            protected void convert(BaseViewHolder helper, VIPComplaintsBean.DataBean item) {
                helper.setText(R.id.tv_name,item.getUser_name());
                helper.setText(R.id.tv_content,item.getContent());
                // Appending "000" scales created_at by 1000, so "1500000000" becomes
                // 1500000000000, which is formatted with the "yyyy-MM-dd HH:mm" pattern. A
                // non-numeric created_at makes parseLong throw here.
                helper.setText(R.id.tv_time, DateUtil.transferLongToDate("yyyy-MM-dd HH:mm",""+Long.parseLong(item.getCreated_at() + "000")));
            }
        };


        rvContent.setAdapter(adapter);

        srLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page only advances while loadMore holds. Otherwise finishLoadmore must still be
                // called so the footer leaves its loading state.
                if (loadMore) {
                    page++;
                    postData(params);
                } else {
                    Toast.makeText(VIPComplaintsActivity.this, "暂无更多数据...", Toast.LENGTH_SHORT).show();
                    srLayout.finishLoadmore();
                }
            }
        });

        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object comes from the adapter by position; inside this method it shadows
                // the list field of the same name.
                VIPComplaintsBean.DataBean dataBean = (VIPComplaintsBean.DataBean) adapter.getItem(position);
                Intent i = new Intent(VIPComplaintsActivity.this,VIPComplaintsDetailsActivity.class);
                // The id is sent as a string because the details screen reads it with
                // getStringExtra.
                i.putExtra("id",""+dataBean.getId());
                startActivity(i);
            }
        });
        // The first request uses page 1 and whatever params the launching intent supplied.
        postData(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void postData(String param){
        Log.d("aTAG","https://api.erp-service.example/business/complaints?page=" + page + param);
        // Token read from SpUtils under "tooken", then page, then params. For example, page 2 with
        // "&venue_id=7&start=0&end=0" ends in "&page=2&venue_id=7&start=0&end=0".
        OkHttpManager.get("https://api.erp-service.example/business/complaints?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&page=" + page + param, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                try {
                    VIPComplaintsBean vipComplaintsBean = new Gson().fromJson(s, VIPComplaintsBean.class);
                    // Items are appended, never replaced, so the list grows page by page until a
                    // filter change clears it.
                    dataBean.addAll(vipComplaintsBean.getData().getItem());
                    adapter.notifyDataSetChanged();
                    srLayout.finishLoadmore();
                    // For example, a response for page 3 of 3 sets loadMore false, and the next
                    // pull-up only shows the toast.
                    if (vipComplaintsBean.getData().get_meta().getCurrentPage() == vipComplaintsBean.getData().get_meta().getPageCount()) {
                        loadMore = false;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent starts a new query; backing out of the filter screen gives no data
        // and leaves the current list as it is.
        if (data != null) {
            // Clearing before the request makes the old rows disappear at once instead of having
            // the new page appended after them.
            dataBean.clear();
            adapter.notifyDataSetChanged();;
            String venue_id = data.getStringExtra("venue_id");
            String start = data.getStringExtra("start");
            String end = data.getStringExtra("end");
            long l_start = 0;
            try {
                // Dividing by 1000 maps a stamp such as 1583366400000 to 1583366400. If the date
                // is missing or unparseable, any exception is caught and the value stays 0.
                l_start = Long.parseLong(DateUtil.dateToStamp(start)) / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            long l_end = 0;
            try {
                l_end = Long.parseLong(DateUtil.dateToStamp(end)) / 1000;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null venue becomes an empty value, so with no filters chosen this yields
            // "&venue_id=&start=0&end=0".
            params = "&venue_id=" + (venue_id == null ? "" : venue_id) + "&start=" + l_start + "&end=" + l_end;

            // Paging restarts for the new filter, and loadMore is re-enabled because the previous
            // query may have reached its last page.
            page = 1;
            loadMore = true;
            postData(params);
        }
    }
}
