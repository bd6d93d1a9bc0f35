/*
 * Holds sales per position as a plain list of position and sum pairs; data is the list itself.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Sales per position: GET /business/sale/position. */
public class SalePositionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** sum is numeric text (Float.valueOf). */
    public static class DataBean {

        private String position;
        /**
         * Float.valueOf returns a boxed Float, and float keeps about seven significant digits, so
         * "12345678.9" reads back as 12345679.
         */
        private String sum;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
