/*
 * Runs the password reset requests against the backend. One form POST requests a code for a mobile
 * number. A second posts that number, the received code and the new password to the find-pwd
 * endpoint. Neither request carries an access token.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IForgetModel;

import java.util.HashMap;

import javax.inject.Inject;

public class ForgetPwdModel implements IForgetModel {
    /**
     * Fixed request tags, one per call, passed to OkHttpManager with each request.
     */
    private static final String GETCODE = "getCode";
    private static final String FINDPWD = "findPwd";

    @Inject
    public ForgetPwdModel() {
    }

    @Override
    public void getAuthCode(String phoneNum, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        OkHttpManager.postForm("https://product.backend.example/v1/api-member/create-code", map, GETCODE, onResponse);
    }

    @Override
    public void confirmFind(String phoneNum, String code, String newPwd, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("code", code);
        map.put("newpwd", newPwd);
        OkHttpManager.postForm("https://api.backend.example/business/site/find-pwd", map, FINDPWD, onResponse);
    }
}
