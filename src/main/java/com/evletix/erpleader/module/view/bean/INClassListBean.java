/*
 * Holds one page of the lesson table. Rows come from the inherited items list and paging from
 * _meta. Each row carries coach_name, name, mobile, num and money as text.
 */
package com.evletix.erpleader.module.view.bean;

/** Lesson table: GET /business/coach/table?accesstoken=...&page=. */
public class INClassListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the card sales table, this page has no extra total, so any sum of money must be
     * computed from the rows of each loaded page.
     */
    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        /** All text, as the rows bind them with setText. */
        public static class ItemsBean {

            private String coach_name;
            private String name;
            private String mobile;
            /**
             * num and money are plain text; parse them before doing arithmetic, because joining
             * "2" and "3" as strings gives "23".
             */
            private String num;
            private String money;

            public String getCoach_name() {
                return coach_name;
            }

            public void setCoach_name(String coach_name) {
                this.coach_name = coach_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
