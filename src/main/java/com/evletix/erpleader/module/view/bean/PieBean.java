/*
 * Holds pie slices as name and count pairs; one shape answers both the sales request and the
 * class-count request.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Pie slices: GET /business/sale/about-count and /business/operate/class-count. */
public class PieBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** count is numeric text (Integer.parseInt). */
    public static class DataBean {

        private String name;
        /**
         * Integer.parseInt turns "7" into 7 but throws on "7.5", on empty text or on null, so
         * slices need whole-number text.
         */
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
