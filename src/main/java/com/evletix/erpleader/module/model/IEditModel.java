package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

import java.util.List;

public interface IEditModel {
    String getToken();

    void loadPositionData(String organizationId, Object tag, OkHttpManager.OnResponse<String> callback);

    /**
     * loadStateList is synchronous and returns the list directly, unlike the callback calls.
     */
    List<String> loadStateList();

    void saveTime(int id, String time, Object tag, OkHttpManager.OnResponse<String> callback);

    void saveState(int id, int state, Object tag, OkHttpManager.OnResponse<String> callback);

    /**
     * The new position is passed by name here; like saveTime and saveState, it takes no token.
     */
    void savePosition(String position, int id, Object tag, OkHttpManager.OnResponse<String> callback);
}
