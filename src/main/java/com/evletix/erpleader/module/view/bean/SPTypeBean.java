package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Behaviour names: GET /business/sale/behaviors and /business/category/behaviors. */
public class SPTypeBean {

    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
