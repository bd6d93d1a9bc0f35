package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IAlertNameSignaturModel {
    String getTooken();

    /**
     * The url carries the token, and getTooken is the model's own source for one.
     */
    void alertNameSignature(String url, int type, String value, Object tag, OkHttpManager.OnResponse<String> callback);
}
