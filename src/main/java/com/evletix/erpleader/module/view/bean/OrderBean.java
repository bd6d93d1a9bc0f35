/*
 * Holds the detail answer for one order: amounts, names, payment modes and the payment time. Most
 * values are text; status and pay_money_time are numbers. many_pay_mode arrives as a JSON string
 * nested inside the answer, so it needs a second parse of its own.
 */
package com.evletix.erpleader.module.view.bean;

/** One order: GET /business/order/details?accesstoken=&orderid=. */
public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * pay_money_mode is "1".."4" or empty; many_pay_mode is JSON text of
     * [{"type":..,"price":..}] that OrderDetailsActivity parses itself;
     * pay_money_time is epoch seconds (multiplied by 1000L).
     */
    public static class DataBean {

        private String note;
        /**
         * status is an int here, unlike pay_money_mode, which is text, so compare it with int
         * literals rather than strings.
         */
        private int status;
        /**
         * total_price is text and is shown as received, so decimal places and formatting come from
         * the answer, not from this class.
         */
        private String total_price;
        /**
         * An empty value matches none of "1".."4", so code mapping it to a label needs a branch
         * for that case. Compare with equals, not ==, because the value is a String.
         */
        private String pay_money_mode;
        /**
         * Because the value is text, a missing list can come as null or an empty string and must
         * be checked before parsing; each element holds a type and a price.
         */
        private String many_pay_mode;
        private String venue_name;
        private String order_number;
        private String card_name;
        private String member_name;
        private String employee_name;
        private String payee_name;
        /**
         * A long, so multiplying by 1000L stays in long arithmetic: 1600000000 seconds becomes
         * 1600000000000 milliseconds, a value too large for int.
         */
        private long pay_money_time;
        private String other_note;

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

        public String getPay_money_mode() {
            return pay_money_mode;
        }

        public void setPay_money_mode(String pay_money_mode) {
            this.pay_money_mode = pay_money_mode;
        }

        public String getMany_pay_mode() {
            return many_pay_mode;
        }

        public void setMany_pay_mode(String many_pay_mode) {
            this.many_pay_mode = many_pay_mode;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public String getPayee_name() {
            return payee_name;
        }

        public void setPayee_name(String payee_name) {
            this.payee_name = payee_name;
        }

        public long getPay_money_time() {
            return pay_money_time;
        }

        public void setPay_money_time(long pay_money_time) {
            this.pay_money_time = pay_money_time;
        }

        public String getOther_note() {
            return other_note;
        }

        public void setOther_note(String other_note) {
            this.other_note = other_note;
        }
    }
}
