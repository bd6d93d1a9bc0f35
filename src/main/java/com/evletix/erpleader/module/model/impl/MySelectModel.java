/*
 * Loads option lists from three backend GET endpoints: venues, sale behaviors and category
 * behaviors. Each request is authenticated by the stored access token in the query string. None of
 * the calls takes parameters beyond the tag and callback.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IMySelectModel;
import com.evletix.erpleader.utils.SpUtils;

import javax.inject.Inject;

public class MySelectModel implements IMySelectModel {

    @Inject
    public MySelectModel() {
    }

    @Override
    public void loadLocation(Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/organization/venues?accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void loadType(Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/sale/behaviors?accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void loadPayWhy(Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/category/behaviors?accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public String getToken() {
        // Returns null when no token has been saved.
        return SpUtils.getInstance().getString("tooken", null);
    }
}
