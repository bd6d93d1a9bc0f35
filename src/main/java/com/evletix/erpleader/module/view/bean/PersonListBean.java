/*
 * Holds one page of employee search results: rows under items and paging under _meta. Each row
 * carries only the four fields named in the request's fields list.
 */
package com.evletix.erpleader.module.view.bean;

/**
 * Employees of a unit or of a keyword search:
 * GET /business/employees?...&fields=id,name,pic,position&page=.
 */
public class PersonListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Rows carry no extra total; the last page is reached when _meta's currentPage equals its
     * pageCount.
     */
    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        public static class ItemsBean {

            /**
             * The same int id as in PersonBean, the key for fetching the full employee record.
             */
            private int id;
            private String name;
            private String pic;
            private String position;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
