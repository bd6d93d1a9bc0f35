/*
 * Holds one page of the order list: rows under item, paging under _meta, and extra with the total
 * of all matching orders. Each row is Serializable, so the tapped order can be passed whole to the
 * details screen through an Intent.
 */
package com.evletix.erpleader.module.view.bean;

import java.io.Serializable;

/** Order list: GET /business/order/manage-ment?accesstoken=...&page=. */
public class OrderListBean {

    private DataWrapper data;

    public DataWrapper getData() {
        return data;
    }

    public void setData(DataWrapper data) {
        this.data = data;
    }

    /** The list sits under the key "item" (not "items"). */
    public static class DataWrapper extends ItemPage<DataBean> {

        /**
         * The same ExtraBean as in the card sales table, giving the total over all pages of
         * matching orders.
         */
        private ExtraBean extra;

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }
    }

    /**
     * One order (list item). Serializable: it travels to OrderDetailsActivity as the "data" extra.
     * status is 1..6 (未付款, 已付款, 其他, 申请退款中, 申请通过, 申请被拒绝).
     */
    public static class DataBean implements Serializable {

        /**
         * All fields are String or int, which Java serializes without help, so the row can travel
         * inside an Intent extra as it is.
         */
        private String id;
        private String venue_name;
        private String note;
        /**
         * status indexes the six labels from 1, so 1 maps to the first label and 6 to the last; 0,
         * the int default, matches none of them.
         */
        private int status;
        private String total_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
