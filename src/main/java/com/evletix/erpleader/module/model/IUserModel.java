/*
 * Logs in with a name and password, answering through a string callback.
 */
package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IUserModel  {
    void login(String name, String psw, OkHttpManager.OnResponse<String> callback);
}
