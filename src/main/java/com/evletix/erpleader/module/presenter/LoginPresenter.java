/*
 * Validates the user name and password, then logs in through the injected user model. On success
 * it stores the session values in SpUtils and calls toMain; otherwise it shows the server's first
 * error message. create does nothing here.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.LoginContract;
import com.evletix.erpleader.module.model.IUserModel;
import com.evletix.erpleader.utils.SpUtils;
import com.evletix.erpleader.utils.StringUtil;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Inject
    IUserModel iUserModel;

    @Inject
    public LoginPresenter() {

    }

    @Override
    public void create() {

    }


    @Override
    public void login() {
        if (StringUtil.isNullOrEmpty(v.getName())) {
            v.showToast("用户名不能为空");
        } else if (StringUtil.isNullOrEmpty(v.getPswd())) {
            v.showToast("密码不能为空");
        } else {
            // The dialog is cancelled in both analyseResult and onFailed, so each of those paths
            // dismisses it.
            v.showDia();
            iUserModel.login(v.getName(), v.getPswd(), new OkHttpManager.OnResponse<String>() {
                @Override
                public String analyseResult(String result) {
                    v.cancelDia();
                    return result;
                }

                @Override
                public void onSuccess(String response) {
                    v.checkToken(response);
                    try {
                        JSONObject jsonObject=new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            JSONObject jsonData=new JSONObject(jsonObject.optString("data"));
                            if(jsonData!=null){
                                // Keys are stored as written, including "tooken". Missing fields
                                // are stored as empty strings because optString defaults to "".
                                SpUtils.getInstance().put("tooken",jsonData.optString("accesstoken"));
                                SpUtils.getInstance().put("pid",jsonData.optString("pid"));
                                SpUtils.getInstance().put("style",jsonData.optString("style"));
                                SpUtils.getInstance().put("loginState",true);
                                // Setting this flag changes ForgetPresenter.checkSplash:
                                // afterwards showOne receives false.
                                SpUtils.getInstance().put("splash_xingfuli",true);
                                v.toMain();
                            }
                        } else {
                            // A code other than 1 expects data as a JSON array and toasts the
                            // first entry's message. An empty array or malformed JSON shows
                            // nothing.
                            JSONArray jsonArray=new JSONArray(jsonObject.optString("data"));
                            if(jsonArray!=null&&jsonArray.length()>0){
                                v.showToast(jsonArray.getJSONObject(0).optString("message"));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(int code, String msg, String url) {
                    // Keeps the base class's failure handling and also dismisses the dialog opened
                    // before the request.
                    super.onFailed(code, msg, url);
                    v.cancelDia();
                }
            });
        }
    }
}
