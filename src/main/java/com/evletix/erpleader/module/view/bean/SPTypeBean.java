/*
 * Holds the behaviour names as plain strings; the same shape serves both the sale request and the
 * category request.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Behaviour names: GET /business/sale/behaviors and /business/category/behaviors. */
public class SPTypeBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
