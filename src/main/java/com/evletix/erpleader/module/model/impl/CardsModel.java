/*
 * Works with the approvals backend. It fetches one approval by its numeric ID with a GET and
 * submits a status decision for it as a form POST. Both requests append the access token stored in
 * shared settings as a query parameter, and results reach the caller only through the callback.
 */
package com.evletix.erpleader.module.model.impl;

import android.text.TextUtils;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.ICardsModel;
import com.evletix.erpleader.utils.SpUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class CardsModel implements ICardsModel {

    @Inject
    public CardsModel() {
    }

    @Override
    public void initData(int ID, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/approvals/" + ID + "?accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void postState(int state, String reason, String ID, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ID);
        // The reason is optional: when it is null or empty, the describe field is left out instead
        // of being sent blank.
        if (!TextUtils.isEmpty(reason)) {
            map.put("describe", reason);
        }
        map.put("status", String.valueOf(state));
        String url = "https://api.backend.example/business/approval/details?accesstoken=" + SpUtils.getInstance().getString("tooken", null);
        OkHttpManager.postForm(url, map, tag, onResponse);
    }

    @Override
    public String getToken() {
        return SpUtils.getInstance().getString("tooken", null);
    }
}
