/*
 * Loads three lists, each keyed by a parent id, and saves an id together with an organization id.
 * Every call answers through a string callback tagged by the caller.
 */
package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IEditPositionModel {
    void loadHgList(int pid, Object tag, OkHttpManager.OnResponse<String> callback);

    void loadBmList(int pid, Object tag, OkHttpManager.OnResponse<String> callback);

    void loadGsList(int pid, Object tag, OkHttpManager.OnResponse<String> callback);

    String getToken();

    void save(int id, int organizationId, Object tag, OkHttpManager.OnResponse<String> callback);
}
