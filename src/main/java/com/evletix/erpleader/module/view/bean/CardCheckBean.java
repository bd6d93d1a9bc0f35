/*
 * JSON model of the approval-list answer. BaseBean supplies code and message, and data is a
 * DataBean, whose contents come from ItemsPage with ItemsBean as the element type. Each ItemsBean
 * is one approval, with a getter and a setter for every snake_case field.
 */
package com.evletix.erpleader.module.view.bean;

/** Approval list: GET /business/approvals?accesstoken=&type=&page=&fields=...[&keyword=]. */
public class CardCheckBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no fields of its own; everything it holds comes from ItemsPage.
     */
    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        /**
         * status is 1..4 (审批中, 已通过, 已拒绝, 已撤销); create_at is epoch seconds as text;
         * polymorphic_id is the card category id, handed on as the String extra "id2".
         */
        public static class ItemsBean {

            private int id;
            private int status;
            private String type_name;
            private String create_name;
            private String create_at;
            private String name;
            private String polymorphic_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * A bean whose status was never set holds 0, which is outside the 1..4 range.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getCreate_name() {
                return create_name;
            }

            public void setCreate_name(String create_name) {
                this.create_name = create_name;
            }

            /**
             * Text, not a number, so a caller must parse it before treating it as seconds.
             */
            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returned as text, so it can be passed on as the "id2" String extra without
             * conversion.
             */
            public String getPolymorphic_id() {
                return polymorphic_id;
            }

            public void setPolymorphic_id(String polymorphic_id) {
                this.polymorphic_id = polymorphic_id;
            }
        }
    }
}
