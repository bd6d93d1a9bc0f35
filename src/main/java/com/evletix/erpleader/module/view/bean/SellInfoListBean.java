/*
 * Holds one page of the sales table: data is a DataBean, which adds no members of its own and gets
 * everything it carries from ItemsPage, with ItemsBean as the type argument. Each ItemsBean is one
 * order row, and all six of its fields are text.
 */
package com.evletix.erpleader.module.view.bean;

/** Sales table: GET /business/sale/table?accesstoken=...&page=. */
public class SellInfoListBean extends BaseBean {

    /**
     * Stays null until setData runs, so reading rows through getData before then throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nesting ItemsBean inside DataBean lets the extends clause name it as DataBean.ItemsBean.
     */
    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        /** All text, as the rows bind them with setText; pay_money_time is epoch seconds. */
        public static class ItemsBean {

            private String order_number;
            private String member_name;
            private String note;
            private String product_name;
            /**
             * Shown as sent; any arithmetic on it needs parsing first.
             */
            private String total_price;
            /**
             * Epoch seconds as text; java.util.Date takes milliseconds, so "1500" must become 1500
             * × 1000 = 1500000 before formatting.
             */
            private String pay_money_time;

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getPay_money_time() {
                return pay_money_time;
            }

            public void setPay_money_time(String pay_money_time) {
                this.pay_money_time = pay_money_time;
            }
        }
    }
}
