/*
 * Shows a horizontal bar chart of either visits per time bucket or counts per card type, fetched
 * from the server for a chosen period and venue. start reads the mode flag before initView builds
 * the period tabs and initChart configures the chart, which then makes the first fetch. getData
 * builds the request from the shared fields mFlag, type and venue_id, turns the response into
 * parallel label and amount lists plus a running total, and hands them to setData. Selecting a tab
 * changes type and refetches. The toolbar button loads venues into a popup, and picking one sets
 * venue_id and refetches.
 */
package com.evletix.erpleader.module.view;

import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.bean.CardTypeBean;
import com.evletix.erpleader.module.view.bean.INClassBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;
import com.evletix.erpleader.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the popup dismiss callback so that the dimmed window is restored however the venue
 * popup closes.
 */
public class ChartBarActivity extends BaseActivity implements PopupWindow.OnDismissListener {


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.hb_chart)
    HorizontalBarChart mChart;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_des)
    TextView  tvDes;
    @BindView(R.id.tv_toolbarMsg)
    TextView tv_toolbarMsg;
    /**
     * Only onTabSelected triggers a reload, so tapping the tab that is already selected does not
     * fetch again.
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

    /**
     * Running totals shown in the toolbar: allAmount is used in entry-count mode and allAmount2 in
     * card-type mode. Each is reset to 0 at the start of its response handling.
     */
    int allAmount = 0;
    int allAmount2 = 0;
    /**
     * Starts empty, so requests send an empty venue_id parameter until a venue is picked in the
     * popup.
     */
    String venue_id = "";

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chart_hbar;
    }

    /**
     * Period code sent as the type parameter. It starts at "d" to match the first tab, which the
     * TabLayout selects when that tab is added.
     */
    private String type = "d";
    /**
     * Stays -1 until start reads it from the intent; any value other than 1 means entry-count
     * mode.
     */
    private int    mFlag = -1;

    @Override
    protected void start() {
        // flag 1是卡种统计，其他是进店数统计
        mFlag = UIUtils.getInt4Intent(this, "flag");
        // The toolbar menu text opens the venue picker, and tv_toolbarMsg shows the total after
        // each load.
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tv_toolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postVenues();
            }
        });
        // initView must run after mFlag is read, because the extra tabs and the title depend on
        // it. initChart goes last because it ends with getData, which also needs mFlag.
        initView();
        initChart();
    }

    private void initChart() {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        XAxis xl = mChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(Typeface.DEFAULT);
        xl.setDrawAxisLine(true);
        xl.setDrawGridLines(false);
        // A granularity of 10 matches the spacing of 10 between bar x positions in setData, so at
        // most one label is placed per bar.
        xl.setGranularity(10f);


        YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(Typeface.DEFAULT);
        yl.setDrawAxisLine(true);
        yl.setDrawGridLines(true);
        // Both value axes start at 0, so bars grow from zero even when every count is large.
        yl.setAxisMinimum(0f);

        YAxis yr = mChart.getAxisRight();
        yr.setTypeface(Typeface.DEFAULT);
        yr.setDrawAxisLine(true);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);

        mChart.setFitBars(true);

        Matrix m = new Matrix();
        m.postScale(0f, 1.5f);
        mChart.getViewPortHandler().refresh(m, mChart, false);

        mChart.animateY(2000);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // The first fetch happens only here, after the chart is configured, using the default "d"
        // period and an empty venue.
        getData();
    }

    /**
     * Shows the progress dialog, picks the endpoint by mode, and handles the reply on success.
     * Only a success callback is supplied here, so no failure path is handled in this method.
     */
    private void getData() {
        showDia();
        String url = null;
        // Card-type mode queries the category count endpoint with per-page=0. Any other flag
        // queries the entry count endpoint. Both send the stored access token, the period code and
        // the venue id.
        if (mFlag == 1) {
            url = "https://api.sample-venue.example/business/operate/category-count?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) + "&type=" +
                    type + "&venue_id=" + venue_id + "&per-page=0";
        } else {
            url = "https://api.sample-venue.example/business/operate/entry-count?accesstoken=" +
                    SpUtils.getInstance().getString("tooken", null) +
                    "&type=" + type + "&venue_id=" + venue_id;
        }
        Log.d("AAAAAAA", "type=" + type + "&venue_id=" + venue_id);
        // analyseResult passes the raw body through unchanged, so onSuccess receives the JSON text
        // and parses it itself.
        OkHttpManager.get(url, this,
                new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.d("TAG", s);
                        cancelDia();
                        // checkToken sees the raw response before any parsing.
                        checkToken(s);
                        if (mFlag == 1) {
                            // The total is reset before parsing, so a response that has no data,
                            // or a non-1 code, shows a total of 0 instead of the previous total.
                            allAmount2 = 0;
                            CardTypeBean chartManageBean = ParseUtils.parseJson(s, CardTypeBean
                                    .class);
                            if (chartManageBean.getCode() == 1) {
                                if (chartManageBean.getData().getItems().size() > 0) {
                                    llData.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    List<String> courseData = new ArrayList<>();
                                    List<String> amountData = new ArrayList<>();
                                    allAmount2 = 0;
                                    for (int i = 0; i < chartManageBean.getData().getItems().size(); i++) {
                                        CardTypeBean.DataBean.ItemsBean dataBean = chartManageBean
                                                .getData().getItems().get(i);
                                        // Items that lack a name or a count are skipped as a pair,
                                        // so both lists stay aligned by index. A count that is not
                                        // an integer string makes Integer.valueOf throw.
                                        if (!StringUtil.isNullOrEmpty(dataBean.getCard_name()) && !StringUtil.isNullOrEmpty(dataBean.getNum())) {
                                            courseData.add(dataBean.getCard_name());
                                            amountData.add(dataBean.getNum());
                                            // Example: counts "3" and "5" give allAmount2 = 8.
                                            allAmount2 += Integer.valueOf(dataBean.getNum());
                                        }
                                    }
                                    Log.d("TAG", courseData.size() + "..");
                                    Log.d("TAG", amountData.size() + ".....");
                                    // Reached when the code is 1 and items exist but every one was
                                    // skipped; the no-data image is shown without a toast.
                                    if (courseData.size() == 0 || amountData.size() == 0) {
                                        llData.setVisibility(View.GONE);
                                        ivNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        String[] array = new String[courseData.size()];
                                        // Because the array is presized to the list length,
                                        // toArray fills and returns that same array.
                                        String[] strings = courseData.toArray(array);
                                        setData(strings, amountData);
                                    }
                                } else {
                                    llData.setVisibility(View.GONE);
                                    showToast("没有相关数据");
                                    ivNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                llData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                                showToast("没有相关数据");
                            }
                        } else {
                            allAmount = 0;
                            INClassBean chartManageBean = ParseUtils.parseJson(s, INClassBean
                                    .class);
                            if (chartManageBean.getCode() == 1) {
                                if (chartManageBean.getData().size() > 0) {
                                    llData.setVisibility(View.VISIBLE);
                                    ivNoData.setVisibility(View.GONE);
                                    List<String> courseData = new ArrayList<>();
                                    List<String> amountData = new ArrayList<>();
                                    allAmount = 0;
                                    for (int i = 0; i < chartManageBean.getData().size(); i++) {
                                        INClassBean.DataBean dataBean = chartManageBean.getData().get(i);
                                        if (!StringUtil.isNullOrEmpty(dataBean.getTime()) && !StringUtil.isNullOrEmpty(dataBean.getCount() + "")) {
                                            courseData.add(dataBean.getTime());
                                            // Counts are stored as float strings, for example 12
                                            // becomes "12.0", which setData later parses with
                                            // Float.parseFloat.
                                            amountData.add(Float.valueOf(dataBean.getCount()) + "");
                                            // The compound assignment narrows back to int after
                                            // adding. Example: allAmount 3 plus 2.5f gives
                                            // (int)5.5 = 5.
                                            allAmount += Float.valueOf(dataBean.getCount());
                                        }
                                    }
                                    if (courseData.size() == 0 || amountData.size() == 0) {
                                        llData.setVisibility(View.GONE);
                                        ivNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        String[] array = new String[courseData.size()];
                                        String[] strings = courseData.toArray(array);
                                        setData(strings, amountData);
                                        setData(strings, amountData);
                                    }
                                } else {
                                    llData.setVisibility(View.GONE);
                                    ivNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                llData.setVisibility(View.GONE);
                                ivNoData.setVisibility(View.VISIBLE);
                                // In entry mode the server's message is shown when the code is not
                                // 1. Card mode shows a fixed no-data toast instead.
                                showToast(chartManageBean.getMessage());
                            }
                        }
                        if (mFlag == 1) {
                            // Runs for every response, whichever branch handled it, so the toolbar
                            // always reflects the latest load.
                            tv_toolbarMsg.setText("总计" + Integer.parseInt(allAmount2 + "") + "人");
                        } else {
                            tv_toolbarMsg.setText("总计" + Integer.parseInt(allAmount + "") + "人");
                        }

                    }
                });
    }

    /**
     * Day, week and month tabs are always added. Quarter and year tabs are added only in card-type
     * mode, along with a different title. The listener is attached after all tabs exist, so the
     * automatic first-tab selection does not cause a second fetch.
     */
    private void initView() {
        setTitle("到店人数统计");
        tvDes.setText("单位(人)");
        mTabLayout.addTab(mTabLayout.newTab().setText("日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("周"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月"));
        if (mFlag == 1) {
            setTitle("到店卡种统计");
            mTabLayout.addTab(mTabLayout.newTab().setText("季度"));
            mTabLayout.addTab(mTabLayout.newTab().setText("年"));
        }
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Tab positions 0 to 4 map to the codes d, w, m, s and y, and each refetches with the current
     * venue. Positions 3 and 4 exist only in card-type mode.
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
            default:
                break;
        }
    }

    /**
     * Places bar i at x = i * 10 and installs a label formatter that maps x back to the label
     * index. Example: with 3 labels, x = 20 gives index 2 and its label, while x = 30 or more
     * gives null. courseData and amountData must have at least equal length, since amountData is
     * indexed by courseData's positions.
     */
    private void setData(final String[] courseData, List<String> amountData) {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // One axis label is requested per bar.
        xAxis.setLabelCount(courseData.length);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 10 * courseData.length) {
                    return null;
                } else {
                    return courseData[((int) (value / 10))];
                }
            }
        });

        float barWidth;
        float spaceForBar;
        // A width of 9 inside each 10-unit slot leaves a gap of 1 between bars.
        barWidth = 9f;
        spaceForBar = 10f;
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        for (int i = 0; i < courseData.length; i++) {
            float val = 0f;
            // An empty amount draws a zero-height bar instead of being parsed.
            if (!StringUtil.isNullOrEmpty(amountData.get(i))) {
                val = Float.parseFloat(amountData.get(i));
            }
            // Each entry carries the launcher icon, but icon drawing is turned off when the data
            // set is first created.
            yVals1.add(new BarEntry(i * spaceForBar, val, getResources().getDrawable(R.mipmap
                    .ic_launcher)));
        }

        BarDataSet set1;

        // When the chart already holds a data set, its first set gets the new entries, so its
        // legend label and its color carry over. A new BarData object still wraps it so that text
        // size and bar width are applied again.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(Typeface.DEFAULT);
            // The daily period uses a width of 0.9, a tenth of the 10-unit slot, so its bars are
            // thin. Every other period uses 9.
            if (type == "d") {
                data.setBarWidth(0.9f);
            } else {
                data.setBarWidth(barWidth);
            }
            mChart.setData(data);
            mChart.notifyDataSetChanged();
        } else {
            if (mFlag == 1) {
                // The legend label follows the mode and is set only when the set is first created.
                set1 = new BarDataSet(yVals1, "到店卡种统计");
            } else {
                set1 = new BarDataSet(yVals1, "到店人数统计");
            }


            set1.setDrawIcons(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(Typeface.DEFAULT);
            if (type == "d") {
                data.setBarWidth(0.9f);
            } else {
                data.setBarWidth(barWidth);
            }
            mChart.setData(data);
            mChart.notifyDataSetChanged();
        }
        // The color is applied in both branches, and invalidate redraws the chart with the new
        // data.
        set1.setColor(getResources().getColor(R.color.color_4F65A3));
        mChart.invalidate();
    }

    /**
     * Fetches the organization's venues with the stored token. A response that fails to parse
     * shows a network-error toast. A code of 1 with a non-empty list opens the picker; anything
     * else shows a no-data toast.
     */
    private void postVenues() {
        showDia();
        OkHttpManager.get("https://api.sample-venue.example/business/organization/venues" +
                        "?accesstoken=" +
                        SpUtils.getInstance().getString("tooken", null),
                this, new OkHttpManager.OnResponse<String>() {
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
                        } else {
                            if (bean.getCode() == 1 && bean.getData() != null && bean.getData()
                                    .size() > 0) {
                                notifyView(bean.getData());
                            } else {
                                showToast("没有相关数据");
                            }
                        }
                    }
                });
    }

    private PopupWindow                       mPopupWindow;
    private RecyclerView                      mRvContent;
    private SelectCGAdapter                   mRvAdapter;
    private List<SelectCGBean.DataBean>       beanList      = new ArrayList<>();

    /**
     * beanList is the same list object the adapter was built with, so it is refilled in place. The
     * adapter is notified only once the popup exists, because the adapter is created in
     * initPPView.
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
     * The popup is built lazily on first use. The window is dimmed to half alpha before showing
     * and restored in onDismiss.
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
     * Called for every kind of dismissal: the back key, a touch outside, or a venue selection
     * through disPP.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }

    /**
     * Changes the alpha of the whole activity window, not only the popup's area.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * A focusable popup with a background drawable, here transparent color 0, lets touches outside
     * dismiss it. The key listener on the content view closes it on back. The list uses the shared
     * beanList and a vertical layout.
     */
    private void initPPView() {
        View contentview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate
                (R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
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
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(ChartBarActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    /**
     * The click position indexes beanList, whose item id becomes venue_id. The data is then
     * refetched with the current period before the popup is dismissed.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener
            () {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view,
                                      int position) {
            venue_id = String.valueOf(beanList.get(position).getId());
            getData();
            disPP();
        }
    };
}
