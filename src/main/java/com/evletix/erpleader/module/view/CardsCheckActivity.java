/*
 * Shows the card-type approval list in three tabs (pending, processed and copied to me), fetched
 * page by page from the approvals endpoint into beanList, which the adapter displays directly. The
 * fields mType, pageNum and loadMore, together with beanList, form the shared paging state.
 * Selecting a tab, pulling to refresh, and returning from a pending item's detail screen all reset
 * that state and fetch page 1. Load-more increments pageNum before fetching. start() wires the
 * tabs, list, refresh callbacks and item clicks, then calls autoRefresh, which triggers the first
 * fetch through the refresh listener.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evletix.erpleader.module.view.adapter.CardCheckAdapter;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.module.view.fragment.FragmentFactory;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CardsCheckActivity extends BaseActivity {

    @BindView(R.id.tb_layout)
    TabLayout mTbLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    /**
     * Tab position plus one (1, 2 or 3), sent as the type query parameter; the detail screen
     * receives it minus one.
     */
    private int mType = 1;
    private CardCheckAdapter mAdapter;
    /**
     * Backing list owned by this activity and handed to the adapter, so every clear or addAll must
     * be followed by notifyDataSetChanged.
     */
    private List<CardCheckBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * One-based page index sent with each request; reset to 1 on every full reload.
     */
    private int pageNum = 1;
    /**
     * Cleared once the server reports the current page equals the page count; only full reloads
     * set it back to true.
     */
    boolean loadMore = true;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cards_check;
    }

    @Override
    protected void start() {
        // initView adds the tabs before the selection listener below is registered, so the
        // auto-selection of the first tab does not trigger a fetch.
        initView();
        mTbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    mType = 1;
                }
                if (tab.getPosition() == 1) {
                    mType = 2;
                }
                if (tab.getPosition() == 2) {
                    mType = 3;
                }
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadMore = true;
                // Passing 1 makes onCompleted call finishRefresh rather than finishLoadmore.
                initData(1);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvContent.setLayoutManager(manager);
        mAdapter = new CardCheckAdapter(beanList);
        rvContent.setAdapter(mAdapter);
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as a tab switch, so a pull always rebuilds the list from page 1 for
                // the current tab.
                loadMore = true;
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageNum = 1;
                initData(1);
            }
        });
        srLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadMore) {
                    // Increments before the request, so the first load-more after a reset asks for
                    // page 2.
                    pageNum++;
                    initData(2);
                } else {
                    Toast.makeText(CardsCheckActivity.this, "暂无更多数据...", Toast.LENGTH_SHORT).show();
                    srLayout.finishLoadmore();
                }
            }
        });
        rvContent.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CardsCheckActivity.this,CardsCheckDetailsActivity.class);
                intent.putExtra("id",beanList.get(position).getId());
                intent.putExtra("id2",beanList.get(position).getPolymorphic_id());
                // Converts back to a zero-based tab index for the detail screen, e.g. the pending
                // tab (mType 1) sends 0.
                intent.putExtra("type",mType-1);
                // Only pending items are opened for a result, so only they trigger the reload in
                // onActivityResult when the detail screen returns.
                if (mType==1){
                    startActivityForResult(intent,1011);
                }else {
                    startActivity(intent);
                }
            }
        });
        // Starts the first load through onRefresh, which calls initData(1) for tab 1.
        srLayout.autoRefresh();
    }

    private void initView() {
        setTitle("卡种审批");
        mTbLayout.setTabMode(TabLayout.MODE_FIXED);
        mTbLayout.addTab(mTbLayout.newTab().setText("待处理"));
        mTbLayout.addTab(mTbLayout.newTab().setText("已处理"));
        mTbLayout.addTab(mTbLayout.newTab().setText("抄送我"));
        ivToolbarMenu.setVisibility(View.VISIBLE);
        // Registering mClickListener here works because that field is initialised with the
        // instance, before start() runs.
        ivToolbarMenu.setOnClickListener(mClickListener);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the search screen with a fixed type of 1 and the current tab number as flag.
            Intent intent = new Intent(CardsCheckActivity.this, SearchActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("flag",mType);
            startActivity(intent);
        }
    };

    @Override
    protected void onDestroy() {
        // FragmentFactory.clearFragmentCard runs before the base teardown.
        FragmentFactory.clearFragmentCard();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        pageNum = 1;
        loadMore = true;
        initData(1);
    }

    /**
     * @param type 1 finishes a refresh, anything else finishes a load-more
     */
    private void initData(final int type){
        // The access token is read from the "tooken" preference on every request; a missing value
        // is concatenated as the text "null".
        String token = SpUtils.getInstance().getString("tooken", null);
        String url="https://api.fitness-service.example/business/approvals?accesstoken="+token+"&type="+mType+"&page="+pageNum+"&fields=id,status,type_name,create_name,create_at,details,name,polymorphic_id";
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            // Runs for both refresh and load-more requests, using the captured type to stop the
            // matching indicator.
            @Override
            public void onCompleted() {
                super.onCompleted();
                if (type==1) {
                    srLayout.finishRefresh();
                }else {
                    srLayout.finishLoadmore();
                }
            }

            @Override
            public void onSuccess(String s) {
                // The response is passed to checkToken before it is parsed.
                checkToken(s);
                CardCheckBean bean = ParseUtils.parseJson(s, CardCheckBean.class);
                if (bean!=null) {
                    // Items are appended only for code 1 with a non-empty page; otherwise any rows
                    // already shown are cleared and a "no data" toast appears.
                    if (bean.getCode()==1&&bean.getData()!=null&&bean.getData().getItems()!=null&&bean.getData().getItems().size()>0){
                        beanList.addAll(bean.getData().getItems());
                        mAdapter.notifyDataSetChanged();
                    }else {
                        if (beanList!=null&&beanList.size()>0){
                            beanList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showToast("没有相关数据");
                    }
                    // End of paging is detected by equality, e.g. currentPage 3 with pageCount 3
                    // clears loadMore so the next pull-up shows the "no more" toast instead of
                    // requesting page 4.
                    if (bean.getData()!=null&&bean.getData().get_meta()!=null&&bean.getData().get_meta().getCurrentPage()==bean.getData().get_meta().getPageCount()){
                        loadMore = false;
                    }
                }else {
                    showToast(R.string.net_error);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's content.
        ButterKnife.bind(this);
    }
}
