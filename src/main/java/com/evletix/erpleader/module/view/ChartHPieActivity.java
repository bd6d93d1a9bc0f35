/*
 * Shows a pie chart of course-appointment counts for a period picked from five tabs, optionally
 * filtered by a venue picked from a bottom popup list. start() sets up the toolbar, the chart
 * manager and the tabs, then calls getData(). getData() builds the request from the stored token,
 * the period code in type and, when set, the venue id in mId. parseBean() turns a good reply into
 * name, value and colour lists plus a toolbar total for the chart. The venue menu fetches venues
 * into beanList and shows the popup; picking one stores its id, reloads and dismisses.
 */
package com.evletix.erpleader.module.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.bean.PieBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.mpandroid.PieChartManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.List;

public class ChartHPieActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pie_view)
    PieChart mPieView;

    /**
     * Created in start() around mPieView before the first request, because parseBean() draws
     * through it.
     */
    PieChartManager manager;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;

    /**
     * 弹窗
     */
    private PopupWindow mPopupWindow;
    /**
     * The popup's list and its adapter are created together in initPPView(), the first time
     * showPP() runs.
     */
    private RecyclerView mRvContent;
    /**
     * Bound to beanList itself, so notifyView() can refill that list in place and just notify this
     * adapter instead of rebuilding the popup.
     */
    private SelectCGAdapter mRvAdapter;
    /**
     * 菜单点击
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The loading dialog opens before the request, and onSuccess cancels it before any
            // other step, so every parsed outcome closes it.
            showDia();
            // The venue list request is authenticated with the token stored under the key tooken.
            OkHttpManager.get("https://api.erp-demo.example/business/organization/venues?accesstoken=" + SpUtils.getInstance().getString("tooken", null), this,
                    new OkHttpManager.OnResponse<String>() {
                        @Override
                        public String analyseResult(String result) {
                            return result;
                        }

                        @Override
                        public void onSuccess(String s) {
                            cancelDia();
                            // The raw reply goes to the inherited token check before it is parsed.
                            checkToken(s);
                            SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                            if (bean == null) {
                                showToast(R.string.net_error);
                            } else {
                                // Only code 1 with a non-empty data list opens the picker; any
                                // other code, or an empty or missing list, only shows a toast.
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
     * Shared with mRvAdapter and read by the item listener, so it is cleared and refilled rather
     * than replaced.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();

    /**
     * item点击
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes beanList directly, which matches the rows because the adapter shows
            // that same list; the stored id then filters every later getData() call, tab changes
            // included.
            mId = beanList.get(position).getId();
            getData();
            disPP();
        }
    };

    /**
     * -1 means no venue filter, so getData() leaves out venue_id until a venue is picked.
     */
    int mId = -1;

    @Override
    protected void onDestroy() {
        // Any open popup is dismissed before the activity is torn down, so its window does not
        // outlive the activity.
        disPP();
        super.onDestroy();
    }

    private void initPPView() {
        View contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_photo, null);

        /* 按键监听 */
        contentview.setFocusable(true);
        // Focus in touch mode lets the content view receive the back key that the key listener
        // below handles.
        contentview.setFocusableInTouchMode(true);
        // 实例化一个PopupWindow
        mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 让popupwindow获取焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // onDismiss() then restores the window alpha, however the popup was closed.
        mPopupWindow.setOnDismissListener(this);
        // ColorDrawable(0) is fully transparent, so the popup has no visible background of its
        // own.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and consumes the event; other keys are not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        // Taps are handled by mItemClickListener, which reads beanList at the tapped position.
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    private void notifyView(List<SelectCGBean.DataBean> items) {
        // Whether the list was empty or not, it ends up holding exactly the new items.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
        }
        beanList.addAll(items);
        // Before the first showPP() the adapter does not exist yet; initPPView() will then build
        // it over the already filled list, so no notify is needed.
        if (mPopupWindow != null) {
            mRvAdapter.notifyDataSetChanged();
        }
        showPP();
    }

    private void showPP() {
        if (mPopupWindow == null) {
            initPPView();
        }
        // Dims the whole activity window to half opacity while the popup is up; onDismiss() puts
        // it back to 1.
        setBackgroundAlpha(0.5f);
        //在底部显示
        mPopupWindow.showAtLocation(tvToolbarMenu,
                Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Alpha is applied to the activity's window attributes, so it fades the whole screen behind
     * the popup.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // A plain BasePresenter; the requests here are made from the activity itself.
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chart_hpie;
    }

    @Override
    protected void start() {
        setTitle("课程预约统计");
        tvToolbarMsg.setVisibility(View.VISIBLE);
        // The menu text becomes the venue button and also serves as the anchor view for the popup
        // in showPP().
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setOnClickListener(mClickListener);

        manager = new PieChartManager(mPieView);
        manager.setDescription("课程预约统计");

        // Tabs are added before their listener is attached, so no tab event fires here; only the
        // getData() below loads first, with the default period d.
        initView();
        getData();
    }

    /**
     * 数据加载
     */
    private void getData() {
        showDia();
        String url;
        if (mFlag == 1) {
            url = "https://api.erp-demo.example/business/sale/about-count?accesstoken=" + SpUtils.getInstance().getString
                    ("tooken", null) + "&type=" + type;
        } else {
            url = "https://api.erp-demo.example/business/sale/about-count?accesstoken=" + SpUtils.getInstance().getString
                    ("tooken", null) + "&type=" + type;
        }
        // For example, with type w and venue 7 the query ends in &type=w&venue_id=7.
        if (mId != -1) {
            url += "&venue_id=" + mId;
        }
        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                cancelDia();
                checkToken(s);
                // The reply is parsed and drawn only when mFlag is not 1.
                if (mFlag != 1) {
                    PieBean bean = ParseUtils.parseJson(s, PieBean.class);
                    // A null parse result counts as a network error: the total resets to zero, the
                    // chart area is hidden and the no-data image is shown.
                    if (bean == null) {
                        tvToolbarMsg.setText("总计0节");
                        showToast(R.string.net_error);
                        llData.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    } else {
                        // Same acceptance rule as the venue list: code 1 and a non-empty data
                        // list.
                        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                            llData.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            parseBean(bean.getData());
                        } else {
                            tvToolbarMsg.setText("总计0节");
                            showToast("没有相关数据");
                            llData.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 解析结果
     */
    private void parseBean(List<PieBean.DataBean> data) {
        // The three lists are cleared so each reply replaces the previous slices instead of adding
        // to them.
        if (names != null && names.size() > 0) {
            names.clear();
        }
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
        if (colors != null && colors.size() > 0) {
            colors.clear();
        }
        int sum = 0;
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName() + "：" + data.get(i).getCount());
            datas.add(Float.parseFloat(String.valueOf(data.get(i).getCount())));
            // Colours cycle through the five entries of cs: the sixth slice (i = 5) gets cs[0]
            // again and the seventh gets cs[1].
            colors.add(cs[i % cs.length]);
            // Each count is read as a float for its slice size and as an int for the total; for
            // example counts 3, 5 and 2 give a toolbar total of 10.
            sum += Integer.parseInt(data.get(i).getCount());
        }
        tvToolbarMsg.setText("总计" + sum + "节");
        manager.setPieChart(names, datas, colors);
    }

    /**
     * Stays -1 until initView() reads the intent extra.
     */
    private int mFlag = -1;

    private void initView() {
        // Read from the launching intent's flag extra; it decides whether getData() draws replies.
        mFlag = UIUtils.getInt4Intent(this, "flag");
        mTabLayout.addTab(mTabLayout.newTab().setText("日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("周"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月"));
        mTabLayout.addTab(mTabLayout.newTab().setText("季度"));
        mTabLayout.addTab(mTabLayout.newTab().setText("年"));
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * A request is made only when a different tab is selected; reselecting the current tab does
     * nothing.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            checkIndex(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private List<String> names = new ArrayList<>();
    private List<Float> datas = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Palette of five slice colours, used in turn by parseBean().
     */
    private int[] cs = {Color.parseColor("#AA5AFD"), Color.parseColor("#FB8333"), Color.parseColor("#71DC87"),
            Color.parseColor("#FAD358"), Color.parseColor("#7ED1F9")};

    /**
     * Sent as the type query parameter; the default d matches the first tab, which is selected
     * when the page opens.
     */
    private String type = "d";// d--day w--week m--month s--season y--year

    /**
     * Maps the tab position to a period code and reloads, e.g. position 3 sets s; a position
     * outside 0 to 4 changes nothing and makes no request.
     */
    private void checkIndex(int position) {
        switch (position) {
            case 0:
                type = "d";
                getData();
                break;
            case 1:
                type = "w";
                getData();
                break;
            case 2:
                type = "m";
                getData();
                break;
            case 3:
                type = "s";
                getData();
                break;
            case 4:
                type = "y";
                getData();
                break;
        }
    }
}
