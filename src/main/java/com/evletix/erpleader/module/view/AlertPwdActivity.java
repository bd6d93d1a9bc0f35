/*
 * Changes the password for the number passed in the intent. The number is shown read-only, a
 * verification code is requested for it, and completion posts the number, the code and the new
 * password to the user update endpoint. viewClick handles both buttons: completion checks only
 * that the code and password are non-empty, while the code request also checks the number's format
 * with MatchRule. The resend control uses the same Handler countdown as AlertMobileActivity,
 * tracked in recLen and cancelled in onDestroy.
 */
package com.evletix.erpleader.module.view;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.utils.MatchRule;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;
import com.evletix.erpleader.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertPwdActivity extends BaseActivity {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_getAuthCode)
    TextView tvGetAuthCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_newPwd)
    EditText etNewPwd;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_alertpwd;
    }

    @Override
    protected void start() {
        setTitle("修改密码");
        // tvMobile is a TextView that this class sets only here, so both requests send this intent
        // value, never typed input.
        tvMobile.setText(UIUtils.getStr4Intent(this, "mobile"));

    }

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @OnClick({R.id.btn_complete, R.id.tv_getAuthCode})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_complete:
                // No format or length rule applies to the new password; any non-empty text is
                // sent.
                if (StringUtil.isNullOrEmpty(etCode.getText().toString())) {
                    UIUtils.showT("验证码不能为空");
                    return;
                }
                if (StringUtil.isNullOrEmpty(etNewPwd.getText().toString())) {
                    UIUtils.showT("密码不能为空");
                    return;
                }
                // cancelDia in both alertPwd callbacks closes what is opened here.
                showDia();
                alertPwd();
                break;
            case R.id.tv_getAuthCode:
                if (StringUtil.isNullOrEmpty(tvMobile.getText().toString())) {
                    UIUtils.showT("手机号不能为空");
                    return;
                }
                // The format is checked for the code request but not at completion, where the same
                // number is sent.
                if (MatchRule.isMobileNO(tvMobile.getText().toString())) {
                    getAuthCode();
                } else {
                    UIUtils.showT("格式不正确，请重新输入");
                }
                break;
        }
    }

    private void alertPwd() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tvMobile.getText().toString());
        params.put("code", etCode.getText().toString());
        // The new password goes as a form field beside mobile and code in the same request.
        params.put("newpwd", etNewPwd.getText().toString());

        OkHttpManager.postForm("https://api.fitness-app.example/business/user/update?accesstoken=" +
                        SpUtils.getInstance().getString("tooken", ""),
                params, ivToolbarBack, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String s) {
                        cancelDia();
                        JSONObject json = null;
                        try {
                            json = new JSONObject(s);
                            // Only code 1 closes the screen; the message is shown either way, and
                            // optString gives an empty string if it is missing.
                            if (json.optInt("code") == 1) {
                                finish();
                            }
                            UIUtils.showT(json.optString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int code, String s, String url) {
                        // Closing the dialog first keeps it from staying up after a failed
                        // request.
                        cancelDia();
                        super.onFailed(code, s, url);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown from touching views after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Seconds until a resend is allowed; reset by getAuthCode and decremented once per second by
     * runnable.
     */
    private int recLen = 60;//计数器

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            recLen--;
            // Reaching 0 ends the chain without a repost and restores the label and enabled state.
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

    private void getAuthCode() {
        // Stays disabled until the countdown ends, so a new request cannot start a second chain.
        tvGetAuthCode.setEnabled(false);
        // Trace: starts at 60, the first run one second later shows 59, and the 60th run, about a
        // minute in, reaches 0.
        recLen = 60;
        handler.postDelayed(runnable, 1000);

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tvMobile.getText().toString());

        OkHttpManager.postForm("https://product.fitness-app.example/v1/api-member/create-code", params, ivToolbarBack, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String s) {
                JSONObject json = null;
                try {
                    json = new JSONObject(s);
                    // Only code 1 triggers a toast; any other reply, including a missing code read
                    // as 0 by optInt, stays silent.
                    if (json.optInt("code") == 1) {
                        UIUtils.showT("验证码发送成功！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
