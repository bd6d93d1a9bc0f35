/*
 * Shows a horizontal bar chart of either class counts (flag 1) or sales totals (any other flag),
 * loaded from the server for a period picked by tabs and, optionally, a venue picked from a popup
 * list. start reads the flag, builds the tabs, sets up the chart and triggers the first load. Each
 * tab change or venue pick rewrites the shared type or venue_id field and calls getData again.
 * getData parses the reply according to the flag, switches between the data and no-data views,
 * writes a total into the toolbar and passes labels and values to setData. The venue popup is
 * built once and keeps showing the same beanList.
 */
package com.evletix.erpleader.module.view;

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
import com.evletix.erpleader.module.view.bean.InClassChartBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.module.view.bean.SellInfoBean;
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

//水平柱状图
public class ChartHBarActivity extends BaseActivity implements PopupWindow.OnDismissListener{

    @BindView(R.id.hb_chart)
    HorizontalBarChart mChart;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.tv_toolbarMsg)
    TextView tv_toolbarMsg;
    /**
     * Only a new selection triggers a reload; tapping the tab that is already selected does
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
/**
 * Sum of every sale amount in the latest sales reply, shown in the toolbar in yuan; reset at the
 * start of each reply.
 */
float allAmount=0;
    /**
     * Sum of every class count in the latest class-count reply, shown in the toolbar as lessons;
     * reset at the start of each reply.
     */
    int allAmount2=0;
    /**
     * Starts empty and is sent that way until a venue is picked from the popup; after that, the
     * picked id goes with every later request.
     */
    String venue_id="";
    /**
     * Period code sent as the type parameter, set by checkIndex; "d" matches tab 0, the tab that
     * is selected first.
     */
    private String type = "d";
    /**
     * Stays -1 until start reads the intent extra; 1 selects the class-count request and parsing,
     * and any other value selects sales.
     */
    private int mFlag = -1;
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chart_hbar;
    }

    @Override
    protected void start() {
        // Must be read before initView and initChart, because both branch on it and initChart ends
        // by calling getData.
        mFlag = UIUtils.getInt4Intent(this, "flag");
        tvToolbarMenu.setVisibility(View.VISIBLE);
tv_toolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("场馆");
        tvToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postVenues();
            }
        });
        // initView adds the tabs before it registers the listener, so the automatic selection of
        // the first tab fires no callback; the first load comes from initChart instead.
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

        //x轴
        XAxis xl = mChart.getXAxis();
        //x轴位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(Typeface.DEFAULT);
        //设置x轴是否显示
        xl.setDrawAxisLine(true);

        //是否绘制竖线
        xl.setDrawGridLines(false);
        //取决于我们想要显示x的最小距离，防止标签的重叠。
        xl.setGranularity(10);

        //y轴
        YAxis yl = mChart.getAxisLeft();
        yl.setTypeface(Typeface.DEFAULT);
        yl.setDrawAxisLine(true);
        //绘制与y轴对应的刻度竖线
        yl.setDrawGridLines(true);

        //这边最小为0
        yl.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        YAxis yr = mChart.getAxisRight();
        yr.setTypeface(Typeface.DEFAULT);
        yr.setDrawAxisLine(true);
        //绘制与y轴对应的刻度竖线
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // Pads the value range by half a bar on each side so the first and last bars are not cut
        // off.
        mChart.setFitBars(true);
        // Runs a 2000 ms grow-in animation along the value axis; it is set only here, during
        // setup.
        mChart.animateY(2000);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // Called last so that every axis and legend setting is in place before the first data is
        // applied.
        getData();

    }

    private void getData() {
        // Shows the progress dialog; only onSuccess closes it again.
        showDia();
        String url = "";
        //设置请求参数判断是上课量还是销售额
        if (mFlag == 1) {
            // Both requests carry the stored token and the current type and venue_id, so other
            // methods choose what gets loaded by setting those fields before calling getData.
            url = "https://api.fitness-erp.example/business/coach/count?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=" + type+"&venue_id="+venue_id;
        } else {
            url = "https://api.fitness-erp.example/business/sale/count?accesstoken=" + SpUtils.getInstance().getString("tooken", null) + "&type=" + type+"&venue_id="+venue_id;
        }

        OkHttpManager.get(url, this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                Log.d("TAG", response);
                cancelDia();
                // The token in the reply is checked before any parsing or view changes.
                checkToken(response);
                // Both totals are cleared so that a reply's total is never added to the previous
                // one, and an empty reply shows 0.
                allAmount=0;
                allAmount2=0;
                //判断是哪种类型
                //上课量
                if (mFlag == 1) {
                    InClassChartBean chartManageBean = ParseUtils.parseJson(response, InClassChartBean.class);
                    //接口回调判断
                    if (chartManageBean.getCode() == 1) {
                        if(chartManageBean.getData().size()>0) {
                            llData.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            String[] courses=new String[chartManageBean.getData().size()];
                            List<String> amounts=new ArrayList<>();
                            allAmount2=0;
                            for (int i = 0; i < chartManageBean.getData().size(); i++) {
                                InClassChartBean.DataBean dataBean = chartManageBean.getData().get(i);
                                courses[i]=dataBean.getName();
                                amounts.add(dataBean.getNum());
                                // Each num must be an integer string for Integer.valueOf; for
                                // example, nums "3" and "5" give allAmount2 = 8.
                                allAmount2+=Integer.valueOf(dataBean.getNum());
                            }
                            if(courses.length!=0&&amounts.size()!=0) {
                                setData(courses, amounts);
                            }
                        }
                        else{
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
                    SellInfoBean chartManageBean = ParseUtils.parseJson(response, SellInfoBean.class);
                    //接口回调判断
                    if (chartManageBean.getCode() == 1) {
                        if(chartManageBean.getData().size()>0) {
                            llData.setVisibility(View.VISIBLE);
                            ivNoData.setVisibility(View.GONE);
                            String[] courses=new String[chartManageBean.getData().size()];
                            List<String> amounts=new ArrayList<>();
                            allAmount=0;
                            for (int i = 0; i < chartManageBean.getData().size(); i++) {
                                SellInfoBean.DataBean dataBean = chartManageBean.getData().get(i);
                                courses[i]=dataBean.getDate();
                                // Amounts travel to setData as strings and are parsed back to
                                // float there.
                                amounts.add(Float.valueOf(dataBean.getSum())/1000*1000+"");
                                allAmount+=Float.valueOf(dataBean.getSum());
                            }
                            if(courses.length!=0&&amounts.size()!=0) {
                                setData(courses, amounts);
                            }
                        }
                        else{
                            llData.setVisibility(View.GONE);
                            ivNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llData.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                        // On a failure code, the sales view shows the server's own message, while
                        // the class-count view shows a fixed text.
                        showToast(chartManageBean.getMessage());
                    }
                }
                // Runs whatever the outcome, so a failed or empty reply still shows the reset
                // total, e.g. "总计0元".
                if (mFlag == 1) {
                    tv_toolbarMsg.setText("总计"+allAmount2+"节");
                }
                else{
                    tv_toolbarMsg.setText("总计"+allAmount+"元");
                }
            }
        });
    }

    private void initView() {
        setTitle("销售额统计");
        tvDes.setText("金额(元)");
        // The tab order must match the positions handled in checkIndex: 0 day, 1 week, 2 month, 3
        // quarter, 4 year.
        mTabLayout.addTab(mTabLayout.newTab().setText("日"));
        mTabLayout.addTab(mTabLayout.newTab().setText("周"));
        mTabLayout.addTab(mTabLayout.newTab().setText("月"));
        mTabLayout.addTab(mTabLayout.newTab().setText("季度"));
        mTabLayout.addTab(mTabLayout.newTab().setText("年"));

        //如果是上课量统计进来
        if (mFlag == 1) {
            setTitle("上课量统计");
            tvDes.setText("单位：节");
        }

        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
    }

    //判断日周月季度年
    private void checkIndex(int position) {
        // Each case stores the period code and then reloads; a position outside 0 to 4 changes
        // nothing.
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

    /**
     * amountData must have at least as many items as courseData, because index i of both is read
     * for each label.
     */
    private void setData(final String[] courseData, List<String> amountData) {
        XAxis xAxis = mChart.getXAxis();
        //设置x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //显示侧边线
        xAxis.setDrawAxisLine(true);
        //设置不竖向显示线
        xAxis.setDrawGridLines(false);
        //设置显示条数
        xAxis.setLabelCount(courseData.length);

        //格式化
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if(value>=courseData.length*10)return null;
                return courseData[(int) (value / 10)];
            }
        });


        // A width of 9 inside each 10-unit slot leaves a gap of 1 unit between bars.
        float barWidth = 9f;
        float spaceForBar = 10f;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        //准备数据
        for (int i = 0; i < courseData.length; i++) {
             float val = 0;
            // A null or empty amount draws a bar of height 0 instead of being skipped, which keeps
            // each bar aligned with its label.
            if(!StringUtil.isNullOrEmpty(amountData.get(i)))
             val = Float.parseFloat(amountData.get(i));
            //创建实体
            yVals1.add(new BarEntry(i * spaceForBar, val, getResources().getDrawable(R.mipmap.ic_launcher)));
        }
        BarDataSet set1;

        //显示图表
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(Typeface.DEFAULT);
            // The day period uses a bar width of 0.9, while the other periods use 9 and nearly
            // fill their 10-unit slot.
            if (type == "d") {
                data.setBarWidth(0.9F);
            }
            else{
                data.setBarWidth(barWidth);
            }
            mChart.setData(data);
            mChart.notifyDataSetChanged();
        } else {
            //先判断是哪个页面
            if (mFlag == 1) {
                set1 = new BarDataSet(yVals1, "上课量统计");
            } else {
                set1 = new BarDataSet(yVals1, "销售额统计");
            }
            set1.setDrawIcons(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(Typeface.DEFAULT);
            if (type == "d") {
                data.setBarWidth(0.9F);
            }
            else{
                data.setBarWidth(barWidth);
            }
            mChart.setData(data);
            mChart.notifyDataSetChanged();
        }
        // The colour is applied after either branch, so a new or reused set always ends up with
        // it, and invalidate then redraws.
        set1.setColor(getResources().getColor(R.color.color_4F65A3));
        mChart.invalidate();
    }

    private RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;
    private PopupWindow mPopupWindow;
    /**
     * The adapter is built with this very list, so notifyView refills it in place instead of
     * replacing it, which keeps the adapter in sync.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();
    /**
     * Fetches the venue list again on every tap of the toolbar menu, then opens the popup with the
     * result.
     */
    private void postVenues() {
        showDia();

        OkHttpManager.get("https://api.fitness-erp.example/business/organization/venues?accesstoken=" + SpUtils.getInstance().getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                cancelDia();
                checkToken(response);
                SelectCGBean bean = ParseUtils.parseJson(response, SelectCGBean.class);
                // A reply that cannot be parsed shows the network error toast and opens no popup.
                if (bean == null) {
                    showToast(R.string.net_error);
                } else {
                    if (bean.getCode() == 1) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            notifyView(bean.getData());
                        } else {
                            showToast("没有相关数据");
                        }
                    } else {
                        showToast("没有相关数据");
                    }
                }
            }


        });
    }

    private void notifyView(List<SelectCGBean.DataBean> items) {
        // The adapter exists only once the popup has been built, which is why the refresh is
        // guarded by mPopupWindow and not by the adapter.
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
        // The popup and its list are built lazily on first use and then reused for every later
        // display.
        if (mPopupWindow == null) {
            initPPView();
        }
        // The window is dimmed to half opacity here; onDismiss, registered as the popup's dismiss
        // listener in initPPView, sets it back to 1.
        setBackgroundAlpha(0.5f);  //设置屏幕透明度
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    //  在dismiss中恢复透明度
    public void onDismiss() {
        setBackgroundAlpha(1);
    }

    //设置屏幕透明度
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    //初始化
    private void initPPView() {
        // Inflated with no parent, because the popup window holds this view.
        View contentview = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, with a background drawable set, lets a tap outside the
        // popup close it, and that close also goes through onDismiss.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        // Back is caught on the popup's content view so that it closes the popup instead of
        // leaving the activity.
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    handled = true;
                }
                return handled;
            }
        });

        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        // Item clicks are picked up through a touch listener on the list, not through the adapter.
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
             // The position indexes beanList, the same list the adapter shows. getData then
             // reloads with the new venue and the current period before the popup closes.
             venue_id = String.valueOf(beanList.get(position).getId());
            getData();
            disPP();
        }
    };
}
