package com.evletix.erpleader.module.model;

import com.evletix.erpleader.http.OkHttpManager;

public interface IPerCenterModel {

    String getTooken();

    /**
     * Both saves take the url with its token, along with the new value as a String.
     */
    void savePhoto(String url, String picPath, Object tag, OkHttpManager.OnResponse<String> callback);

    void saveSex(String url, String sex, Object tag, OkHttpManager.OnResponse<String> callback);


}
