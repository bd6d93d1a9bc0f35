/*
 * Lists people in a paged RecyclerView with pull-to-refresh and load-more, driven by the injected
 * presenter. The refresh and load-more gestures call presenter.refresh and presenter.loadMore, and
 * the presenter reports back through clearData, notifyView, endRefresh, canLoad and empty.
 * beanList is the adapter's backing list, so each change to it is followed by
 * notifyDataSetChanged. A footer shows the running count and calls doShare when tapped, and
 * tapping a row opens PersonActivity with that person's id.
 */
package com.evletix.erpleader.module.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.module.contract.PersonListContract;
import com.evletix.erpleader.module.view.adapter.PersonListAdapter;
import com.evletix.erpleader.module.view.bean.PersonListBean;
import com.evletix.erpleader.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PersonListActivity extends BaseActivity implements PersonListContract.View {

    @Inject
    PersonListContract.Presenter presenter;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    private PersonListAdapter mAdapter;
    private TextView mTvCount;
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(PersonListActivity.this, PersonActivity.class);
            // The adapter has a footer but no header, so an item position indexes beanList
            // directly.
            intent.putExtra("id", beanList.get(position).getId());
            startActivity(intent);
        }
    };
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

    private List<PersonListBean.DataBean.ItemsBean> beanList = new ArrayList<>();

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        build.inject(this);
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
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // An event with code B and isShow set starts a refresh the same way the pull gesture does.
        if (eventCenter.getEventCode() == C.EventCode.B) {
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (msgEvent.isShow()) {
                refresh();
            }
        }
    }

    @Override
    protected void start() {
        setTitle(UIUtils.getStr4Intent(this, "title"));

        // The adapter wraps beanList itself, so changes to that list show up after a notify call.
        mAdapter = new PersonListAdapter(beanList);
        View footView = View.inflate(this, R.layout.item_rv_foot, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
        mTvCount = (TextView) footView.findViewById(R.id.tv_count);
        // The footer, added once, stays below the items and holds mTvCount, which notifyView
        // updates.
        mAdapter.addFooterView(footView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
    }

    @Override
    public void notifyView(List<PersonListBean.DataBean.ItemsBean> items) {
        // Appends a page rather than replacing the list; after two pages of 10 the footer reads
        // "共20人". A refresh relies on clearData to empty the list first.
        beanList.addAll(items);
        mTvCount.setText("共" + beanList.size() + "人");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Skips the call while a refresh is already running, so a second refresh does not start;
        // autoRefresh(0) starts one with no delay.
        if (srLayout != null && !srLayout.isRefreshing()) {
            srLayout.autoRefresh(0);
        }
    }

    @Override
    public void endRefresh() {
        if (srLayout != null) {
            // Finishes both indicators, so whichever gesture was running is closed.
            srLayout.finishRefresh(true);
            srLayout.finishLoadmore(true);
        }
    }

    @Override
    public void canLoad(boolean loadFinished) {
        if (srLayout != null) {
            // Passing true blocks further load-more gestures once the presenter has no more pages.
            srLayout.setLoadmoreFinished(loadFinished);
        }
    }

    @Override
    public void clearData() {
        // Only notifies the adapter when there was something to remove.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void empty(int status) {
        if (srLayout != null) {
            // Status 0 hides the list and shows the rl_nothing placeholder; any other value shows
            // the list and hides the placeholder.
            srLayout.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
            findViewById(R.id.rl_nothing).setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
