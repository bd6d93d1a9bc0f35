/*
 * Shows a sales ranking for a chosen period and an optional venue, with a money total in the
 * toolbar. Tab positions set the one-letter period code in type, and a venue picked from the popup
 * sets veid. Each change calls initData, which requests the sale rank with the stored token,
 * refills beanListData in place and sums each row's value into mFloat. The venue popup is created
 * on its first showing and reads beanList, which the toolbar menu's venue request refills before
 * each showing. An event with code G can replace the toolbar total text.
 */
package com.evletix.erpleader.module.view;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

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
import com.evletix.erpleader.module.view.adapter.TopSalesAdapter;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.module.view.bean.TopSalesBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopSalesActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    @BindView(R.id.tb_layout)
    TabLayout                        mTbLayout;
    @BindView(R.id.rv_content)
    RecyclerView                     rvContent;
    /**
     * Null until showPP first runs. disPP and notifyView guard against that, since a row pick or a
     * venue reply can arrive before any popup exists.
     */
    PopupWindow                      mPopupWindow;
    RecyclerView                     mRvContent;
    /**
     * Bound header container in the activity layout.
     */
    @BindView(R.id.ll_head)
    LinearLayout                     llHead;
    private SelectCGAdapter          mRvAdapter;
    private TopSalesAdapter          mAdapterData;
    /**
     * Venue filter for initData. Empty means no venue_id parameter. Once set, it persists across
     * period tabs until another venue is picked.
     */
    private String                   veid = "";
    /**
     * Venue row tap: position is read straight from beanList, the list behind SelectCGAdapter. The
     * chosen id becomes a string, the ranking reloads for that venue, and the popup closes, which
     * brings back full window alpha.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            veid = beanList.get(position).getId() + "";
            initData();
            disPP();
        }
    };
    /**
     * Opens the venue picker by first fetching venues with the stored token; cancelDia runs in
     * onSuccess. Null parse gives the network-error toast. Code 1 with at least one venue shows
     * the popup via notifyView. Any other reply gives the no-data toast without a popup.
     */
    private View.OnClickListener     mClickListener             = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDia();
            OkHttpManager.get("https://api.erp-demo.example/business/organization/venues?accesstoken=" + SpUtils.getInstance()
                            .getString("tooken", null), this,
                    new OkHttpManager.OnResponse<String>() {

                        @Override
                        public String analyseResult(String result) {
                            return result;
                        }

                        @Override
                        public void onSuccess(String s) {
                            cancelDia();
                            checkToken(s);
                            SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                            if (bean == null) {
                                showToast(R.string.net_error);
                            } else if (bean.getCode() == 1 && bean.getData() != null && bean
                                    .getData().size() > 0) {
                                notifyView(bean.getData());
                            } else {
                                showToast("没有相关数据");
                            }
                        }
                    });
        }
    };
    /**
     * Initial "d" matches the first tab, which is selected by default when added, so the first
     * load and the visible tab agree.
     */
    String                              type       = "d";

    private List<SelectCGBean.DataBean> beanList     = new ArrayList<>();
    private List<TopSalesBean.DataBean>  beanListData = new ArrayList<>();

    /**
     * Positions 0 to 4 become d, w, m, s and y, in the order initView adds the tabs. An unmatched
     * position keeps the previous code.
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
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A bare presenter; the requests in this screen go through OkHttpManager directly.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_sales_day_layout;
    }

    @Override
    protected void start() { initView(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    /**
     * Adding the listener after the five tabs means the automatic selection of the first tab
     * triggers no load. The trailing initData makes the single initial request.
     */
    private void initView() {
        setTitle("销售排行榜");
        tvToolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setOnClickListener(mClickListener);
        View mHeadView = View.inflate(this, R.layout.fragment_day_layout_three, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        mAdapterData = new TopSalesAdapter(beanListData);
        // Header from fragment_day_layout_three; initData toggles its visibility with the presence
        // of rows.
        mAdapterData.addHeaderView(mHeadView);
        rvContent.setAdapter(mAdapterData);

        mTbLayout.addTab(mTbLayout.newTab().setText("日"));
        mTbLayout.addTab(mTbLayout.newTab().setText("周"));
        mTbLayout.addTab(mTbLayout.newTab().setText("月"));
        mTbLayout.addTab(mTbLayout.newTab().setText("季度"));
        mTbLayout.addTab(mTbLayout.newTab().setText("年"));
        // Reloads only when a different tab becomes selected; tapping the current tab again is
        // ignored.
        mTbLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        initData();
    }

    /**
     * One-time popup setup: full width and content height, focusable and outside-touchable so
     * outside taps close it. The back-key listener below closes it too. Its adapter wraps the
     * shared beanList.
     */
    private void initPPView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View           contentview = inflater.inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        // A colour of 0 makes the popup background fully transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        // Consumes back only to close the popup; other keys return false and continue normally.
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isdealt = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    isdealt = true;
                }
                return isdealt;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    /**
     * Undoes the half-alpha dim for every way the popup closes.
     */
    @Override
    public void onDismiss() { setBackgroundAlpha(1.0f); }

    /**
     * Refills beanList in place so the popup adapter sees the new venues. The notify is skipped
     * while no popup exists, since a new adapter reads the list when it is attached.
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

    /**
     * Builds the popup on demand, dims the window to 0.5 and shows it at the bottom of the window
     * containing tvToolbarMenu.
     */
    private void showPP() {
        if (mPopupWindow == null) {
            initPPView();
        }
        setBackgroundAlpha(0.5f);
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Writing the attributes back is what applies the alpha; editing the returned object alone
        // changes nothing.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Reacts only to code G. The count string is parsed as a float, and empty or -1 values leave
     * the toolbar unchanged. A value like "300" is shown as 300.0, since float concatenation adds
     * the decimal. mFloat keeps the summed total.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == C.EventCode.G) {
            MsgEvent msgEvent = (MsgEvent) eventCenter.getData();
            if (!TextUtils.isEmpty(msgEvent.getCount())) {
                float count = Float.parseFloat(msgEvent.getCount());
                if (count != -1) {
                    tvToolbarMsg.setText("共计" + count + "元");
                }
            }

        }
    }

    /**
     * Builds the sale rank URL from the stored token and type, adding venue_id only while veid has
     * a value. The dialog is closed in analyseResult.
     */
    private void initData() {
        showDia();
        String url;
        if (TextUtils.isEmpty(veid)) {
            url = "https://api.erp-demo.example/business/sale/rank?accesstoken=" + SpUtils.getInstance()
                    .getString("tooken", null) + "&type=" + type;
        } else {
            url = "https://api.erp-demo.example/business/sale/rank?accesstoken=" + SpUtils.getInstance()
                    .getString("tooken", null) + "&type=" + type + "&venue_id=" + veid;
        }
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {

            @Override
            public String analyseResult(String result) {
                cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String s) {
                checkToken(s);
                // Starts every reply from zero, so a failed or empty reply shows a total of 0.0
                // instead of the old sum.
                mFloat = 0f;
                TopSalesBean mData = ParseUtils.parseJson(s, TopSalesBean.class);
                if (mData != null) {
                    if (mData.getCode() == 1 && mData.getData() != null && mData.getData().size()
                            > 0) {
                        // Refilled in place because TopSalesAdapter holds this same list object.
                        beanListData.clear();
                        beanListData.addAll(mData.getData());
                        mAdapterData.getHeaderLayout().setVisibility(View.VISIBLE);
                        mAdapterData.notifyDataSetChanged();
                        // Adds each row's sum string as a float; for example, "50" and "25.5" give
                        // 75.5. Repeated float addition can leave visible rounding digits.
                        for (int i = 0; i < beanListData.size(); i++) {
                            mFloat += Float.parseFloat(beanListData.get(i).getSum());
                        }
                    } else {
                        // Code other than 1, or no rows: old rows are cleared and the header
                        // hidden before the no-data toast.
                        beanListData.clear();
                        mAdapterData.getHeaderLayout().setVisibility(View.GONE);
                        mAdapterData.notifyDataSetChanged();
                        showToast("没有相关数据");
                    }
                } else {
                    // Null parse: same clearing, with the request-failed toast.
                    beanListData.clear();
                    mAdapterData.getHeaderLayout().setVisibility(View.GONE);
                    mAdapterData.notifyDataSetChanged();
                    showToast("请求数据失败");
                }
                // Reached on all three branches, so the toolbar always reflects the latest reply.
                tvToolbarMsg.setText("共计" + mFloat + "元");
            }
        });
    }

    /**
     * Current total of beanListData, written only by initData's onSuccess and returned by
     * getFloat.
     */
    float mFloat = 0f;


    /**
     * Returns the last computed total as a boxed Float.
     */
    public Float getFloat() {
        return mFloat;
    }


}
