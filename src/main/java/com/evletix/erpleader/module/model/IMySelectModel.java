/*
 * Loads pay-reason, type and location options, with each call taking only a tag and a string
 * callback, and also exposes a token getter.
 */
package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IMySelectModel {

    void loadPayWhy(Object tag, OkHttpManager.OnResponse<String> callback);

    void loadType(Object tag, OkHttpManager.OnResponse<String> callback);

    void loadLocation(Object tag, OkHttpManager.OnResponse<String> callback);

    String getToken();
}
