package com.evletix.erpleader.module.view.bean;

/** Refund requests: GET /business/order/refund-approval?accesstoken=... */
public class RefundListBean extends BaseBean {

    /** The list sits under the key "item", as in the order list of the /order/ API family. */
    private ItemPage<DataBean> data;

    public ItemPage<DataBean> getData() {
        return data;
    }

    public void setData(ItemPage<DataBean> data) {
        this.data = data;
    }

    /** One refund request (list item); apply_time is epoch seconds as text. */
    public static class DataBean {

        private String id;
        private String note;
        private String name;
        private String apply_time;
        private String total_price;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
