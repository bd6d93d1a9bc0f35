/*
 * Shows the staff screen: a pull-to-refresh, load-more list of groups, a footer with the total
 * head count, and a toolbar button that opens search. Paging is driven by the injected presenter:
 * the layout listener calls its refresh or loadMore, and the presenter answers through clearData,
 * notifyView, endRefresh and canLoad. Tapping a row opens a screen chosen by the presenter's
 * current style and passes the row's id and name. Tapping the footer calls doShare. Views are
 * bound in onCreateView and released in onDestroyView, after which the layout field is null.
 */
package com.evletix.erpleader.module.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.StaffContract;
import com.evletix.erpleader.module.view.PersonListActivity;
import com.evletix.erpleader.module.view.SearchActivity;
import com.evletix.erpleader.module.view.StaffItemActivity;
import com.evletix.erpleader.module.view.adapter.StaffListAdapter;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StaffFragment extends BaseFragment implements StaffContract.View {

    @BindView(R.id.iv_toolbarBack)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbarMenu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Created in start over beanList, with the count footer added after the rows.
     */
    StaffListAdapter mAdapter;
    /**
     * Text view inside the footer; notifyView rewrites it after every batch.
     */
    TextView mTvCount;

    @Inject
    StaffContract.Presenter presenter;

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            Intent intent = null;
            // Styles "0" and "1" open StaffItemActivity, while "2" and "3" open
            // PersonListActivity; any other value leaves intent null, so the tap does nothing.
            switch (presenter.getStyle()) {
                case "0":
                case "1":
                    intent = new Intent(mActivity, StaffItemActivity.class);
                    break;
                case "2":
                    intent = new Intent(mActivity, PersonListActivity.class);
                    break;
                case "3":
                    intent = new Intent(mActivity, PersonListActivity.class);
                    break;
            }

            if (intent != null) {
                // The tapped row's id and name go to the next screen as "id" and "title".
                intent.putExtra("id", beanList.get(position).getId());
                intent.putExtra("title", beanList.get(position).getName());
                startActivity(intent);
            }
        }
    };

    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) {
            // Paging state belongs to the presenter; this fragment keeps no page number.
            presenter.loadMore();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            presenter.refresh();
        }
    };
    /**
     * notifyView only appends to this list, so a fresh first page replaces the old rows only if
     * the presenter calls clearData first.
     */
    private List<StaffBean.DataBean.ItemsBean> beanList = new ArrayList<>();

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_staff;
    }

    @Override
    public boolean openWXShare() {
        return true;
    }


    @Override
    protected void start() {
        // The toolbar menu icon opens the search screen.
        ivToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        ivToolbarBack.setVisibility(View.GONE);
        tvToolbarTitle.setText("员工");

        mAdapter = new StaffListAdapter(beanList);

        // Inflated with no parent and handed to the adapter as its footer; tapping anywhere on it
        // calls doShare.
        View footView = View.inflate(mActivity, R.layout.item_rv_foot, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
        mTvCount = (TextView) footView.findViewById(R.id.tv_count);
        mAdapter.addFooterView(footView);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mAdapter);

        mRvContent.addOnItemTouchListener(mItemClickListener);

        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
    }

    @Override
    public void notifyView(List<StaffBean.DataBean.ItemsBean> items) {
        // Appends the batch and then recounts the whole list, so the total covers every loaded
        // page; e.g. counts "3" and "5" give 8 people.
        beanList.addAll(items);
        int sum = 0;
        for (int i = 0; i < beanList.size(); i++) {
            // Each employee_count must be a decimal integer string for parseInt to accept it.
            sum += Integer.parseInt(beanList.get(i).getEmployee_count());
        }
        mTvCount.setText("共" + sum + "人");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        if (srLayout != null && !srLayout.isRefreshing()) {
            // The guard keeps a refresh that is already running from being restarted.
            srLayout.autoRefresh();
        }
    }

    @Override
    public void endRefresh() {
        if (srLayout != null) {
            // Both are finished because the same callback ends either a refresh or a load-more.
            srLayout.finishRefresh();
            srLayout.finishLoadmore();
        }
    }

    @Override
    public void canLoad(boolean loadFinished) {
        if (srLayout != null) {
            // true stops further load-more requests; false allows them again.
            srLayout.setLoadmoreFinished(loadFinished);
        }
    }

    @Override
    public void clearData() {
        // The adapter is only notified when rows were actually removed.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Binding result from onCreateView; unbinding it in onDestroyView nulls the view fields, which
     * the null checks in refresh, endRefresh and canLoad allow for.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
