/*
 * Logs in by posting the username and password as a form to the backend login endpoint under a
 * fixed tag. No token is sent or stored here, and the response goes unparsed to the callback.
 */
package com.evletix.erpleader.module.model.impl;

import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.model.IUserModel;

import java.util.HashMap;

import javax.inject.Inject;

public class ImpUserModel implements IUserModel {

    private static final String LOGIN = "login";

    @Inject
    public ImpUserModel() {
    }

    @Override
    public void login(String name, String pwd, OkHttpManager.OnResponse<String> onResponse) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("password", pwd);
        OkHttpManager.postForm("https://api.backend.example/business/site/login", map, LOGIN, onResponse);
    }
}
