/*
 * Posts a profile edit, either the name or the signature, as a form to a caller-supplied URL, and
 * reads the stored token, empty when none is saved, for building that URL.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IAlertNameSignaturModel;
import com.evletix.erpleader.utils.SpUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class AlertNameSignaturModel implements IAlertNameSignaturModel {
    @Inject
    public AlertNameSignaturModel() {
    }

    @Override
    public void alertNameSignature(String url, int type, String value, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        // Any type other than 1 or 2 leaves the map empty, so an empty form is posted.
        HashMap<String, String> param = new HashMap<>();
        // type 1 changes the name, type 2 the signature
        if (type == 1) {
            param.put("name", value);
        } else if (type == 2) {
            param.put("signature", value);
        }
        OkHttpManager.postForm(url, param, tag, onResponse);
    }

    @Override
    public String getTooken() {
        return SpUtils.getInstance().getString("tooken", "");
    }
}
