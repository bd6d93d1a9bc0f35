/*
 * JSON model of the card-type count answer. Under BaseBean's code and message, data holds a list
 * of items, and each item pairs a card name with its count as text.
 */
package com.evletix.erpleader.module.view.bean;

import java.util.List;

/** Cards sold per card type: GET /business/operate/category-count. */
public class CardTypeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null unless the answer sets it, so a reader should check for null before
         * iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /** num is numeric text (Integer.valueOf). */
        public static class ItemsBean {

            private String card_name;
            private String num;

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
