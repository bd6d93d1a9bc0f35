/*
 * Shows a pull-to-refresh list of staff items fetched by an injected presenter. The presenter
 * drives the screen through notifyView, clearData, endRefresh and canLoad, and pull gestures call
 * back into presenter.refresh and presenter.loadMore. The rows live in beanList, which the adapter
 * holds by reference, so every change is made to that list and then announced with
 * notifyDataSetChanged. Tapping a row opens a deeper screen, chosen by the flag the activity was
 * launched with.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.StaffItemContract;
import com.evletix.erpleader.module.view.adapter.StaffListAdapter;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.evletix.erpleader.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StaffItemActivity extends BaseActivity implements StaffItemContract.View {

    @Inject
    StaffItemContract.Presenter presenter;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    StaffListAdapter mAdapter;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    /**
     * Taps drill down according to mFlag: any value other than 0 reopens this screen with flag 0,
     * and 0 opens PersonListActivity. For example, a screen launched with flag 1 opens this screen
     * with flag 0 on a tap, and a tap there opens the person list. The tapped row's id and name go
     * along as extras, and the name becomes the next screen's title.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (mFlag != 0) {
                Intent intent = new Intent(StaffItemActivity.this, StaffItemActivity.class);
                intent.putExtra("id", beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getName());
                intent.putExtra("flag", 0);
                startActivity(intent);
            } else {
                Intent intent = new Intent(StaffItemActivity.this, PersonListActivity.class);
                intent.putExtra("id", beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getName());
                startActivity(intent);
            }
        }
    };
    /**
     * Both gestures only ask the presenter for data; results arrive later through notifyView and
     * endRefresh.
     */
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {

        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            presenter.loadMore();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.refresh();
        }
    };
    /**
     * The adapter holds this exact list, so it must be changed in place and never replaced.
     */
    private List<StaffBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * Stays -1 until start reads the launch flag.
     */
    private int mFlag = -1;


    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mainComponent) {
        // inject must run before the presenter is returned, or the base class would receive a null
        // field.
        mainComponent.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_staff_item;
    }

    @Override
    public boolean openWXShare() {
        return true;
    }

    @Override
    protected void start() {
        setTitle(UIUtils.getStr4Intent(this, "title"));
        mFlag = UIUtils.getInt4Intent(this, "flag");
        mAdapter = new StaffListAdapter(beanList);
        // The footer sits after all rows and starts sharing when tapped.
        View footView = View.inflate(this, R.layout.item_rv_foot, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
        mAdapter.addFooterView(footView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);
        // The library's OnItemClickListener is an item touch listener, so it is attached through
        // addOnItemTouchListener.
        mRvContent.addOnItemTouchListener(mItemClickListener);
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
    }

    @Override
    public void notifyView(List<StaffBean.DataBean.ItemsBean> items) {
        // Appends rather than replaces; a fresh first page relies on clearData having emptied the
        // list first.
        beanList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Skipped while a refresh is already running; autoRefresh with no delay enters the refresh
        // state, which ends up in the presenter's refresh.
        if (srLayout != null && !srLayout.isRefreshing()) {
            srLayout.autoRefresh(0);
        }
    }

    @Override
    public void endRefresh() {
        if (srLayout != null) {
            // Both states are closed because the view does not track whether a refresh or a
            // load-more was pending.
            srLayout.finishRefresh(true);
            srLayout.finishLoadmore(true);
        }
    }

    @Override
    public void canLoad(boolean loadFinished) {
        if (srLayout != null) {
            srLayout.setLoadmoreFinished(loadFinished);
        }
    }

    @Override
    public void clearData() {
        // An empty list is left alone, so no needless adapter notification is sent.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }
}
