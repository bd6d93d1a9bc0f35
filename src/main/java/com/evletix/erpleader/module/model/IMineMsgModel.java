package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IMineMsgModel {

    String getToken();

    /**
     * The token is a parameter, and getToken is the model's own source for one.
     */
    void getMineMsg(String tooken, Object tag, OkHttpManager.OnResponse<String> callback);
}
