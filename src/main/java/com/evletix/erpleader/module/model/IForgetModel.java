/*
 * Requests an auth code for a phone, then confirms the reset with the phone, the code and the new
 * password.
 */
package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IForgetModel {
    void getAuthCode(String phone, OkHttpManager.OnResponse<String> callback);

    void confirmFind(String phone, String code, String pwd, OkHttpManager.OnResponse<String> callback);
}
