/*
 * Holds the sales ranking response as a list of rows, each a name and a sum, both text; getData
 * returns the stored list itself, not a copy.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Sales ranking: GET /business/sale/rank. */
public class TopSalesBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** sum is numeric text (Float.parseFloat). */
    public static class DataBean {

        private String name;
        /**
         * Float.parseFloat("99.9") gives 99.9; null throws NullPointerException and "" throws
         * NumberFormatException.
         */
        private String sum;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
