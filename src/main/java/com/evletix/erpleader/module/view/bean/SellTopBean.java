/*
 * Holds the coach ranking response: data is a list of rows, each a name plus three figures
 * (member_num, course_sum, money_sum) kept as text.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Coach ranking: GET /business/coach/rank. */
public class SellTopBean extends BaseBean {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** All text, as the rows bind them with setText; money_sum is parsed with Float.parseFloat. */
    public static class DataBean {

        private String name;
        /**
         * Like money_sum, this is held as text, so any arithmetic on it needs parsing first.
         */
        private String member_num;
        private String course_sum;
        /**
         * Float.parseFloat("1234.50") gives 1234.5; null throws NullPointerException and "" throws
         * NumberFormatException.
         */
        private String money_sum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMember_num() {
            return member_num;
        }

        public void setMember_num(String member_num) {
            this.member_num = member_num;
        }

        public String getCourse_sum() {
            return course_sum;
        }

        public void setCourse_sum(String course_sum) {
            this.course_sum = course_sum;
        }

        public String getMoney_sum() {
            return money_sum;
        }

        public void setMoney_sum(String money_sum) {
            this.money_sum = money_sum;
        }
    }
}
