/*
 * Password-reset screen that gives the injected presenter the phone, code and both password inputs
 * through getters and forwards get-code and submit clicks to it. A tap on get-code disables that
 * label and starts a 60-step countdown on a main-thread Handler that enables it again at zero.
 * onDestroy removes the pending tick, and showOne lets the presenter show or hide ivTwo.
 */
package com.evletix.erpleader.module.view;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.contract.ForgetPwdContract;

import javax.inject.Inject;

/**
 * Description:找回密码
 */

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    @Inject
    ForgetPwdContract.Prensenter prenter;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_authCode)
    EditText etAuthCode;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirmPwd)
    EditText etConfirmPwd;

    /**
     * The return type is narrowed to this screen's presenter, which inject fills before it is
     * returned.
     */
    @Override
    protected ForgetPwdContract.Prensenter injectPresenter(MainComponent build) {
        build.inject(this);
        return prenter;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void start() {

    }

    @Override
    public void showOne(boolean one) {
        if (one) {
            ivTwo.setVisibility(View.GONE);
        } else {
            ivTwo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etAuthCode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String getConfirmPwd() {
        return etConfirmPwd.getText().toString();
    }


    @OnClick({R.id.iv_back, R.id.tv_getAuthCode, R.id.btn_find})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getAuthCode:
                // Disabling the label stops repeat requests during the countdown; the first tick
                // runs one second later.
                tvGetAuthCode.setEnabled(false);
                recLen = 60;
                handler.postDelayed(runnable, 1000);
                prenter.getAuthCode();
                break;
            case R.id.btn_find:
                prenter.confirmFind();
                break;

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick keeps the runnable from touching views after the activity is
        // gone.
        handler.removeCallbacks(runnable);
    }

    private int recLen = 60;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // From 60 the first tick shows "59秒后重发"; the tick that reaches 0, about 60 seconds in,
            // resets the text and enables the label without posting again.
            recLen--;
            if (recLen == 0) {
                handler.removeCallbacks(runnable);
                tvGetAuthCode.setText("重发验证码");
                tvGetAuthCode.setEnabled(true);
            } else {
                tvGetAuthCode.setText(recLen + "秒后重发");
                handler.postDelayed(this, 1000);
            }
        }
    };

}
