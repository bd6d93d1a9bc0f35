/*
 * Shows paged card-type income rows for a selected period and an optional venue, with a total in
 * the toolbar message. initData builds each request from shared state: type comes from the
 * selected tab, veid from the venue popup and page from refresh or load-more. It appends the
 * returned items to beanListData and sets loadMore from the paging metadata. Tab changes,
 * pull-to-refresh and venue taps all clear the rows and reset page to 1 before fetching, while
 * load-more only advances page. The toolbar menu fetches the venue list and shows it in a bottom
 * popup built on first use.
 */
package com.evletix.erpleader.module.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.adapter.TopCardsAdapter;
import com.evletix.erpleader.module.view.bean.CardsInfosBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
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

public class TopCardsActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    /**
     * Built by initPPView on the first showPP and reused afterwards; null means the venue list was
     * never shown.
     */
    PopupWindow mPopupWindow;
    /**
     * The popup's venue list, separate from rvContent, which holds the income rows.
     */
    RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;
    private TopCardsAdapter mAdapterData;
    /**
     * Empty means no venue filter: initData then leaves venue_id out of the request.
     */
    private String veid = "";
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tb_layout)
    TabLayout mTbLayout;

    /**
     * A venue tap stores that venue's id, restarts at page 1 with no rows, refetches and closes
     * the popup. For example, a venue with id 7 sets veid to "7", and the next request carries
     * venue_id=7.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            veid = beanList.get(position).getId() + "";
            beanListData.clear();
            page = 1;
            initData();
            disPP();
        }
    };
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The venue list is fetched again on every press, so the popup shows the latest reply.
            showDia();
            OkHttpManager.get("https://api.fitness-erp.example/business/organization/venues?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {
                @Override
                public String analyseResult(String result) {
                    return result;
                }

                @Override
                public void onSuccess(String s) {
                    cancelDia();
                    // The token check runs on the raw reply; a null parse result is reported as a
                    // network error.
                    checkToken(s);
                    SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                    if (bean == null) {
                        showToast(R.string.net_error);
                    } else {
                        // Only code 1 with at least one venue opens the popup; any other reply
                        // shows a toast instead.
                        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                            notifyView(bean.getData());
                        } else {
                            showToast("没有相关数据");
                        }
                    }
                }
            });

        }
    };

    /**
     * Period code sent as the type parameter; it starts at the first tab's value and only
     * checkIndex changes it.
     */
    String type = "d";
    /**
     * Set from the paging metadata after each reply; while false, load-more shows a toast instead
     * of fetching.
     */
    boolean loadMore = true;
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();

    private List<CardsInfosBean.DataBean.ItemsBean> beanListData = new ArrayList<>();
    /**
     * Total of the current result, reset to 0 on every reply and exposed by getFloat.
     */
    float mFloat = 0;
    /**
     * 1-based page number of the next request.
     */
    int page = 1;

    /**
     * Maps tab positions 0 to 4 to the one-letter type sent to the server; any other position
     * leaves type unchanged.
     */
    private void checkIndex(int position) {
        switch (position) {
            case 0:
                type = "d";
                break;
            case 1:
                type = "w";
                break;
            case 2:
                type = "m";
                break;
            case 3:
                type = "s";
                break;
            case 4:
                type = "y";
                break;
        }
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mMainComponent) {
        // No injected presenter is used; a plain BasePresenter satisfies the base class, and all
        // requests are made in this activity.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sell_top;
    }

    @Override
    protected void start() {
        initView();
    }

    private void initView() {

        setTitle("卡种收入统计");
        // The toolbar message shows the total, and the menu item opens the venue picker.
        tvToolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setOnClickListener(mClickListener);
        // Header above the rows; it is hidden whenever a reply has no items.
        View mHeadView = View.inflate(this, R.layout.fragment_day_layout, null);
        //页面填充
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvContent.setLayoutManager(manager);
        mAdapterData = new TopCardsAdapter(beanListData);
        mAdapterData.addHeaderView(mHeadView);
        rvContent.setAdapter(mAdapterData);
        //加载tablayout
        mTbLayout.addTab(mTbLayout.newTab().setText("日"));
        mTbLayout.addTab(mTbLayout.newTab().setText("周"));
        mTbLayout.addTab(mTbLayout.newTab().setText("月"));
        mTbLayout.addTab(mTbLayout.newTab().setText("季度"));
        mTbLayout.addTab(mTbLayout.newTab().setText("年"));
        //tablayout 点击后的监听事件
        mTbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any running refresh or load-more animation is stopped before the new period
                // starts from page 1. checkIndex must run before initData so the request carries
                // the new type.
                beanListData.clear();
                page = 1;
                srLayout.finishLoadmore();
                srLayout.finishRefresh();
                checkIndex(tab.getPosition());

                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        srLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                beanListData.clear();
                page = 1;
                initData();
            }
        });
        srLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadMore) {
                    // For example, after page 2 of 3, loadMore is true, so page becomes 3 and is
                    // fetched; that reply then sets loadMore to false.
                    page++;
                    initData();
                } else {
                    Toast.makeText(TopCardsActivity.this, "暂无更多数据...", Toast.LENGTH_SHORT).show();
                    srLayout.finishLoadmore();
                }
            }
        });
        // The first load goes through the refresh listener set above, so this call must come after
        // it.
        srLayout.autoRefresh();
    }

    private void initPPView() {
        View contentview = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopupWindow.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        mPopupWindow.setOnDismissListener(this);
        // A background drawable lets outside touches dismiss the popup; a transparent one keeps
        // the window's look unchanged.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back closes the popup and is consumed, so the activity does not react to the
                // same key press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        // The adapter holds beanList itself, so a later refill in notifyView appears once the
        // adapter is notified.
        mRvAdapter = new SelectCGAdapter(beanList);

        //页面填充
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);

        mRvContent.addOnItemTouchListener(mItemClickListener);

    }

    @Override
    public void onDismiss() {
        // Restores the full opacity that showPP lowered.
        setBackgroundAlpha(1f);
    }

    /**
     * Refills the venue list in place. The adapter is notified only when the popup already exists;
     * on first use, initPPView builds the adapter over the list that is already filled.
     */
    private void notifyView(List<SelectCGBean.DataBean> items) {
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
        }
        beanList.addAll(items);
        if (mPopupWindow != null) {
            mRvAdapter.notifyDataSetChanged();
        }
        showPP();
    }

    private void showPP() {
        if (mPopupWindow == null) {
            initPPView();
        }
        // Dims the whole window to half opacity until onDismiss restores it.
        setBackgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(tvToolbarMenu,
                Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }

    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code G carries a total. A non-empty count is parsed as a float, and -1 means
        // nothing is shown; a count of "120.5" writes 120.5 into the toolbar message.
        if (eventCenter.getEventCode() == C.EventCode.G) {
            //显示总钱数
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (!TextUtils.isEmpty(msgEvent.getCount())) {
                float amount = Float.parseFloat(msgEvent.getCount());
                if (amount != -1) {
                    tvToolbarMsg.setText("共计" + amount + "元");
                }
            }
        }
    }

    private void initData() {
        showDia();
        String url = null;
        // Both URL forms carry the token, type and page; only the form with a venue adds venue_id.
        if (TextUtils.isEmpty(veid)) {
            url = "https://api.fitness-erp.example/business/category/table?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) +
                    "&type=" + type + "&page=" + page;
        } else {
            url = "https://api.fitness-erp.example/business/category/table?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) +
                    "&type=" + type + "&venue_id=" + veid + "&page=" + page;
        }
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                // The progress dialog closes as soon as the raw result is handed over, before
                // onSuccess parses it.
                cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String s) {
                checkToken(s);
                // Reset first, so a failed or empty reply shows a total of 0.
                mFloat = 0;
                //显示总钱数
                CardsInfosBean bean = ParseUtils.parseJson(s, CardsInfosBean.class);
                if (bean != null) {
                    // Items are appended to build up pages; any path that restarts at page 1
                    // clears beanListData beforehand.
                    if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getItems().size() > 0) {//判空
                        beanListData.addAll(bean.getData().getItems());
                        mAdapterData.getHeaderLayout().setVisibility(View.VISIBLE);
                        mAdapterData.notifyDataSetChanged();
                        // The total comes from the reply's extra sum, not from adding up the rows
                        // shown.
                        mFloat = Float.parseFloat(bean.getData().getExtra().getSum());
                    } else {
                        // An empty or failed reply drops all rows, including pages loaded earlier,
                        // and hides the header.
                        beanListData.clear();
                        mAdapterData.getHeaderLayout().setVisibility(View.GONE);
                        mAdapterData.notifyDataSetChanged();
                        showToast("没有相关数据");
                    }
                } else {
                    beanListData.clear();
                    mAdapterData.getHeaderLayout().setVisibility(View.GONE);
                    mAdapterData.notifyDataSetChanged();
                    showToast("请求数据失败");
                }
                // Without paging metadata, loadMore keeps its previous value and both animations
                // are stopped.
                if (bean == null || bean.getData() == null || bean.getData().get_meta() == null) {
                    srLayout.finishRefresh();
                    srLayout.finishLoadmore();
                } else {
                    // 还有下一页时才允许加载更多
                    loadMore = bean.getData().get_meta().getCurrentPage()
                            != bean.getData().get_meta().getPageCount();
                    // Page 1 answers a refresh and any later page answers a load-more, so only the
                    // matching animation is finished.
                    if (bean.getData().get_meta().getCurrentPage() == 1) {
                        srLayout.finishRefresh();
                    } else {
                        srLayout.finishLoadmore();
                    }
                }

                // Written on every reply, so it replaces any total set earlier by an event.
                tvToolbarMsg.setText("共计" + mFloat + "元");
            }
        });
    }

    /**
     * Returns the total from the last reply, boxed as a Float.
     */
    public Float getFloat() {
        return mFloat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base creation has run.
        ButterKnife.bind(this);
    }

}
