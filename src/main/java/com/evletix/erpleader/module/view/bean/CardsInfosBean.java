/*
 * Holds the card sales table answer. data carries one page of sale rows through the inherited
 * items list and _meta paging. Its extra block holds the summed total of every matching row, not
 * only the rows of the shown page. Each row keeps all its values as text.
 */
package com.evletix.erpleader.module.view.bean;

/** Card sales table: GET /business/category/table?accesstoken=&page=[&type=][&venue_id=]... */
public class CardsInfosBean extends BaseBean {

    /**
     * Stays null unless set, so code reading an empty or failed answer must check it before
     * calling getData().getItems() or getData().getExtra().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extending ItemsPage with the row type means rows come from getItems() and page numbers from
     * get_meta(); extra is the only part added here.
     */
    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        /**
         * The sum covers all matching rows, so when pageCount is above 1 it can differ from adding
         * up the rows of the loaded page.
         */
        private ExtraBean extra;

        public ExtraBean getExtra() {
            return extra;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        /** All text, as the rows bind them with setText; pay_money_time is epoch seconds. */
        public static class ItemsBean {

            private String venue_name;
            private String member_name;
            private String note;
            private String product_name;
            private String total_price;
            private String employee_name;
            /**
             * single is kept as text like the other fields, so code that needs it as a number must
             * parse it and guard against null or empty text.
             */
            private String single;
            /**
             * Being seconds, the value must be parsed and multiplied by 1000 before use as Java
             * milliseconds: "1600000000" becomes 1600000000000L.
             */
            private String pay_money_time;

            public String getVenue_name() {
                return venue_name;
            }

            public void setVenue_name(String venue_name) {
                this.venue_name = venue_name;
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

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            public String getSingle() {
                return single;
            }

            public void setSingle(String single) {
                this.single = single;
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
