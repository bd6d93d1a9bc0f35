/*
 * Holds the sales-per-period response: data is a list of rows, each pairing a date text with a sum
 * text that readers convert to a number.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Sales per period: GET /business/sale/count. */
public class SellInfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** sum is numeric text (Float.valueOf). */
    public static class DataBean {

        private String date;
        /**
         * Float.valueOf("12.5") gives 12.5; a null sum throws NullPointerException, and an empty
         * or non-numeric one throws NumberFormatException.
         */
        private String sum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
