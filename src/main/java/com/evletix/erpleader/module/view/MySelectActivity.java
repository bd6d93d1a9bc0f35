/*
 * Drives a filter screen whose logic lives in an injected presenter. Button clicks are forwarded
 * to the presenter, and the presenter calls back into the view methods here to show a date picker,
 * hide filter rows, fill and show a list popup, set the chosen texts and return the result.
 * start() puts the current date into the start, end and date fields and builds the popup before
 * any presenter call can ask for it. The popup list and its adapter share one beanList, which
 * notifyLocation refills in place. Showing the popup dims the window to half opacity, and
 * onDismiss restores it.
 */
package com.evletix.erpleader.module.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.MySelectContract;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MySelectActivity extends BaseActivity implements MySelectContract.View, PopupWindow.OnDismissListener {

    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvTyle;
    @BindView(R.id.tv_pay_why)
    TextView tvPayWhy;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_pay_why)
    LinearLayout llPayWhy;
    @BindView(R.id.ll_pay_style)
    LinearLayout llPayStyle;

    @Inject
    MySelectContract.Presenter presenter;

    private DatePickerDialog mPickerDialog;
    private PopupWindow mPopupWindow;
    private RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;
    /**
     * Reads beanList at click time, so position indexes the same list the adapter renders; the
     * clicked row's id and name go to the presenter.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            presenter.itemPPClick(beanList.get(position).getId(), beanList.get(position).getName());
        }
    };
    /**
     * Passed by reference to SelectCGAdapter in initPPView, so it must be changed in place rather
     * than reassigned, or the adapter would keep showing the old list.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        // build.inject fills the presenter field before it is returned, so the base class receives
        // the injected instance rather than null.
        build.inject(this);
        return presenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_time_select;
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_click, R.id.tv_cancel, R.id.tv_location, R.id.tv_date, R.id.tv_type, R.id.tv_pay_why, R.id.tv_pay_style})
    public void onViewClicked(View view) {
        // Every case but cancel only forwards to the presenter; cancel closes the screen directly
        // without setting a result here.
        switch (view.getId()) {
            case R.id.tv_start:
                presenter.clickTimeStart();
                break;
            case R.id.tv_end:
                presenter.clickTimeEnd();
                break;
            case R.id.tv_click:
                presenter.click();
                break;
            case R.id.tv_cancel:
                close();
                break;
            case R.id.tv_location:
                presenter.clickLocation();
                break;
            case R.id.tv_date:
                presenter.clickDateSelect();
                break;
            case R.id.tv_type:
                presenter.clickType();
                break;
            case R.id.tv_pay_why:
                presenter.clickPayWhy();
                break;
            case R.id.tv_pay_style:
                presenter.clickPayStyle();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-width, content-height window holding a vertical RecyclerView over beanList,
     * with this activity as dismiss listener so the dimming is undone however the popup closes.
     */
    private void initPPView() {
        View contentview = ((LayoutInflater) getSystemService
                (LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo_s, null);
        // The content view takes focus so its key listener receives the back key while the popup
        // is showing.
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes only the popup and consumes the event, so the same key press does
                // not also reach the activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(llManager);
        mRvContent.setAdapter(mRvAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    @Override
    protected void start() {
        setTitle("筛选");
        // All three date fields start at today's date as DateUtil formats it.
        setTimeStartText(DateUtil.getCurrentDate());
        setTimeEndText(DateUtil.getCurrentDate());
        setDateText(DateUtil.getCurrentDate());
        // Built here so showPP normally finds it ready; showPP still rebuilds it if it is null.
        initPPView();
    }

    @Override
    public void showTimeSelect() {
        // Created once and reused, so its first date is the one current at the first call, and
        // later shows start from whatever the dialog last held.
        if (mPickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            mPickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // month comes from DatePicker and is zero-based, as Calendar.MONTH is for the
                    // initial value, so March arrives as 2. The same dialog serves both start and
                    // end clicks, so this callback carries no field and the presenter must track
                    // which one was asked for.
                    presenter.dataSet(year, month, dayOfMonth);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        mPickerDialog.show();
    }

    @Override
    public void setTimeStartText(String s) {
        mTvStart.setText(s);
    }

    @Override
    public void setTimeEndText(String s) {
        mTvEnd.setText(s);
    }

    @Override
    public void result(Intent data) {
        // Result code 101 with the presenter's intent is what the calling screen receives before
        // this one closes.
        setResult(101, data);
        close();
    }

    @Override
    public void changedLocation(int visible) {
        // Only hiding is applied: a VISIBLE argument is ignored, so these changed methods never
        // bring a row back once it is gone.
        if (visible == View.GONE && llLocation.getVisibility() != View.GONE) {
            llLocation.setVisibility(visible);
        }
    }

    @Override
    public void changedType(int visible) {
        if (visible == View.GONE && llType.getVisibility() != View.GONE) {
            llType.setVisibility(visible);
        }
    }

    @Override
    public void changedDate(int visible) {
        if (visible == View.GONE && llDate.getVisibility() != View.GONE)
            llDate.setVisibility(visible);
    }

    @Override
    public void changedTime(int visible) {
        if (visible == View.GONE && llTime.getVisibility() != View.GONE)
            llTime.setVisibility(visible);
    }

    @Override
    public void changedPayWhy(int visible) {
        if (visible == View.GONE && llPayWhy.getVisibility() != View.GONE)
            llPayWhy.setVisibility(visible);
    }

    @Override
    public void changedPayStyle(int visible) {
        if (visible == View.GONE && llPayStyle.getVisibility() != View.GONE)
            llPayStyle.setVisibility(visible);
    }

    @Override
    public void notifyLocation(List<SelectCGBean.DataBean> list) {
        // Replaces rather than appends: old rows are cleared first, so an empty incoming list
        // leaves the popup empty, and notifyDataSetChanged then redraws the shared adapter.
        if (beanList != null && beanList.size() > 0)
            beanList.clear();
        beanList.addAll(list);
        mRvAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPP() {
        if (mPopupWindow == null)
            initPPView();
        // Dims the whole activity window to half opacity behind the popup; onDismiss sets it back
        // to 1.0.
        setBackgroundAlpha(0.5f);
        // tvToolbarMenu only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centres the popup in that window.
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.CENTER, 0, 0);
    }

    @Override
    public void disPP() {
        // The null check allows this to run before the popup has been built, as onDestroy may do.
        if (mPopupWindow != null)
            mPopupWindow.dismiss();
    }

    @Override
    public void setBackgroundAlpha(float alpha) {
        // alpha is written to the window's layout parameters, so it fades the entire activity, not
        // a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void setLocationText(String s) {
        tvLocation.setText(s);
    }

    @Override
    public void setDateText(String s) {
        tvDate.setText(s);
    }

    @Override
    public void setTypeText(String s) {
        tvTyle.setText(s);
    }

    @Override
    public void setWhyText(String s) {
        tvPayWhy.setText(s);
    }

    @Override
    public void setStyleText(String s) {
        tvPayStyle.setText(s);

    }

    @Override
    public void onDismiss() {
        // popupWindow隐藏时恢复屏幕正常透明度
        setBackgroundAlpha(1.0f);
    }


    @Override
    protected void onDestroy() {
        disPP();
        // The popup and date dialog are dismissed before the activity goes away, since a window
        // still showing over a destroyed activity is reported as leaked.
        if (mPickerDialog != null && mPickerDialog.isShowing())
            mPickerDialog.dismiss();
        super.onDestroy();
    }
}
