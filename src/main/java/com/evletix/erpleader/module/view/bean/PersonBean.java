/*
 * Holds the answer for a single employee: identity, contact details, place in company, venue and
 * organization, and work status. The ids are numbers except organization_id, which is text. sex is
 * text while status is an int, so each must be compared in its own type.
 */
package com.evletix.erpleader.module.view.bean;

/** One employee: GET /business/employees/{id}?accesstoken=. */
public class PersonBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status is 1..5 (在职, 离职, 调岗, 全职, 兼职);
     * sex is "1" or "2" as text, empty when unknown.
     */
    public static class DataBean {

        /**
         * An int, matching the int id of PersonListBean rows, so a row's id can be put into the
         * {id} path of this request unchanged.
         */
        private int id;
        private String name;
        private String pic;
        private String position;
        private String mobile;
        /**
         * work_time is kept as the text delivered; no date parsing happens here.
         */
        private String work_time;
        /**
         * Expected in 1..5; 0, the default when unset, matches none of the five labels, so a label
         * lookup needs a fallback.
         */
        private int status;
        /**
         * Text, not int: "1".equals(sex) lets a null or empty value simply match neither "1" nor
         * "2".
         */
        private String sex;
        private int company_id;
        private String company_name;
        private int venue_id;
        private String venue_name;
        /**
         * Text, unlike company_id and venue_id, which gives it the same form as the
         * organization_id query of the positions request.
         */
        private String organization_id;
        private String organization_name;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(int venue_id) {
            this.venue_id = venue_id;
        }

        public String getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(String venue_name) {
            this.venue_name = venue_name;
        }

        public String getOrganization_id() {
            return organization_id;
        }

        public void setOrganization_id(String organization_id) {
            this.organization_id = organization_id;
        }

        public String getOrganization_name() {
            return organization_name;
        }

        public void setOrganization_name(String organization_name) {
            this.organization_name = organization_name;
        }
    }
}
