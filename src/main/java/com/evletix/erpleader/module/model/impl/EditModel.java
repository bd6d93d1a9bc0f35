/*
 * Updates single fields of one employee record and supplies the data for choosing them. Work time,
 * status and position each go as a one-field form POST to the same employee update endpoint. Each
 * POST is keyed by employee id in the query string and carries the stored token. Positions under
 * an organization are fetched by GET, while status choices come from a fixed local array, not the
 * server.
 */
package com.evletix.erpleader.module.model.impl;

import android.widget.Toast;

import com.evletix.erpleader.base.App;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IEditModel;
import com.evletix.erpleader.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class EditModel implements IEditModel {

    /**
     * Five fixed status labels, which loadStateList copies in this same order.
     */
    private String[] states = {"在职", "离职", "调岗", "全职", "兼职"};

    @Inject
    public EditModel() {
    }

    @Override
    public void saveTime(int id, String time, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("work_time", time);
        String url = "https://api.backend.example/business/employee/update?id=" + id + "&accesstoken=" + getToken();
        OkHttpManager.postForm(url, map, tag, onResponse);
    }

    @Override
    public void saveState(int id, int state, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", String.valueOf(state));
        String url = "https://api.backend.example/business/employee/update?id=" + id + "&accesstoken=" + getToken();
        OkHttpManager.postForm(url, map, tag, onResponse);
    }

    @Override
    public String getToken() {
        return SpUtils.getInstance().getString("tooken", null);
    }

    @Override
    public List<String> loadStateList() {
        // A new list is built on each call, so callers may change it without touching the shared
        // array.
        List<String> lists = new ArrayList<>();
        for (String state : states) {
            lists.add(state);
        }
        return lists;
    }

    @Override
    public void loadPositionData(String id, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        String url = "https://api.backend.example/business/employee/positions?accesstoken="
                + getToken()
                + "&organization_id="
                + id;
        OkHttpManager.get(url, tag, onResponse);
    }

    @Override
    public void savePosition(String position, int id, Object tag, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        // A null position means nothing was chosen, so no request is sent and the callback is
        // never invoked; only a short toast is shown.
        if (position != null) {
            map.put("position", position);
            String url = "https://api.backend.example/business/employee/update?id=" + id + "&accesstoken=" + getToken();
            OkHttpManager.postForm(url, map, tag, onResponse);
        } else {
            Toast.makeText(App.get(), "请点击选择新的职务", Toast.LENGTH_SHORT).show();
        }
    }

}
