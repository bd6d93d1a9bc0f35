/*
 * Holds the entries-per-period answer as time labels paired with counts; data is the list itself
 * rather than a wrapper.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Entries per period: GET /business/operate/entry-count. */
public class INClassBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** count is numeric text (Float.valueOf). */
    public static class DataBean {

        private String time;
        /**
         * Float.valueOf accepts "3" and "3.0" alike, but empty text or null throws, so a missing
         * count must be guarded.
         */
        private String count;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
