package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IMineMsgModel {

    String getToken();

    /**
     * The url carries the token, and getToken is the model's own source for one.
     */
    void getMineMsg(String url, Object tag, OkHttpManager.OnResponse<String> callback);
}
