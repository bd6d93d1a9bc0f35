/*
 * Shows the paged order list with a header and a total amount, loading pages from the
 * order-management endpoint through a pull-to-refresh layout. A refresh clears the list and
 * reloads page 1. Load-more fetches the next page until the server reports the last one. Each
 * response appends its items and finishes the matching indicator. The toolbar opens
 * OrderFilterActivity, whose result becomes the params query suffix that every later request
 * carries, and then a refresh starts.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.OrderListAdapter;
import com.evletix.erpleader.module.view.bean.OrderListBean;
import com.evletix.erpleader.utils.SpUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    OrderListAdapter adapter;
/**
 * Shared with the adapter; a refresh and a new filter clear it, and each response appends to it.
 */
List<OrderListBean.DataBean> dataBean=new ArrayList<>();
    /**
     * Query suffix built in onActivityResult, such as "&venue_id=12&status=2"; empty means no
     * filter.
     */
    String params = "";
    /**
     * Page number sent with each request; reset to 1 on refresh and incremented before each
     * load-more.
     */
    int page = 1;
    @BindView(R.id.smartview)
    SmartRefreshLayout smartview;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter()
                ;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void start() {
        setTitle("订单管理");
        View mHeadView = View.inflate(this, R.layout.item_order_headview, null);
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("筛选");
        tvToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OrderListActivity.this, OrderFilterActivity.class);
                // Request code 1011 is not checked when the result comes back.
                startActivityForResult(intent, 1011);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        adapter = new OrderListAdapter(dataBean);

        rvContent.setAdapter(adapter);
        smartview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing here and appending in onSuccess means page 1 replaces the whole list.
                dataBean.clear();
                page = 1;
                loadMore = true;
                postData(params);
            }
        });
        smartview.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // loadMore is cleared once a response reports the last page, so further pull-ups
                // only show a toast.
                if (loadMore) {
                    page++;
                    postData(params);
                } else {
                    Toast.makeText(OrderListActivity.this, "暂无更多数据...", Toast.LENGTH_SHORT).show();
                    smartview.finishLoadmore();
                }
            }
        });
        adapter.addHeaderView(mHeadView);
        // Fires the refresh listener above, which loads the first page.
        smartview.autoRefresh();


    }

    boolean loadMore = true;

    private void postData( String param) {

System.out.print(param);
        // The URL ends with params and then the page, for example ...&status=2&page=3.
        OkHttpManager.get( "https://api.service-host.example/business/order/manage-ment?accesstoken=" + SpUtils.getInstance().getString
                ("tooken", null)+param+"&page="+page, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                adapter.getHeaderLayout().setVisibility(View.VISIBLE);
                System.out.print(s);
                OrderListBean orderListBean = new Gson().fromJson(s, OrderListBean.class);
                dataBean.addAll(orderListBean.getData().getItem());
                adapter.notifyDataSetChanged();
                // An empty page hides the header and shows a no-data toast; rows from earlier
                // pages stay.
                if (orderListBean.getData().getItem().size()==0){
                    Toast.makeText(OrderListActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                    adapter.getHeaderLayout().setVisibility(View.GONE);
                }
                // Equal current page and page count mark the last page.
                if (orderListBean.getData().get_meta().getCurrentPage() == orderListBean.getData().get_meta().getPageCount()) {
                    loadMore = false;
                }
                // Page 1 comes only from a refresh, so it ends the refresh indicator; any other
                // page ends load-more.
                if (orderListBean.getData().get_meta().getCurrentPage() == 1) {
                    smartview.finishRefresh();
                } else {
                    smartview.finishLoadmore();
                }
                // A missing extra block or sum falls back to "0" instead of crashing.
                try {
                    tvPrice.setText(orderListBean.getData().getExtra().getSum());
                }catch (Exception e){
                    e.printStackTrace();
                    tvPrice.setText("0");
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running indicator so it is not left spinning after the screen is left.
        smartview.finishRefresh();
        smartview.finishLoadmore();
        Log.d("TAG", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadMore=true;
        if (data != null) {
            params = "";
            String cg = data.getStringExtra("cg");
            String stime = data.getStringExtra("stime");
            String etime = data.getStringExtra("etime");
            String state = data.getStringExtra("state");
            String xingwei = data.getStringExtra("xingwei");
            if (!TextUtils.isEmpty(cg)) {
                params = params + "&venue_id=" + cg;
            }
            if (!TextUtils.isEmpty(stime)) {
                params = params + "&start=" + stime;
            }
            if (!TextUtils.isEmpty(etime)) {
                params = params + "&end=" + etime;
            }
            if (!TextUtils.isEmpty(state)) {
                params = params + "&status=" + state;
            }
            if (!TextUtils.isEmpty(xingwei)) {
                params = params + "&note=" + xingwei;
            }

        }
        // Empties the list at once; the auto refresh then reloads page 1 with the new params and
        // loadMore reset.
        dataBean.clear();
        adapter.notifyDataSetChanged();
smartview.autoRefresh();
    }
}
