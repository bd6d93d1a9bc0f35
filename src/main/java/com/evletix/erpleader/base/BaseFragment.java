/*
 * Abstract base for fragments that mirrors BaseActivity's presenter wiring and view contract, but
 * builds everything inside onCreateView and only the first time. The inflated view is cached in
 * contentView, so when the fragment's view is recreated the same view, presenter and registrations
 * are reused and start() and presenter.create() do not run again. onAttach must come first, since
 * inflation and the loading dialog use the stored host activity. The dialog counter and WeChat
 * sharing behave as in BaseActivity but belong to this fragment instance.
 */
package com.evletix.erpleader.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.di.component.DaggerMainComponent;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.event.EventCenter;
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

/**
 * fragment基类
 */

public abstract class BaseFragment extends Fragment implements BaseContract.View {
    protected Activity mActivity;
    /**
     * Query-string fragment starting with &, so it can only follow a URL that already carries a
     * parameter; it lists the fields to request.
     */
    public static final String M_FIELDS = "&fields=id,status,type_name,create_name,create_at,details,name,polymorphic_id";
    private View contentView;
    private BaseContract.Presenter basePresenter;
    private WXShare mWXShare;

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
    @LayoutRes
    protected abstract int getLayoutResID();
	protected abstract void start();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to a context that is not an Activity
        // fails here.
        this.mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            // Inflates against container with attachToRoot false, leaving the framework to add the
            // returned view.
            contentView = LayoutInflater.from(mActivity).inflate(getLayoutResID(), container, false);
            ButterKnife.bind(this, contentView);
            // A null presenter fails immediately; onResume, onPause and onDestroy call
            // basePresenter without checks, so they assume this block ran.
            basePresenter = Preconditions.checkNotNull(injectPresenter(DaggerMainComponent.builder().build()));
            basePresenter.attchView(this);
            if(openEventBus()){
                EventBus.getDefault().register(this);
            }
            if(openWXShare()){
                mWXShare = new WXShare(mActivity);
                mWXShare.register();
                mWXShare.setListener(mResponseListener);
            }
            start();
            basePresenter.create();
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        basePresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        basePresenter.pause();
    }

    @Override
    public void onDestroy() {
        // Unlike BaseActivity, the presenter is destroyed last, after the dialog is closed and the
        // EventBus and WeChat registrations are undone.
        cancelDia(true);
        if(openEventBus()){
            EventBus.getDefault().unregister(this);
        }
        if(openWXShare() && mWXShare!=null){
            mWXShare.unregister();
            mWXShare = null;
        }
        // Destroy mPresenter
        basePresenter.destroy();
        super.onDestroy();
    }
    /**
     * Same rule as openEventBus: the value is read both at setup and in onDestroy, so an override
     * must stay constant.
     */
    @Override
    public boolean openWXShare() {
        return false;
    }

    @Override
    public void doShare() {
        if(!openWXShare() || mWXShare == null){
            throw new IllegalArgumentException("not openWXShare or mWXShare is null.");
        }
        mWXShare.share("Test : 是否启用微信分享 默认是不启用.");
    }

    /**
     * Counts calls so the dialog stays up until each one is matched by cancelDia: three showDia
     * calls need three cancelDia calls before it closes, while onDestroy forces it shut.
     */
    @Override
    public void showDia() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(mActivity, R.style.CustomDialog);
            diaCount = 0;
        }

        if (!mDialog.isShowing()) {
            mDialog.show();
        }

        diaCount++;
    }

    //计数器，用于控制多接口请求时等进度对话框同步问题
    private volatile int diaCount = 0;
    /**
     * Created lazily on the first showDia with the host activity and kept for reuse.
     */
    private LoadingDialog mDialog;

    @Override
    public void cancelDia() {
        cancelDia(false);
    }

    /**
     * @param force true:强制关闭进度对话框，false:对话框计数器-1
     */
    private void cancelDia(boolean force) {
        // Forcing zeroes the count and the decrement then takes it below zero, so any showing
        // dialog is cancelled.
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

    /**
     * Has no effect for fragments; the host activity is left open.
     */
    @Override
    public void close() {
    }

    /**
     * Fragments have no toolbar fields here, so the title is ignored.
     */
    @Override
    public void setTitle(String title) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMianThread(EventCenter eventCenter) {
        onEventComing(eventCenter);
    }

    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public boolean openEventBus() {
        return false;
    }

    /**
     * 检查是否过期
     *
     * @param json 要检查的json字符串
     */
    @Override
    public void checkToken(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // As in BaseActivity, only code 0 together with status 403 triggers sign-in.
            if (jsonObject.optInt("code") == 0 && jsonObject.optInt("status") == 403) {
                signIn();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证失败弹出提示，跳入登录界面重新登录
     */
    @Override
    public void signIn() {
        // The dialog is built on the host activity and cannot be dismissed by back press, leaving
        // the button as the only way to continue.
        new AlertDialog.Builder(mActivity).setTitle(R.string.dia_title).setMessage(R.string.dia_msg)
                .setCancelable(false).setNegativeButton(R.string.dia_btn_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removes the saved login keys, opens LoginActivity from the host and finishes
                // MainActivity through ActivityStack.
                SpUtils spUtils = SpUtils.getInstance();
                spUtils.remove("loginState");
                spUtils.remove("tooken");
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                ActivityStack.get().finishActivity(MainActivity.class);
            }
        }).show();
    }

    /**
     * 强制隐藏输入法
     * @param v view
     */
    public void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only when the input method is active for some view is the keyboard hidden and focus
        // cleared from v.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            v.clearFocus();
        }
    }

}
