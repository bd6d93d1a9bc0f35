/*
 * Issues a GET to a URL the caller builds and hands back the raw string response; the token getter
 * returns the stored token, or null if none is saved.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.utils.SpUtils;

import javax.inject.Inject;

public class ImplModel implements IModel {
    @Inject
    public ImplModel() {
    }

    @Override
    public void getList(String url, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public String getToken() {
        return SpUtils.getInstance().getString("tooken", null);
    }

}
