/*
 * Shows a pie chart of sales totals grouped by position, for a chosen time period and an optional
 * venue. start sets up the toolbar, the chart manager and five period tabs, then loads the data.
 * Selecting a tab sets type and reloads. The toolbar menu fetches the venue list and shows it in a
 * bottom popup; picking a venue stores mId, reloads and closes the popup. getData builds its
 * request from the stored token, type and mId, and parseBean fills the name, value and colour
 * lists that go to PieChartManager. While the popup is open the whole window is dimmed to half
 * alpha, and onDismiss restores it.
 */
package com.evletix.erpleader.module.view;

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
import com.evletix.erpleader.module.view.bean.SalePositionBean;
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

public class ChartYYActivity extends BaseActivity implements PopupWindow.OnDismissListener {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.pie_view)
    PieChart mPieView;
    private PopupWindow mPopupWindow;

    /**
     * Toolbar menu handler: requests the venue list with the stored token and hands a non-empty
     * result to notifyView, which opens the venue popup.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showDia();
            OkHttpManager.get("https://api.fitness-erp.example/business/organization/venues?accesstoken=" +
                            SpUtils.getInstance().getString("tooken", null),
                    ChartYYActivity.this, new OkHttpManager.OnResponse<String>() {
                        @Override
                        public String analyseResult(String result) {
                            return result;
                        }

                        @Override
                        public void onSuccess(String s) {
                            cancelDia();
                            checkToken(s);
                            // A null bean counts as a network or parse failure; only code 1 with a
                            // non-empty list opens the popup, and any other reply just shows a
                            // toast.
                            SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                            if (bean == null) {
                                showToast(R.string.net_error);
                            } else if (bean.getCode() == 1 && bean.getData() != null &&
                                    bean.getData().size() > 0) {
                                notifyView(bean.getData());
                            } else {
                                showToast("没有相关数据");
                            }
                        }
                    });

        }
    };

    private RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    /**
     * Backing list of the popup adapter; notifyView clears and refills it in place so the adapter
     * keeps the same reference.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();
    /**
     * The position indexes beanList, so the chosen venue's id becomes the filter for the next
     * getData before the popup is closed.
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            mId = beanList.get(position).getId();
            getData();
            disPP();
        }
    };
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
    PieChartManager manager;
    /**
     * -1 means no venue filter; getData appends venue_id only when this differs from -1.
     */
    int mId = -1;
    /**
     * names, datas and colors are parallel lists: index i in each describes the same position
     * entry.
     */
    private List<String> names = new ArrayList<>();
    private List<Float> datas = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Five slice colours; parseBean reuses them in order once there are more than five entries.
     */
    private int[] cs = new int[]{
            Color.parseColor("#AA5AFD"), Color.parseColor("#FB8333"),
            Color.parseColor("#71DC87"), Color.parseColor("#FAD358"),
            Color.parseColor("#7ED1F9")};

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down so it is not left showing over a
        // destroyed window.
        disPP();
        super.onDestroy();
    }

    /**
     * Built lazily on the first showPP. The content view is made focusable so its key listener
     * receives the back key and can close the popup.
     */
    private void initPPView() {
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        // A background drawable (fully transparent colour 0) is set so that outside touches and
        // the back key reach the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        // The adapter wraps beanList itself, so later in-place updates appear after
        // notifyDataSetChanged.
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);

        // This library's OnItemClickListener is a RecyclerView item touch listener, so it is
        // attached with addOnItemTouchListener rather than set on the adapter.
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1);
    }

    /**
     * The adapter is only notified when the popup already exists; on the first call the adapter
     * does not exist yet, and showPP creates it over the already filled list.
     */
    private void notifyView(List<SelectCGBean.DataBean> items) {
        if (beanList != null && beanList.size() > 0) beanList.clear();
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
        setBackgroundAlpha(0.5f);
        // The toolbar menu view serves only as the anchor for the window token; Gravity.BOTTOM
        // places the popup at the bottom of the screen.
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the popup is shown and 1 again in
     * onDismiss.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chart_hpie;
    }

    /**
     * The chart manager must exist before getData, because parseBean draws through it. initView
     * adds the tab listener only after the tabs exist, so the automatic selection of the first tab
     * does not send a request; this getData loads the default "d" period.
     */
    @Override
    protected void start() {
        setTitle("员工业绩统计");
        tvToolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setOnClickListener(mClickListener);
        manager = new PieChartManager(mPieView);
        manager.setDescription("员工业绩统计");
        initView();
        getData();
    }

    /**
     * Example: type "w" and mId 7 give a URL ending in "&type=w&venue_id=7"; with mId -1 the
     * venue_id parameter is left out.
     */
    private void getData() {
        showDia();
        String url;
        if (mFlag == 1)
            url = "https://api.fitness-erp.example/business/sale/position?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) + "&type=" + type;
        else
            url = "https://api.fitness-erp.example/business/sale/position?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) + "&type=" + type;

        if (mId != -1)
            url += "&venue_id=" + mId;
        OkHttpManager.get(url,
                this, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        cancelDia();
                        checkToken(s);
                        // The reply is parsed only when mFlag is not 1; with flag 1 the dialog is
                        // dismissed and the views stay as they were.
                        if (mFlag != 1) {
                            SalePositionBean bean = ParseUtils.parseJson(s, SalePositionBean.class);
                            // On a null bean or an empty reply the total is reset, the data layout
                            // is hidden and the no-data image is shown.
                            if (bean == null) {
                                tvToolbarMsg.setText("总计0元");
                                showToast(R.string.net_error);
                                llData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            } else if (bean.getCode() == 1 && bean.getData() != null &&
                                    bean.getData().size() > 0) {
                                llData.setVisibility(View.VISIBLE);
                                ivNoData.setVisibility(View.GONE);
                                parseBean(bean.getData());
                            } else {
                                tvToolbarMsg.setText("总计0元");
                                showToast("没有相关数据");
                                llData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Example: entries with sums 120 and 80.5 give names "position：120" and "position：80.5",
     * values 120f and 80.5f, colours cs[0] and cs[1], and the total text "总计200.5元". Both numeric
     * conversions parse the sum as text, so a sum that is not a number throws
     * NumberFormatException.
     */
    private void parseBean(List<SalePositionBean.DataBean> data) {
        if (names != null && names.size() > 0) names.clear();
        if (datas != null && datas.size() > 0) datas.clear();
        if (colors != null && colors.size() > 0) colors.clear();
        // The total is a float, so its text keeps a decimal part, for example "200.0".
        float sum = 0;
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getPosition() + "：" + data.get(i).getSum());
            datas.add(Float.parseFloat(
                    String.valueOf(data.get(i).getSum())));
            // 颜色不够时循环使用
            colors.add(cs[i % cs.length]);
            sum += Float.valueOf(data.get(i).getSum());
        }
        tvToolbarMsg.setText("总计" + sum + "元");
        manager.setPieChart(names, datas, colors);
    }

    /** 类型    默认为“今日d” */
    private String type = "d";
    /** 标识，为1时不解析结果 */
    private int mFlag = -1;
    /**
     * Tab positions 0 to 4 map in checkIndex to the types d, w, m, s and y; flag is read from the
     * intent before any reply is handled.
     */
    private void initView() {
        mFlag = UIUtils.getInt4Intent(this, "flag");
        mTabLayout.addTab(mTabLayout.newTab().setText("日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("周"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月"));
        mTabLayout.addTab(mTabLayout.newTab().setText("季度"));
        mTabLayout.addTab(mTabLayout.newTab().setText("年"));
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * A position outside 0 to 4 leaves type unchanged and sends no request.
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
