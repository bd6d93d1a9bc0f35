/*
 * Shows a paged, pull-to-refresh list of approval items fetched with type 3, and opens the details
 * screen when a row is tapped. start sets up the list and the listeners, then triggers an
 * automatic refresh. Refresh and load-more both call initData; refresh first resets pageNum to 1.
 * Each response either replaces or extends beanList, advances pageNum, and turns off load-more
 * after the last page. An event with code A whose MsgEvent reports isShow triggers a new refresh.
 */
package com.evletix.erpleader.module.view.fragment.cardcheck;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BaseFragment;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.CardsCheckDetailsActivity;
import com.evletix.erpleader.module.view.adapter.CardCheckAdapter;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 让我的(卡券审核)
 */
public class LetMeFragment extends BaseFragment {
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Created in initView over beanList. Every change to beanList is followed by
     * notifyDataSetChanged.
     */
    private CardCheckAdapter mAdapter;

    // 点击事件
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The tapped row is read from beanList by its adapter position. Its id and polymorphic
            // id reach the details screen as the extras "id" and "id2".
            Intent intent = new Intent(mActivity, CardsCheckDetailsActivity.class);
            intent.putExtra("id", beanList.get(position).getId());
            intent.putExtra("id2", beanList.get(position).getPolymorphic_id());
            intent.putExtra("type", 2);  //让我的类型
            mActivity.startActivity(intent);
        }
    };

    // 刷新等(刷新加载更多)
    private OnRefreshLoadmoreListener mRefreshLoadmoreListener = new OnRefreshLoadmoreListener() {
        @Override
        public void onLoadmore(RefreshLayout refreshlayout) { //加载
            // Requests the pageNum left by the last page that returned items, so a failed or empty
            // load-more asks for the same page again.
            initData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) { //刷新
            pageNum = 1;
            // A previous last page may have switched load-more off. Without this reset, paging
            // would stay disabled after the refresh.
            srLayout.setLoadmoreFinished(false); //重新开启加载更多
            initData();
        }
    };

    private List<CardCheckBean.DataBean.ItemsBean> beanList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1, is reset by onRefresh, and is incremented only
     * after a page that contains items.
     */
    private int pageNum = 1; //分页,当前为第一页

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_card_check;
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    /**
     * initView must run before autoRefresh, because autoRefresh ends in the onRefresh of the
     * listener that initView registers, which loads page 1.
     */
    @Override
    protected void start() {
        //初始化界面
        initView();
        //自动刷新
        srLayout.autoRefresh();

    }

    //初始化界面
    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        rvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvContent.setLayoutManager(manager);
        // The adapter is given beanList, the same list that the click handler indexes.
        mAdapter = new CardCheckAdapter(beanList);
        rvContent.setAdapter(mAdapter);
        // 设置点击事件
        rvContent.addOnItemTouchListener(mItemClickListener);
        // 设置刷新等监听
        srLayout.setOnRefreshLoadmoreListener(mRefreshLoadmoreListener);
    }

    //加载数据
    private void initData() {
        // The URL combines the stored access token, type=3 and the current pageNum, then names the
        // item fields the list reads.
        String url = "https://api.fitclub.example/business/approvals?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=3&page=" + pageNum + "&fields=id,status,type_name,create_name,create_at,details,name,polymorphic_id";
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                // The animations are stopped first, so they end whatever the response contains.
                cancelAnim();
                checkToken(s);
                // A null parse result shows the failure toast and leaves the list unchanged.
                CardCheckBean bean = ParseUtils.parseJson(s, CardCheckBean.class);
                if (bean == null) {
                    showToast("请求数据失败");
                } else if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) { //说明有数据
                    // Page 1 replaces the rows, so a refresh never duplicates them; later pages
                    // are appended.
                    if (pageNum == 1) {  //如果是第一页.清空集合数据
                        beanList.clear();
                    }
                    beanList.addAll(bean.getData().getItems());
                    mAdapter.notifyDataSetChanged();
                    pageNum++;  //递增
                    // Example: with a page count of 3, loading page 3 moves pageNum to 4, and
                    // since 4 > 3 load-more stays off until the next refresh.
                    srLayout.setLoadmoreFinished(pageNum > bean.getData().get_meta().getPageCount()); //如果请求的页数大于总的页数
                } else { //数据为空
                    // This branch is reached on a code other than 1 or on zero items, on any page,
                    // so rows already on screen are removed as well.
                    if (beanList != null && beanList.size() > 0) {
                        beanList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    showToast("没有相关数据");
                }
            }
        });
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // autoRefresh ends in onRefresh, so paging restarts from page 1.
        if (eventCenter.getEventCode() == C.EventCode.A) { //如果是刷新
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (msgEvent.isShow()) {
                srLayout.autoRefresh(); //刷新
            }
        }
    }

    // 取消刷新加载动画
    private void cancelAnim() {
        // Both helpers check the state first, so cancelAnim can run after every response whichever
        // animation, if any, is active.
        cancelLoad(); //取消加载更多
        cancelRefresh(); //取消刷新
    }

    // 取消加载更多(如果在加载的话)
    private void cancelLoad() {
        if (srLayout != null && srLayout.isLoading()) {
            srLayout.finishLoadmore();
        }
    }

    // 取消刷新(如果在刷新的话)
    private void cancelRefresh() {
        if (srLayout != null && srLayout.isRefreshing()) {
            srLayout.finishRefresh();
        }
    }
}
