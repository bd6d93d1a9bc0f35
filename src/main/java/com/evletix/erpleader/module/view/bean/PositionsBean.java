/*
 * Holds the position names for one organization as plain strings, kept in the order received.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Position names: GET /business/employee/positions?accesstoken=&organization_id=. */
public class PositionsBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
