/*
 * Abstract base for the app's screens that wires each activity to a presenter and shared services
 * in a fixed order. onCreate inflates the subclass layout, binds views, adds the activity to
 * ActivityStack, optionally subscribes to EventBus and WeChat sharing, attaches the injected
 * presenter, sets up the toolbar, then calls start() and finally presenter.create(). Resume, pause
 * and destroy are forwarded to the presenter, and onDestroy undoes the registrations. It also
 * implements the view contract: a counted loading dialog, toasts, and a token check that sends the
 * user back to login.
 */
package com.evletix.erpleader.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.di.component.DaggerMainComponent;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.view.LoginActivity;
import com.evletix.erpleader.module.view.MainActivity;
import com.evletix.erpleader.utils.ActivityStack;
import com.evletix.erpleader.utils.LoadingDialog;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.UIUtils;
import com.evletix.erpleader.utils.wx.OnResponseListener;
import com.evletix.erpleader.utils.wx.WXShare;

import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View {
    protected ImageView ivToolbarBack;//标题栏返回按钮
    protected TextView tvToolbarTitle;//标题栏标题，默认居中

    protected TextView tvToolbarMenu;//标题栏右上角菜单
    protected TextView tvToolbarMsg;//标题栏右一角菜单
    protected ImageView ivToolbarMenu;//标题栏右上角图标菜单

    /**
     * Stays null when the layout has no view with id toolbar; initTitle is then skipped and the
     * toolbar fields above stay null, which is why setTitle checks for null.
     */
    protected Toolbar mToolBar;
    @LayoutRes
    protected abstract int getLayoutResID();

    private BaseContract.Presenter basePresenter;
    private LoadingDialog mDialog;
    private WXShare mWXShare;
    private AppCompatActivity mActivity;

    /**
     * Attached to the WXShare instance created in onCreate; each share outcome becomes a toast on
     * this screen.
     */
    private OnResponseListener mResponseListener = new OnResponseListener() {
        @Override
        public void onSuccess() {
            showToast("分享成功");
        }

        @Override
        public void onCancel() {
            showToast("分享取消");
        }

        @Override
        public void onFail(String message) {
            showToast(message);
        }
    };

    protected abstract BaseContract.Presenter injectPresenter(MainComponent mainComponent);

    /**
     * Called once from onCreate after views are bound, the presenter is attached and the toolbar
     * fields are set, but before presenter.create().
     */
    protected abstract void start();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        mActivity = this;
        ActivityStack.get().add(mActivity);

        // openEventBus is asked again in onDestroy to decide whether to unregister, so an override
        // must return the same value every time.
        if(openEventBus()){
            EventBus.getDefault().register(this);
        }

        if(openWXShare()){
            mWXShare = new WXShare(this);
            mWXShare.register();
            mWXShare.setListener(mResponseListener);
        }

        // checkNotNull makes a subclass that returns null fail here rather than at a later
        // lifecycle call; resume, pause and destroy use basePresenter without checking it.
        basePresenter = Preconditions.checkNotNull(injectPresenter(DaggerMainComponent.builder().build()));
        basePresenter.attchView(this);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);

        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            initTitle();
        }

        start();

        basePresenter.create();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMianThread(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    protected void onEventComing(EventCenter eventCenter){
    }

    /**
     * 设置标题栏标题
     */
    @Override
    public void setTitle(String title) {
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        basePresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        basePresenter.pause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy: the presenter is destroyed first, then the dialog
        // is closed whatever its count, subscriptions are dropped and the activity leaves
        // ActivityStack.
        basePresenter.destroy();
        cancelDia(true);
        if(openEventBus()){
            EventBus.getDefault().unregister(this);
        }
        if(openWXShare() && mWXShare!=null){
            mWXShare.unregister();
            mWXShare = null;
        }
        ActivityStack.get().remove(mActivity);
        OkHttpManager.cancel(this);
        super.onDestroy();
    }

    /**
     * Looks the optional toolbar children up inside mToolBar; an id missing from a layout leaves
     * its field null, and only the back icon gets a default action, which finishes this screen.
     */
    protected void initTitle() {
        ivToolbarBack = (ImageView) mToolBar.findViewById(R.id.iv_toolbarBack);
        tvToolbarTitle = (TextView) mToolBar.findViewById(R.id.tv_toolbarTitle);
        tvToolbarMenu = (TextView) mToolBar.findViewById(R.id.tv_toolbarMenu);
        tvToolbarMsg = (TextView) mToolBar.findViewById(R.id.tv_toolbarMsg);
        ivToolbarMenu = (ImageView) mToolBar.findViewById(R.id.iv_toolbarMenu);

        if (ivToolbarBack != null) {
            ivToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    //计数器，用于控制多接口请求时等进度对话框同步问题
    private volatile int diaCount = 0;

    /**
     * Counts outstanding callers so the dialog stays up until the last one finishes: two calls
     * take the count from 0 to 2 with a single show, the first cancelDia drops it to 1 and leaves
     * the dialog open, the second drops it to 0 and closes it.
     */
    @Override
    public void showDia() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this, R.style.CustomDialog);
            diaCount = 0;
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        diaCount++;
    }

    @Override
    public void cancelDia() {
        cancelDia(false);
    }

    /**
     * @param force true:强制关闭进度对话框，false:对话框计数器-1
     */
    private void cancelDia(boolean force) {
        // A forced close zeroes the count before the decrement, so the check below holds and a
        // showing dialog is cancelled whatever calls are still pending.
        if (force) {
            diaCount = 0;
        }
        diaCount--;
        if (diaCount <= 0 && mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void showToast(String message) {
        UIUtils.showT(message);
    }

    @Override
    public void showToast(int strID) {
        UIUtils.showT(strID);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * 检查是否过期
     * @param json 要检查的json字符串
     */
    public void checkToken(String json) {
        // Only a parseable body reaching code 0 and status 403 calls signIn; optInt yields 0 for a
        // missing key, so a body without a code key counts as code 0, and malformed JSON is only
        // logged.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("code") == 0) {
                if (jsonObject.optInt("status") == 403) {
                    signIn();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证失败弹出提示，跳入登录界面重新登录
     */
    public void signIn() {
        // Not cancelable, so the button is the only way out; when LoginActivity opens, the main
        // screen is finished, as signing out does, so the next sign-in opens a new one.
        new AlertDialog.Builder(this).setTitle(R.string.dia_title).setMessage(R.string.dia_msg)
                .setCancelable(false)
                .setNegativeButton(R.string.dia_btn_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The saved login keys are removed before LoginActivity starts.
                        SpUtils spUtils = SpUtils.getInstance();
                        spUtils.remove("loginState");
                        spUtils.remove("tooken");
                        mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
                        ActivityStack.get().finishActivity(MainActivity.class);
                    }
                }).show();
    }


    /**
     * 改写此方法，返回值不同，是否开启EventBus也不同.
     * <p/>
     * true:开启EventBus.默认不开启：false.
     * @return false
     */
    public boolean openEventBus(){ return false;}

    /**
     * 改写此方法，返回值不同，是否开启微信分享API也不同.
     * <p/>
     * true:开启微信分享功能.默认不开户：false.[返回不同的值,就会初始化微信API,同时,注册广播.]
     * @return false
     */
    public boolean openWXShare(){
        // Subclasses override this to return true to get a WXShare instance in onCreate; like
        // openEventBus it must not change over the activity's life, because onDestroy asks it
        // again.
        return false;
    }

    /**
     * 执行微信分享方法.
     * 使用此功能,openWXShare()返回值必须为true.
     */
    public void doShare(){
        // Throws when sharing was not enabled, so only a screen whose openWXShare returns true may
        // call this.
        if(!openWXShare() || mWXShare == null){
            throw new IllegalArgumentException("not openWXShare or mWXShare is null.");
        }
        mWXShare.share("Test : 是否启用微信分享 默认是不启用.");
    }

    /**
     * 强制隐藏输入法
     * @param v view
     */
    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no arguments reports whether the input method is active for any view,
        // and only then is the keyboard hidden and focus cleared from v.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.clearFocus();
        }
    }
}
