/*
 * Loads card data by an int id and posts a state with a reason for a string id, with each call
 * answering through a string callback.
 */
package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface ICardsModel {

    void initData(int id, Object tag, OkHttpManager.OnResponse<String> callback);

    void postState(int state, String reason, String id, Object tag, OkHttpManager.OnResponse<String> callback);

    String getToken();
}
