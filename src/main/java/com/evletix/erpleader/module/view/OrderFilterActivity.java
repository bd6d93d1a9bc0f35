/*
 * Lets the user pick order filter criteria (start and end date, venue, order status and business
 * type) and hands them back to the caller as a result Intent. Both date fields share one
 * DatePickerDialog, and the type field decides which field it writes to. Status and business type
 * come from ActionSheet lists. The venue list is fetched over HTTP and shown in a bottom
 * PopupWindow. Tapping the toolbar button calls the overridden getIntent, which turns the
 * displayed texts into extras, then returns result code 1021 and finishes.
 */
package com.evletix.erpleader.module.view;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.adapter.SelectCGAdapter;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;
import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registered as the popup's dismiss listener so the dimmed window is restored whenever the venue
 * list closes.
 */
public class OrderFilterActivity extends BaseActivity implements PopupWindow.OnDismissListener{
    @BindView(R.id.ll_stime)
    RelativeLayout llStime;
    @BindView(R.id.ll_etime)
    RelativeLayout llEtime;
    @BindView(R.id.ll_state)
    RelativeLayout llState;
    @BindView(R.id.ll_xingwei)
    RelativeLayout llXingwei;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.tv_etime)
    TextView tvEtime;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.ll_cg)
    RelativeLayout llCg;
    /**
     * Created on the first date tap and then reused for both start and end fields, so it reopens
     * on the last date picked rather than today.
     */
    DatePickerDialog mPickerDialog;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_xingwei)
    TextView tvXingwei;
    /**
     * Business-type labels; the chosen label text itself, not its index, is sent back as the
     * "xingwei" extra.
     */
    String[] stringsXingWei = new String[]{"私教产品", "私教小团体课程", "办卡", "卡种续费", "卡种升级", "租柜", "续柜", "其他"};
    /**
     * Status labels in the order that getIntent maps to codes "1" to "6"; reordering them changes
     * which code each label sends.
     */
    String[] stringsState = new String[]{"未付款", "已付款", "其他", "申请退款中", "申请通过", "申请被拒绝"};
    /**
     * Id of the venue last tapped in the popup; sent as "cg" only while tvCg shows some text.
     */
    String venue_id = "";
    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter()
                ;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_filter;
    }

    @Override
    protected void start() {
        setTitle("筛选");
        // The toolbar menu text acts as the confirm button, handled in onViewClicked.
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("确定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows the status list; the chosen index picks the label from stringsState, and cancelling
     * leaves the previous text untouched.
     */
    private void showActionSheetState() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setOtherButtonTitles(stringsState)
                .setCancelButtonTitle("取消")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                tvState.setText(stringsState[index]);
            }
        }).show();
    }

    /**
     * Works like showActionSheetState but for business types, writing the chosen label into
     * tvXingwei.
     */
    private void showActionSheetXingWei() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setOtherButtonTitles(stringsXingWei)
                .setCancelButtonTitle("取消")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                tvXingwei.setText(stringsXingWei[index]);
            }
        }).show();
    }

    private void showTimeSelect() {
        // The initial date is today's only when the dialog is first built here; later calls reuse
        // the same dialog.
        if (mPickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            mPickerDialog = new DatePickerDialog(OrderFilterActivity.this,
                    DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    dataSet(year, month, dayOfMonth);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH));
        }
        mPickerDialog.show();
    }

    /**
     * Which date field the picker writes to: 1 means start, any other value means end; set in
     * onViewClicked before showTimeSelect.
     */
    int type = 1;

    /**
     * DatePicker months are zero-based, hence month + 1; values are not zero-padded, so month
     * index 2 and day 5 become year-3-5.
     */
    private void dataSet(int year, int month, int dayOfMonth) {
        if (type == 1) {
            tvStime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        } else {
            tvEtime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
        }
    }

    /**
     * Date taps set type before opening the picker because the single shared callback reads it.
     */
    @OnClick({R.id.ll_stime, R.id.ll_etime, R.id.ll_cg, R.id.ll_state, R.id.ll_xingwei, R.id.tv_toolbarMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_stime:
                type = 1;
                showTimeSelect();
                break;
            case R.id.ll_etime:
                type = 2;
                showTimeSelect();
                break;
            case R.id.ll_cg:
                postVenues();
                break;
            case R.id.ll_state:
                showActionSheetState();
                break;
            case R.id.ll_xingwei:
                showActionSheetXingWei();
                break;
            case R.id.tv_toolbarMenu:
                // Calls this class's own getIntent override, so the result carries the filter
                // extras built from the screen rather than the launching Intent.
                setResult(1021, getIntent());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Overrides Activity.getIntent, so every call in this activity returns a new Intent built from
     * the current texts; a field with empty or blank text adds no extra.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent();
        // Tests the visible venue name but sends the stored venue_id.
        if (!TextUtils.isEmpty(tvCg.getText().toString().trim())) {
            intent.putExtra("cg", venue_id);
        }
        if (!TextUtils.isEmpty(tvStime.getText().toString().trim())) {
            intent.putExtra("stime", tvStime.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(tvEtime.getText().toString().trim())) {
            intent.putExtra("etime", tvEtime.getText().toString().trim());
        }
        // Turns the status label into its position in stringsState plus one, so the fifth label
        // becomes "5"; a text matching no label still sends "state", as an empty string.
        if (!TextUtils.isEmpty(tvState.getText().toString().trim())) {
            String state = "";
            if (tvState.getText().toString().trim().equals("未付款")) {
                state = "1";
            }
            if (tvState.getText().toString().trim().equals("已付款")) {
                state = "2";
            }
            if (tvState.getText().toString().trim().equals("其他")) {
                state = "3";
            }
            if (tvState.getText().toString().trim().equals("申请退款中")) {
                state = "4";
            }
            if (tvState.getText().toString().trim().equals("申请通过")) {
                state = "5";
            }
            if (tvState.getText().toString().trim().equals("申请被拒绝")) {
                state = "6";
            }
            intent.putExtra("state", state);
        }
        if (!TextUtils.isEmpty(tvXingwei.getText().toString().trim())) {
            intent.putExtra("xingwei", tvXingwei.getText().toString().trim());
        }
        return intent;
    }

    /**
     * 请求场馆数据
     */
    private void postVenues() {
        // Shows a progress dialog and requests the venue list with the stored access token; the
        // dialog is closed only in onSuccess.
        showDia();
        OkHttpManager.get("https://api.service-host.example/business/organization/venues?accesstoken="
                + SpUtils.getInstance().getString("tooken", null), this
                , new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        cancelDia();
                        // The token check runs on the raw response before it is parsed.
                        checkToken(s);
                        SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                        // A null bean means the body could not be parsed, so a network error is
                        // shown. Code 1 with at least one venue opens the popup, and any other
                        // reply shows a no-data toast.
                        if (bean == null) {
                            showToast(R.string.net_error);
                        } else if (bean.getCode() == 1 && bean.getData() != null && bean.getData()
                                .size() > 0) {
                            notifyView(bean.getData());
                        } else {
                            showToast("没有相关数据");
                        }
                    }
                });

    }

    /**
     * Replaces the popup's list contents with the fetched venues, then shows the popup.
     */
    private void notifyView(List<SelectCGBean.DataBean> items) {
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
        }
        beanList.addAll(items);
        // The adapter exists only after initPPView has run, so on the first fetch showPP builds it
        // over the already filled beanList instead.
        if (mPopupWindow != null) {
            mRvAdapter.notifyDataSetChanged();
        }
        showPP();
    }

    //<——————————PopupWindow部分—————————————>

    private PopupWindow mPopupWindow;//Popupwindow
    private RecyclerView mRvContent;
    /**
     * Backing list for the venue adapter and the source for item clicks, so a clicked position
     * indexes straight into it.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();
    private SelectCGAdapter mRvAdapter;

    /**
     * 显示PP
     */
    private void showPP() {
        // The popup is built on first show and reused afterwards.
        if (mPopupWindow == null) {
            initPPView();
        }
        // Dims the whole activity window to half opacity; onDismiss sets it back to 1.0.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // The anchor view supplies the window token, and bottom gravity places the popup at the
        // bottom of the screen.
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏PP
     */
    private void disPP() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Fires on every dismissal, whether by item tap, back key or outside touch, so the window
     * never stays dimmed.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    /**
     * 更改背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, from 0.0 transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 初始化PP布局
     */
    private void initPPView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentview = inflater.inflate(R.layout.popup_photo, null);
        contentview.setFocusable(true); // 这个很重要
        contentview.setFocusableInTouchMode(true);
        mPopupWindow = new PopupWindow(contentview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        // Setting a background drawable lets outside touches dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        // Because the popup is focusable it receives key events, so back is caught here to close
        // the popup instead of leaving the activity.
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        // Clicks are taken through an item touch listener rather than the adapter's click hook.
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }

    /**
     * Stores the tapped venue's id for getIntent, shows its name and closes the popup, which
     * restores the window alpha through onDismiss.
     */
    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            venue_id=String.valueOf(beanList.get(position).getId());
            tvCg.setText(beanList.get(position).getName());
            disPP();
        }
    };


}
