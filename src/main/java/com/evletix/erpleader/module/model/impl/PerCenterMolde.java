/*
 * Saves personal profile changes to caller-supplied URLs. A photo goes through OkHttpManager's
 * upload call with the picture path under the pic key, while sex is sent as a plain form POST. The
 * token getter falls back to an empty string, not null, when nothing is stored.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IPerCenterModel;
import com.evletix.erpleader.utils.SpUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class PerCenterMolde implements IPerCenterModel {

    @Inject
    public PerCenterMolde() {
    }

    @Override
    public void savePhoto(String url, String picPath, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pic", picPath);
        OkHttpManager.uploading(url, param, tag, onResponse);
    }

    @Override
    public void saveSex(String url, String sex, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> param = new HashMap<>();
        param.put("sex", sex);
        OkHttpManager.postForm(url, param, tag, onResponse);
    }

    @Override
    public String getTooken() {
        return SpUtils.getInstance().getString("tooken", "");
    }
}
