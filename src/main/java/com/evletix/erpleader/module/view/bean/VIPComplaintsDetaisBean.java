/*
 * Holds one complaint in full: data is a single DataBean with venue, content, user name, phone and
 * creation time, all text and none of it parsed here.
 */
package com.evletix.erpleader.module.view.bean;

/**
 * One complaint: GET /business/complaints/{id}?accesstoken=.
 * The class name's spelling ("Detais") is the callers'.
 */
public class VIPComplaintsDetaisBean {

    /**
     * A single object rather than a page as in VIPComplaintsBean; it stays null until setData
     * runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * venue_name exists only in this detail form, not in the list item.
         */
        private String venue_name;
        private String content;
        private String user_name;
        /**
         * Text keeps leading zeros and a plus sign that a numeric type would lose.
         */
        private String phone;
        private String created_at;

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
