/*
 * JSON model of the answer for one approval. Under BaseBean's code and message, data describes the
 * approval and its creator: type, number, name, picture, venue, organization and position. It also
 * holds the approver steps in details and the copied names in cc. Each DetailsBean carries a
 * step's approver name and picture, its describe text, its time and its status.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** One approval: GET /business/approvals/{id}?accesstoken=. */
public class CardsCheckDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** create_at is epoch seconds as text; cc holds the names of the people copied. */
    public static class DataBean {

        /**
         * Held as text here, unlike the int id of the list rows in CardCheckBean.
         */
        private String id;
        /**
         * Stays 0 when never set; this bean checks no range.
         */
        private int status;
        private String type_name;
        private String number;
        private String create_name;
        private String create_pic;
        private String create_venue;
        private String create_organization;
        private String create_position;
        private String create_at;
        /**
         * Stays null unless the answer fills it, so a reader must handle null as well as an empty
         * list.
         */
        private List<DetailsBean> details;
        /**
         * Also null until set; it holds plain name strings, not beans.
         */
        private List<String> cc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public String getCreate_pic() {
            return create_pic;
        }

        public void setCreate_pic(String create_pic) {
            this.create_pic = create_pic;
        }

        public String getCreate_venue() {
            return create_venue;
        }

        public void setCreate_venue(String create_venue) {
            this.create_venue = create_venue;
        }

        public String getCreate_organization() {
            return create_organization;
        }

        public void setCreate_organization(String create_organization) {
            this.create_organization = create_organization;
        }

        public String getCreate_position() {
            return create_position;
        }

        public void setCreate_position(String create_position) {
            this.create_position = create_position;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        /**
         * Returns the bean's own list, not a copy, so changes made through it change this bean.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Stores the given list itself, so later changes by the caller show up here.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public List<String> getCc() {
            return cc;
        }

        public void setCc(List<String> cc) {
            // Like setDetails, this keeps the caller's list rather than a copy.
            this.cc = cc;
        }

        /** One approver's step; create_at is epoch seconds as text. */
        public static class DetailsBean {

            private String employee_pic;
            private String employee_name;
            private String describe;
            private String create_at;
            /**
             * Step status as an int, 0 until set; this bean does not define its codes.
             */
            private int status;

            public String getEmployee_pic() {
                return employee_pic;
            }

            public void setEmployee_pic(String employee_pic) {
                this.employee_pic = employee_pic;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            /**
             * Returns the step's describe text as it was set, which may be null.
             */
            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            /**
             * Seconds as text; a caller must parse it before any date arithmetic.
             */
            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
