/*
 * Moves an employee to another organization unit. The three list loaders send identical GET
 * requests to the organizations endpoint, differing only in name. Each returns the children of
 * whatever pid it is given. save then posts the chosen unit's id as organization_id to the
 * employee update endpoint. Every request carries the stored access token in its query string.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IEditPositionModel;
import com.evletix.erpleader.utils.SpUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class EditPositionModel implements IEditPositionModel {

    @Inject
    public EditPositionModel() {

    }

    @Override
    public String getToken() {
        return SpUtils.getInstance().getString("tooken", null);
    }

    @Override
    public void loadGsList(int pid, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/organizations?pid=" + pid + "&accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void loadHgList(int pid, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/organizations?pid=" + pid + "&accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void loadBmList(int pid, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/organizations?pid=" + pid + "&accesstoken=" + getToken();
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void save(int id, int bmID, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        // The unit id is converted to text because the form body only holds strings.
        map.put("organization_id", String.valueOf(bmID));
        String url = "https://api.backend.example/business/employee/update?id=" + id + "&accesstoken=" + getToken();
        OkHttpManager.postForm(url, map, tag, onResponse);
    }
}
