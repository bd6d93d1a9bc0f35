/*
 * Holds one page of organisation units: data is a DataBean whose contents come from ItemsPage
 * typed on ItemsBean, and each unit has an int id, a name and an employee_count text.
 */
package com.evletix.erpleader.module.view.bean;

/** Organisation units: GET /business/organizations?pid=&accesstoken=[&page=]. */
public class StaffBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends ItemsPage<DataBean.ItemsBean> {

        /** One organisation unit; employee_count is numeric text (summed with Integer.parseInt). */
        public static class ItemsBean {

            /**
             * Primitive int, so it reads 0, never null, until setId runs.
             */
            private int id;
            private String name;
            /**
             * With Integer.parseInt, "3" plus "4" sums to 7; "", "3.0" or null throw
             * NumberFormatException.
             */
            private String employee_count;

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

            public String getEmployee_count() {
                return employee_count;
            }

            public void setEmployee_count(String employee_count) {
                this.employee_count = employee_count;
            }
        }
    }
}
