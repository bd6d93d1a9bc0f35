package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IPerCenterModel {

    String getTooken();

    /**
     * Both saves take the token explicitly, along with the new value as a String.
     */
    void savePhoto(String tooken, String photo, Object tag, OkHttpManager.OnResponse<String> callback);

    void saveSex(String tooken, String sex, Object tag, OkHttpManager.OnResponse<String> callback);


}
