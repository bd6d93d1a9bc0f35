/*
 * Holds one page of member complaints: data is an ItemPage of DataBean items, each carrying a text
 * id, a user_name, the content and a created_at time.
 */
package com.evletix.erpleader.module.view.bean;

/** Member complaints: GET /business/complaints?accesstoken=&page=... */
public class VIPComplaintsBean {

    private ItemPage<DataBean> data;

    public ItemPage<DataBean> getData() {
        return data;
    }

    public void setData(ItemPage<DataBean> data) {
        this.data = data;
    }

    /** One complaint (list item); created_at is epoch seconds as text. */
    public static class DataBean {

        /**
         * Text here, while StaffBean rows use int; compare it with equals, not ==.
         */
        private String id;
        private String user_name;
        private String content;
        /**
         * Epoch seconds as text; java.util.Date needs milliseconds, so "60" becomes 60000.
         */
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
