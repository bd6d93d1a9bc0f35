package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Position names: GET /business/employee/positions?accesstoken=&organization_id=. */
public class PositionsBean {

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
