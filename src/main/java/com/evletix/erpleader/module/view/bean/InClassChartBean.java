/*
 * Holds the lessons-per-coach answer as a plain list of name and count pairs, one pair per entry
 * received.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Lessons per coach: GET /business/coach/count. */
public class InClassChartBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** num is numeric text (Integer.valueOf). */
    public static class DataBean {

        private String name;
        /**
         * Integer.valueOf rejects decimals, so "4.0" throws NumberFormatException where "4" gives
         * 4; null or empty text throws too.
         */
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
