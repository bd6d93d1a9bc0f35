package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Venues: GET /business/organization/venues?accesstoken=. The popups list DataBean rows. */
public class SelectCGBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;

        /** MySelectPresenter also builds these itself, with id -1, for plain text choices. */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
