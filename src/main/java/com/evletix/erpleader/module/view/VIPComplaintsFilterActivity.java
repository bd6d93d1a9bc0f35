/*
 * Lets the user pick a venue and a start and end date, then hands them back to the caller as
 * result extras. Tapping the venue row fetches the venue list and shows it in a bottom popup
 * backed by beanList; choosing an entry stores its id in venue_id and its name in tvCg. The two
 * date rows share one DatePickerDialog, and the type field records which text view the picked date
 * goes to. The confirm button returns the Intent built by the overridden getIntent(), which
 * carries only the choices that are non-empty.
 */
package com.evletix.erpleader.module.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VIPComplaintsFilterActivity extends BaseActivity implements PopupWindow.OnDismissListener{

    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.view_cg)
    ImageView viewCg;
    @BindView(R.id.ll_cg)
    RelativeLayout llCg;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    @BindView(R.id.view_stime)
    ImageView viewStime;
    @BindView(R.id.ll_stime)
    RelativeLayout llStime;
    @BindView(R.id.tv_etime)
    TextView tvEtime;
    @BindView(R.id.view_etime)
    ImageView viewEtime;
    @BindView(R.id.ll_etime)
    RelativeLayout llEtime;

    private PopupWindow mPopupWindow;
    private RecyclerView mRvContent;
    private SelectCGAdapter mRvAdapter;
    /**
     * Id of the chosen venue. It is returned only when tvCg shows a name, and both are set by the
     * same popup click.
     */
    String venue_id = "";
    /**
     * Selects which date field the picker writes: 1 for start, 2 for end. It is set right before
     * the dialog is shown.
     */
    int type = 1;
    /**
     * The same list instance is handed to SelectCGAdapter, so it is refilled in place rather than
     * replaced.
     */
    private List<SelectCGBean.DataBean> beanList = new ArrayList<>();
    /**
     * Created lazily on first use and reused for both date fields.
     */
    DatePickerDialog mPickerDialog;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complaints_filter;
    }

    @Override
    protected void start() {
        setTitle("筛选");
        tvToolbarMenu.setVisibility(View.VISIBLE);
        tvToolbarMenu.setText("确定");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showTimeSelect(){
        // The dialog starts on today's date only when it is first built; later openings reuse the
        // same instance.
        if (mPickerDialog == null) {
            //取得系统时间。
            Calendar calendar   =   Calendar.getInstance();
            mPickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT , new DatePickerDialog.OnDateSetListener() {
                /**
                 * @param view The view associated with this listener.
                 * @param year 选择的年份
                 * @param month  选择的月份
                 * @param dayOfMonth  选择的日期
                 */
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker view, int year, int month,
                                      int dayOfMonth) {
                    dataSet(year, month, dayOfMonth);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                    .get(Calendar.DAY_OF_MONTH));
        }
        mPickerDialog.show();
    }

    private void dataSet(int year, int month, int dayOfMonth){
        if (type == 1) {
            // DatePicker months are 0-based, hence month + 1. Picking 5 March 2020 gives
            // "2020-3-5" with no zero padding, and that text is what goes back as "start" or
            // "end".
            tvStime.setText(year+"-"+(month + 1)+"-"+dayOfMonth);
        } else {
            tvEtime.setText(year+"-"+(month + 1)+"-"+dayOfMonth);
        }

    }

    @OnClick({R.id.ll_cg, R.id.ll_stime, R.id.ll_etime,R.id.tv_toolbarMenu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cg:
                postVenues();
                break;
            case R.id.ll_stime:
                type = 1;
                showTimeSelect();
                break;
            case R.id.ll_etime:
                type = 2;
                showTimeSelect();
                break;
            case R.id.tv_toolbarMenu:
                // Returns result code 1021 with the Intent from the getIntent() override, which is
                // built from the current fields rather than taken from the Intent that started
                // this screen.
                setResult(1021,getIntent());
                finish();
                break;
        }
    }

    @Override
    public Intent getIntent() {
        // A new Intent is built on each call. Text views that are blank after trimming add no
        // extra, so the caller reads null for that key.
        Intent intent = new Intent();
        // The venue id is sent only if a venue name is shown, so the initial "" id is never
        // returned.
        if (!TextUtils.isEmpty(tvCg.getText().toString().trim())){
            intent.putExtra("venue_id",venue_id);
        }
        if (!TextUtils.isEmpty(tvStime.getText().toString().trim())){
            intent.putExtra("start",tvStime.getText().toString().trim());
        }
        if (!TextUtils.isEmpty(tvEtime.getText().toString().trim())){
            intent.putExtra("end",tvEtime.getText().toString().trim());
        }
        return intent;
    }

    //获取场馆列表
    private void postVenues() {
        // Shows a progress dialog; onSuccess dismisses it as its first step.
        showDia();
        OkHttpManager.get("https://api.erp-service.example/business/organization/venues?accesstoken=" + SpUtils.getInstance().getString("tooken", null), this, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                cancelDia();
                // checkToken receives the raw body before it is parsed.
                checkToken(s);
                SelectCGBean bean = ParseUtils.parseJson(s, SelectCGBean.class);
                // A null parse result is reported as a network error. A code other than 1 or an
                // empty data list shows a no-data toast and leaves the popup closed.
                if (bean == null) {
                    showToast(R.string.net_error);
                    return;
                }
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    notifyView(bean.getData());
                } else {
                    showToast("没有相关数据");
                }
            }
        });
    }

    private void notifyView(List<SelectCGBean.DataBean> items) {
        // Clearing and then adding keeps the adapter's list reference intact while the new fetch
        // replaces the old entries.
        if (beanList != null && beanList.size() > 0) {
            beanList.clear();
        }
        beanList.addAll(items);
        // The adapter exists only after initPPView has run, so it is notified only if the popup
        // was built before. On the first fetch, showPP builds the popup over the already filled
        // list.
        if (mPopupWindow != null) {
            mRvAdapter.notifyDataSetChanged();
        }
        showPP();
    }

    private RecyclerView.OnItemTouchListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes beanList directly, which matches the adapter because both share
            // that list.
            venue_id = String.valueOf(beanList.get(position).getId());
            tvCg.setText(beanList.get(position).getName());
            disPP();
        }
    };
    /**
     * 显示popupWindow
     */
    private void showPP() {
        if (mPopupWindow == null)
            initPPView();

        // Dims the activity to half opacity while the popup is up. onDismiss restores full opacity
        // whether the popup closes by selection, an outside touch or the back key.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        // The toolbar view supplies the window to attach to, and Gravity.BOTTOM places the popup
        // at the bottom of the screen.
        mPopupWindow.showAtLocation(tvToolbarMenu, Gravity.BOTTOM, 0, 0);
    }

    private void disPP(){
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
    /**
     * popupWindow消失监听方法
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1.0f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    //初始化popupWindow
    private void initPPView() {
        View contentview = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo, null);
        // The content view must be able to take focus so its key listener receives the back key.
        contentview.setFocusable(true);
        contentview.setFocusableInTouchMode(true);
        //第一个参数是view，第二个和第三个是宽高
        mPopupWindow = new PopupWindow(contentview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //点击外部可以取消popupWindow
        mPopupWindow.setFocusable(true);
        // Outside touches dismiss the popup only because a background drawable is set below.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this);
        //给PopupWindow设置一个背景。也可以用其他背景（例如圆角背景）。
        //这里把背景设置成透明后，实现popupwindow弹以外的区域可以被点击事件重写。
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setAnimationStyle(R.style.PPAnimation);
        contentview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result = false;
                // The back key closes the popup and consumes the event, so the activity itself is
                // not closed along with it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    result = true;
                }
                return result;
            }
        });

        mRvContent = (RecyclerView) contentview.findViewById(R.id.rv_content);
        // The adapter and list view are created once with the popup and reused for later fetches.
        mRvAdapter = new SelectCGAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mRvContent.setAdapter(mRvAdapter);
        mRvContent.addOnItemTouchListener(mItemClickListener);
    }
}
