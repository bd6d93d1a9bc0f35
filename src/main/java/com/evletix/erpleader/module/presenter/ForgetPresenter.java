/*
 * Handles a password-reset screen. create chooses what to show from a stored flag, getAuthCode
 * requests a verification code for the entered phone, and confirmFind validates the form and
 * submits phone, code and new password through the injected model. The flag it reads is the one
 * LoginPresenter sets to true after a successful login.
 */
package com.evletix.erpleader.module.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.ForgetPwdContract;
import com.evletix.erpleader.module.model.IForgetModel;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Prensenter {
    @Inject
    IForgetModel forgetModel;

    @Inject
    public ForgetPresenter() {

    }

    @Override
    public void create() {
        super.create();
        checkSplash();
    }

    @Override
    public void checkSplash() {
        // The flag defaults to false when it was never stored, so before any login showOne
        // receives true.
        if (SpUtils.getInstance().getBoolean("splash_xingfuli", false)) {
            v.showOne(false);
        } else {
            v.showOne(true);
        }
    }

    @Override
    public void getAuthCode() {
        // With an empty phone the request is skipped and no toast is shown.
        if (!StringUtil.isNullOrEmpty(v.getPhone())) {
            forgetModel.getAuthCode(v.getPhone(), new OkHttpManager.OnResponse<String>() {
                @Override
                public String analyseResult(String result) {
                    return result;
                }

                @Override
                public void onSuccess(String response) {
                    Log.d("TAG", response);
                    v.checkToken(response);
                }
            });
        }
    }

    @Override
    public void confirmFind() {
        // Checks run in this order and only the first failure is shown. A filled form whose two
        // passwords differ passes every earlier check and shows the mismatch message.
        if (StringUtil.isNullOrEmpty(v.getPhone())) {
            v.showToast("手机号不能为空");
        } else if (StringUtil.isNullOrEmpty(v.getCode())) {
            v.showToast("验证码不能为空");
        } else if (StringUtil.isNullOrEmpty(v.getNewPwd())) {
            v.showToast("密码不能为空");
        } else if (StringUtil.isNullOrEmpty(v.getConfirmPwd())) {
            v.showToast("请确认密码");
        } else if (!TextUtils.equals(v.getNewPwd(), v.getConfirmPwd())) {
            v.showToast("两次密码不一致");
        } else {
            v.showDia();
            forgetModel.confirmFind(v.getPhone(), v.getCode(), v.getNewPwd(), new OkHttpManager.OnResponse<String>() {

                @Override
                public String analyseResult(String result) {
                    v.cancelDia();
                    return result;
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            // On code 1 the data field must parse as a JSON object. The
                            // constructor either returns an object or throws, so the screen closes
                            // whenever parsing succeeds.
                            JSONObject jsonData = new JSONObject(jsonObject.optString("data"));
                            if (jsonData != null) {
                                v.close();
                            }
                        } else {
                            // Any other code expects data as a JSON array of error objects and
                            // toasts the first entry's message; an empty array shows nothing.
                            JSONArray jsonArray = new JSONArray(jsonObject.optString("data"));
                            if (jsonArray != null && jsonArray.length() > 0) {
                                v.showToast(jsonArray.getJSONObject(0).optString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, so the user sees no message and the
                        // screen stays open.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
