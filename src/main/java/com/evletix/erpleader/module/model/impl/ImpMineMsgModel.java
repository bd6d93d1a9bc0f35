/*
 * Issues a plain GET to whatever URL the caller builds and passes the string response to the
 * callback; the token getter returns null when none is saved.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IMineMsgModel;
import com.evletix.erpleader.utils.SpUtils;

import javax.inject.Inject;

public class ImpMineMsgModel implements IMineMsgModel {

    @Inject
    public ImpMineMsgModel() {
    }

    @Override
    public void getMineMsg(String url, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public String getToken() {
        return SpUtils.getInstance().getString("tooken", null);
    }
}
