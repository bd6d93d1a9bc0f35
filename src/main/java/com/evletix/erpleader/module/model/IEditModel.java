package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

import java.util.List;

public interface IEditModel {
    String getToken();

    void loadPositionData(String token, Object tag, OkHttpManager.OnResponse<String> callback);

    /**
     * loadStateList is synchronous and returns the list directly, unlike the callback calls.
     */
    List<String> loadStateList();

    void saveTime(int id, String time, Object tag, OkHttpManager.OnResponse<String> callback);

    void saveState(int state, int id, Object tag, OkHttpManager.OnResponse<String> callback);

    /**
     * The token is passed in here, while saveTime and saveState take none.
     */
    void savePosition(String token, int id, Object tag, OkHttpManager.OnResponse<String> callback);
}
