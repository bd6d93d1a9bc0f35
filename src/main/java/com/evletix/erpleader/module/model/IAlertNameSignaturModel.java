package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IAlertNameSignaturModel {
    String getTooken();

    /**
     * The token is a parameter here, and getTooken is the model's own source for one.
     */
    void alertNameSignature(String tooken, int type, String putParam, Object tag, OkHttpManager.OnResponse<String> callback);
}
