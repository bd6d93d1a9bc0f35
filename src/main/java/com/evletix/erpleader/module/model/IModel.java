package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

/**
 * Fetches a list from a caller-given url with a tag, and exposes a token.
 */
public interface IModel {

    void getList(String url, Object tag, OkHttpManager.OnResponse<String> callback);

    String getToken();
}
