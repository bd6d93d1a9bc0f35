/*
 * Holds the overview answer: four headline counts plus a ranking list of group classes. The values
 * all arrive as text so the screen can show them without conversion. GroupRankBean is the element
 * type of data.group_rank.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Overview counts: GET /business/count/index/?accesstoken=... */
public class CountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The counts are shown as text; sale_count is parsed with Float.parseFloat. */
    public static class DataBean {

        private String entry_count;
        /**
         * Being text, sale_count can hold a decimal such as "12.5". Float.parseFloat throws
         * NumberFormatException on non-numeric text and NullPointerException on null, so callers
         * must guard both.
         */
        private String sale_count;
        private String private_count;
        private String feedback_count;
        /**
         * Nothing here sorts the list, so rank position is the list order as received, and the
         * field may be null or empty.
         */
        private List<GroupRankBean> group_rank;

        public String getEntry_count() {
            return entry_count;
        }

        public void setEntry_count(String entry_count) {
            this.entry_count = entry_count;
        }

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }

        public String getPrivate_count() {
            return private_count;
        }

        public void setPrivate_count(String private_count) {
            this.private_count = private_count;
        }

        public String getFeedback_count() {
            return feedback_count;
        }

        public void setFeedback_count(String feedback_count) {
            this.feedback_count = feedback_count;
        }

        public List<GroupRankBean> getGroup_rank() {
            return group_rank;
        }

        public void setGroup_rank(List<GroupRankBean> group_rank) {
            this.group_rank = group_rank;
        }
    }

    /** One row of the group class ranking. */
    public static class GroupRankBean {

        private String name;
        /**
         * member_num and class_num are text, so comparing them as strings puts "10" before "9";
         * parse them first to rank numerically.
         */
        private String member_num;
        private String class_num;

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

        public String getClass_num() {
            return class_num;
        }

        public void setClass_num(String class_num) {
            this.class_num = class_num;
        }
    }
}
