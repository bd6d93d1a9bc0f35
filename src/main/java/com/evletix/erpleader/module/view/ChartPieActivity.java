/*
 * Shows a pie chart of class counts per member for a chosen date range and optional venue. Two
 * labels open one shared date picker, and timeType tells dataSet which end of the range the picked
 * day updates, after checking it against the other end. The toolbar "确定" button calls initData,
 * which requests the counts and, on success, hands them to parseBean to fill the chart. The venues
 * label fetches a venue list into a bottom popup, and tapping an item stores its id in venue_id
 * for the next request. start runs once, sets both ends to today and loads the first chart.
 */
package com.evletix.erpleader.module.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.bean.PieBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.mpandroid.PieChartManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.PieChart;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartPieActivity extends BaseActivity implements PopupWindow.OnDismissListener {
    TextView tvStart;
    TextView tvEnd;
    @BindView(R.id.pie_view)
    PieChart mPieView;
    @BindView(R.id.tv_venues)
    TextView tvVenues;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    PieChartManager manager;
    /**
     * Empty until a venue is tapped in the popup, so the first request sends an empty venue_id.
     */
    String venue_id = "";
    private PopupWindow mPopupWindow;

    DatePickerDialog mPickerDialog;

    private int timeType = -1;//0:开始。1：结束
    /**
     * Stamp string from DateUtil.dateToStamp, used only to compare against end and to check that a
     * start exists; the request sends strStart instead.
     */
    private String start;
    private String strStart;//开始日期
    /**
     * Stamp counterpart of start, compared against it in dataSet and checked for emptiness in
     * initData.
     */
    private String end;
    private String strEnd;//结束日期

    /**
     * names, datas and colors are parallel lists that parseBean rebuilds for each response: one
     * label, slice value and color per entry.
     */
    private List<String> names = new ArrayList<>();
    private List<Float> datas = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    /**
     * Palette that parseBean cycles through by index, so a sixth entry reuses the first color.
     */
    private int[] cs = {
            Color.parseColor("#AA5AFD"),
            Color.parseColor("#FB8333"),
            Color.parseColor("#71DC87"),
            Color.parseColor("#FAD358"),
            Color.parseColor("#7ED1F9")};
    private RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;

    /**
     * Same list instance is handed to SelectCGAdapter, so notifyView refills it in place rather
     * than replacing it.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent mainComponent) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chart_round;
    }

    @Override
    protected void start() {
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("确定");
        tvToolbarMsg.setVisibility(View.VISIBLE);
        tvToolbarMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        manager = new PieChartManager(mPieView);
        manager.setDescription("会员上课统计");

        setTitle("会员上课统计");

        tvStart = (TextView) findViewById(R.id.ll_start);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 0;
                showTimeSelect();
            }
        });

        tvEnd = (TextView) findViewById(R.id.ll_end);
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showTimeSelect();
            }
        });

        tvVenues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postVenues();
            }
        });

        // If either stamp fails to parse, it stays null and initData shows the "please pick a
        // start/end" toast instead of sending a request.
        try {
            start = DateUtil.dateToStamp(DateUtil.getCurrentDates());
            end = DateUtil.dateToStamp(DateUtil.getCurrentDates());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        strStart = DateUtil.getCurrentDates();
        strEnd = DateUtil.getCurrentDates();
        tvStart.setText(strStart);
        tvEnd.setText(strEnd);

        // Loads today's counts with no venue filter as soon as the screen opens.
        initData();
    }

    /**
     * show Time Select dialog
     */
    private void showTimeSelect() {
        // One dialog is built lazily, starting on the current day, and reused for both ends; the
        // callback reads timeType at the moment a date is set.
        if (mPickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            mPickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    dataSet(year, month, dayOfMonth);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        mPickerDialog.show();
    }

    /**
     * 日期设置后逻辑设置
     *
     * @param year       年
     * @param month      月
     * @param dayOfMonth 日
     */
    private void dataSet(int year, int month, int dayOfMonth) {
        try {
            // DatePicker months are zero-based, so month 0 becomes "1"; the day string is
            // converted to a stamp so it can be compared numerically with the other end.
            String result = DateUtil.dateToStamp(String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth));
            if (timeType == 0) {
                // A start later than the current end is rejected with a toast, and start, strStart
                // and the label all stay unchanged.
                if (!TextUtils.isEmpty(end) && Long.parseLong(result) > Long.parseLong(end)) {
                    showToast("开始日期不得大于结束日期");
                    return;
                } else {
                    start = result;
                }
            } else {
                // Same check the other way: an end earlier than start is rejected. Equal stamps
                // pass, so a one-day range is allowed.
                if (!TextUtils.isEmpty(start) && Long.parseLong(result) < Long.parseLong(start)) {
                    showToast("结束日期不得小于开始日期");
                    return;
                } else {
                    end = result;
                }
            }
            // The display string is built the same way as the stamp input, without zero padding,
            // and becomes the value sent in the request.
            if (timeType == 0) {
                strStart = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth);
                tvStart.setText(strStart);
            } else if (timeType == 1) {
                strEnd = String.valueOf(year) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(dayOfMonth);
                tvEnd.setText(strEnd);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        // Both stamps must be set; they are null only if parsing failed in start.
        if (TextUtils.isEmpty(start)) {
            showToast("请先选择开始时间");
        } else if (TextUtils.isEmpty(end)) {
            showToast("请先选择结束时间");
        } else {
            showDia();
            Log.d("TAG", "https://api.studio-host.example/business/operate/class-count?start=" + strStart
                    + "&end=" + strEnd + "&venue_id=" + venue_id);
            OkHttpManager.get("https://api.studio-host.example/business/operate/class-count?accesstoken=" + SpUtils.getInstance().
                            getString("tooken", null) + "&start=" + strStart + "&end=" + strEnd + "&venue_id=" + venue_id
                    , this, new OkHttpManager.OnResponse<String>() {
                        @Override
                        public String analyseResult(String result) {
                            return result;
                        }

                        @Override
                        public void onSuccess(String response) {
                            cancelDia();
                            // The token check runs before parsing, on every response.
                            checkToken(response);
                            PieBean bean = ParseUtils.parseJson(response, PieBean.class);
                            if (bean != null) {
                                // Only code 1 with at least one entry shows the chart; any other
                                // reply switches to the no-data image and resets the toolbar total
                                // to zero.
                                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                                    ivNoData.setVisibility(View.GONE);
                                    mPieView.setVisibility(View.VISIBLE);
                                    parseBean(bean.getData());
                                } else {
                                    tvToolbarMsg.setText("共计0节");
                                    showToast("没有相关数据");
                                    ivNoData.setVisibility(View.VISIBLE);
                                    mPieView.setVisibility(View.GONE);
                                }
                            } else {
                                tvToolbarMsg.setText("共计0节");
                                ivNoData.setVisibility(View.VISIBLE);
                                mPieView.setVisibility(View.GONE);
                                showToast(R.string.net_error);
                            }
                        }
                    });
        }
    }

    private void postVenues() {
        showDia();
        OkHttpManager.get("https://api.studio-host.example/business/organization/venues?accesstoken=" + SpUtils.getInstance().
                getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                cancelDia();
                checkToken(response);
                SelectCGBean bean = ParseUtils.parseJson(response, SelectCGBean.class);
                if (bean == null) {
                    showToast(R.string.net_error);
                } else if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    notifyView(bean.getData());
                } else {
                    showToast("没有相关数据");
                }
            }
        });
    }

    private void notifyView(List<SelectCGBean.DataBean> items) {
        // Clearing in place keeps the adapter's list reference valid.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
        }
        beanList.addAll(items);
        // The adapter exists only after initPPView has run, so before the first popup there is
        // nothing to notify and showPP builds it from the filled list.
        if (mPopupWindow != null) {
            mRvAdapter.notifyDataSetChanged();
        }
        showPP();
    }

    private void showPP() {
        if (mPopupWindow == null) {
            initPPView();
        }
        // The screen is dimmed while the popup shows; onDismiss restores full opacity.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void initPPView() {
        View contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        //创建PopupWindow
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);// 取得焦点
        mPopupWindow.setOutsideTouchable(true);//注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //进入退出的动画
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        // The back key closes the popup and is consumed, so it does not also leave the activity.
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean res = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    res = true;
                }
                return res;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        // Item taps come through this touch listener rather than through the adapter.
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes beanList, which is the adapter's own list, so it matches the
            // row tapped. The new venue is used only when the toolbar button requests data again.
            venue_id = String.valueOf(beanList.get(position).getId());
            disPP();
        }
    };

    /**
     * Rebuilds the chart from one response. For counts 3 and 0, labels become "name：3" and
     * "name：0", slice values 4 and 1, and the total is 3. Adding one to each slice keeps
     * zero-count entries visible as slices.
     */
    private void parseBean(List<PieBean.DataBean> data) {
        int allCount = 0;
        if (names != null && names.size() > 0) {
            names.clear();
        }
        if (datas != null && datas.size() > 0) {
            datas.clear();
        }
        if (colors != null && colors.size() > 0) {
            colors.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getName() + "：" + data.get(i).getCount());
            datas.add(Float.parseFloat(String.valueOf(data.get(i).getCount())) + 1);
            // 颜色循环使用
            colors.add(cs[i % cs.length]);
            try {
                // A count that Integer.valueOf cannot parse is left out of the total; its label
                // and slice are still added.
                allCount += Integer.valueOf(data.get(i).getCount());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        tvToolbarMsg.setText("共计" + allCount + "节");
        // A total of zero hides the chart even when entries exist, for example when every count is
        // 0.
        if (allCount != 0) {
            manager.setPieChartText(names, datas, colors, "共计" + allCount + "节");
        } else {
            tvToolbarMsg.setText("共计0节");
            showToast("没有相关数据");
            ivNoData.setVisibility(View.VISIBLE);
            mPieView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.5 dimming applied in showPP, however the popup was closed.
        setBackgroundAlpha(1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Alpha on the window's layout params fades the whole activity window, not a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0 - 1.0
        getWindow().setAttributes(lp);
    }
}
