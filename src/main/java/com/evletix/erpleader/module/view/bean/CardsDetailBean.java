/*
 * Holds one response for a single card record as a plain mutable object tree, with no logic beyond
 * storing and returning values. The top-level object carries a message, two integer result fields
 * and one DataBean. DataBean holds the card's scalar fields plus one DealBean and four lists of
 * the nested row types. CgBean rows in turn carry a list of ZheKouBean rows. Every setter stores
 * the reference it is given and every getter returns that same reference, so all state is shared
 * with whoever populated or reads the tree, and no call order is required.
 */
package com.evletix.erpleader.module.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder for the response, made of a text message, two int fields and the nested
 * payload. It and all six nested classes implement Serializable without declaring a
 * serialVersionUID. Java then derives one from each class's shape, so adding, removing or retyping
 * a field changes it, and instances serialized before such a change no longer deserialize.
 */
public class CardsDetailBean implements Serializable {

    private String message;
    /**
     * Like every int field in this file, this reads as 0 until set, so an unset value cannot be
     * told apart from a real 0.
     */
    private int code;
    /**
     * This top-level status is a separate field from DataBean.status and CgBean.status; setting
     * one never changes the others.
     */
    private int status;
    /**
     * Starts as null and stays null unless setData is called, so readers of getData must handle a
     * missing payload themselves.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so edits made through the result change this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier payload outright; nothing is merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing response and can be created,
     * stored or serialized on its own. It mixes String and int fields without converting between
     * them. Callers that need numbers from the String fields must parse them, and a null or
     * non-numeric value fails at that parse, not here.
     */
    public static class DataBean implements Serializable{

        /**
         * Identifiers, including those in the nested types, are kept as Strings, so comparisons
         * between them are text comparisons. For example, "07" and "7" are not equal.
         */
        private String id;
        private String category_type_id;
        private String card_name;
        private String create_at;
        private String class_server_id;
        private String server_combo_id;
        /**
         * Stored as text even though the name suggests a count; CgBean has its own separate times
         * field of the same type.
         */
        private String times;
        private String count_method;
        private String sell_start_time;
        private String sell_end_time;
        /**
         * The int fields from here on have no range checks. Any int, including negatives, is
         * stored as given.
         */
        private int attributes;
        /**
         * Declared int, while times above is a String, so the two cannot be compared without a
         * conversion by the caller.
         */
        private int total_store_times;
        private String venue_id;
        private int payment;
        private int payment_months;
        /**
         * Kept as a String, unlike the neighbouring int counters.
         */
        private String total_circulation;
        private int sex;
        private int age;
        private int transfer_number;
        private String create_id;
        private String regular_renew_time;
        private String regular_transform_time;
        /**
         * The price fields through min_price, and the later price fields, are all Strings. Nothing
         * here checks that min_price is at most max_price, or that any of them parse as numbers.
         */
        private String original_price;
        private String sell_price;
        private String max_price;
        private String min_price;
        private String sales_mode;
        private int missed_times;
        private int limit_times;
        private String active_time;
        /**
         * Independent of the top-level CardsDetailBean.status; both can hold different values at
         * once.
         */
        private int status;
        private String transfer_price;
        /**
         * The three leave fields are Strings, while leave_least_Days further down is an int.
         * Reading them together needs a conversion at the caller.
         */
        private String leave_total_days;
        private String leave_total_times;
        private String leave_long_limit;
        private String recharge_price;
        private String recharge_give_price;
        private String single_price;
        private String recharge_start_time;
        private String recharge_end_time;
        private String person_times;
        private String service_pay_ids;
        private String renew_price;
        /**
         * The mixed-case spelling is carried exactly into getLeave_least_Days and
         * setLeave_least_Days. Renaming the field, getter or setter without the other two changes
         * the property name that accessor-based tools see.
         */
        private int leave_least_Days;
        private String duration;
        /**
         * Stored separately from deal below; nothing here keeps this id equal to deal.getId(), so
         * the two can disagree.
         */
        private String deal_id;
        private String another_name;
        private String offer_price;
        private int renew_unit;
        private String company_id;
        /**
         * Plain int with no link to single_price; setting one does not touch the other.
         */
        private int single;
        private int is_app_show;
        private int bring;
        private int card_type;
        private String ordinary_renewal;
        private String validity_renewal;
        private String pic;
        /**
         * Single nested object rather than a list. It is null until setDeal is called.
         */
        private DealBean deal;
        /**
         * Both this list and apply_limit_card_number use CgBean, so one row type serves both.
         * Which of the CgBean fields are filled for each list depends only on what the populating
         * code supplies.
         */
        private List<CgBean> sell_limit_card_number;
        private List<CgBean> apply_limit_card_number;
        /**
         * Element type differs from bind_private only in course_name, which is a list here and a
         * single String in BindPrivateBean. The two cannot be swapped without converting that
         * field.
         */
        private List<BindGroupBean> bind_group;
        private List<BindPrivateBean> bind_private;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory_type_id() {
            return category_type_id;
        }

        public void setCategory_type_id(String category_type_id) {
            this.category_type_id = category_type_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getClass_server_id() {
            return class_server_id;
        }

        public void setClass_server_id(String class_server_id) {
            this.class_server_id = class_server_id;
        }

        public String getServer_combo_id() {
            return server_combo_id;
        }

        public void setServer_combo_id(String server_combo_id) {
            this.server_combo_id = server_combo_id;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getCount_method() {
            return count_method;
        }

        public void setCount_method(String count_method) {
            this.count_method = count_method;
        }

        public String getSell_start_time() {
            return sell_start_time;
        }

        public void setSell_start_time(String sell_start_time) {
            this.sell_start_time = sell_start_time;
        }

        public String getSell_end_time() {
            return sell_end_time;
        }

        public void setSell_end_time(String sell_end_time) {
            this.sell_end_time = sell_end_time;
        }

        public int getAttributes() {
            return attributes;
        }

        public void setAttributes(int attributes) {
            this.attributes = attributes;
        }

        public int getTotal_store_times() {
            return total_store_times;
        }

        public void setTotal_store_times(int total_store_times) {
            this.total_store_times = total_store_times;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public int getPayment() {
            return payment;
        }

        public void setPayment(int payment) {
            this.payment = payment;
        }

        public int getPayment_months() {
            return payment_months;
        }

        public void setPayment_months(int payment_months) {
            this.payment_months = payment_months;
        }

        public String getTotal_circulation() {
            return total_circulation;
        }

        public void setTotal_circulation(String total_circulation) {
            this.total_circulation = total_circulation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTransfer_number() {
            return transfer_number;
        }

        public void setTransfer_number(int transfer_number) {
            this.transfer_number = transfer_number;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getRegular_renew_time() {
            return regular_renew_time;
        }

        public void setRegular_renew_time(String regular_renew_time) {
            this.regular_renew_time = regular_renew_time;
        }

        public String getRegular_transform_time() {
            return regular_transform_time;
        }

        public void setRegular_transform_time(String regular_transform_time) {
            this.regular_transform_time = regular_transform_time;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getSales_mode() {
            return sales_mode;
        }

        public void setSales_mode(String sales_mode) {
            this.sales_mode = sales_mode;
        }

        public int getMissed_times() {
            return missed_times;
        }

        public void setMissed_times(int missed_times) {
            this.missed_times = missed_times;
        }

        public int getLimit_times() {
            return limit_times;
        }

        public void setLimit_times(int limit_times) {
            this.limit_times = limit_times;
        }

        public String getActive_time() {
            return active_time;
        }

        public void setActive_time(String active_time) {
            this.active_time = active_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTransfer_price() {
            return transfer_price;
        }

        public void setTransfer_price(String transfer_price) {
            this.transfer_price = transfer_price;
        }

        public String getLeave_total_days() {
            return leave_total_days;
        }

        public void setLeave_total_days(String leave_total_days) {
            this.leave_total_days = leave_total_days;
        }

        public String getLeave_total_times() {
            return leave_total_times;
        }

        public void setLeave_total_times(String leave_total_times) {
            this.leave_total_times = leave_total_times;
        }

        public String getLeave_long_limit() {
            return leave_long_limit;
        }

        public void setLeave_long_limit(String leave_long_limit) {
            this.leave_long_limit = leave_long_limit;
        }

        public String getRecharge_price() {
            return recharge_price;
        }

        public void setRecharge_price(String recharge_price) {
            this.recharge_price = recharge_price;
        }

        public String getRecharge_give_price() {
            return recharge_give_price;
        }

        public void setRecharge_give_price(String recharge_give_price) {
            this.recharge_give_price = recharge_give_price;
        }

        public String getSingle_price() {
            return single_price;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public String getRecharge_start_time() {
            return recharge_start_time;
        }

        public void setRecharge_start_time(String recharge_start_time) {
            this.recharge_start_time = recharge_start_time;
        }

        public String getRecharge_end_time() {
            return recharge_end_time;
        }

        public void setRecharge_end_time(String recharge_end_time) {
            this.recharge_end_time = recharge_end_time;
        }

        public String getPerson_times() {
            return person_times;
        }

        public void setPerson_times(String person_times) {
            this.person_times = person_times;
        }

        public String getService_pay_ids() {
            return service_pay_ids;
        }

        public void setService_pay_ids(String service_pay_ids) {
            this.service_pay_ids = service_pay_ids;
        }

        public String getRenew_price() {
            return renew_price;
        }

        public void setRenew_price(String renew_price) {
            this.renew_price = renew_price;
        }

        public int getLeave_least_Days() {
            return leave_least_Days;
        }

        public void setLeave_least_Days(int leave_least_Days) {
            this.leave_least_Days = leave_least_Days;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDeal_id() {
            return deal_id;
        }

        public void setDeal_id(String deal_id) {
            this.deal_id = deal_id;
        }

        public String getAnother_name() {
            return another_name;
        }

        public void setAnother_name(String another_name) {
            this.another_name = another_name;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public void setOffer_price(String offer_price) {
            this.offer_price = offer_price;
        }

        public int getRenew_unit() {
            return renew_unit;
        }

        public void setRenew_unit(int renew_unit) {
            this.renew_unit = renew_unit;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public int getSingle() {
            return single;
        }

        public void setSingle(int single) {
            this.single = single;
        }

        public int getIs_app_show() {
            return is_app_show;
        }

        public void setIs_app_show(int is_app_show) {
            this.is_app_show = is_app_show;
        }

        public int getBring() {
            return bring;
        }

        public void setBring(int bring) {
            this.bring = bring;
        }

        public int getCard_type() {
            return card_type;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public String getOrdinary_renewal() {
            return ordinary_renewal;
        }

        public void setOrdinary_renewal(String ordinary_renewal) {
            this.ordinary_renewal = ordinary_renewal;
        }

        public String getValidity_renewal() {
            return validity_renewal;
        }

        public void setValidity_renewal(String validity_renewal) {
            this.validity_renewal = validity_renewal;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public DealBean getDeal() {
            return deal;
        }

        public void setDeal(DealBean deal) {
            this.deal = deal;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through the result
         * changes this bean. A null is returned if the field was never set.
         */
        public List<CgBean> getSell_limit_card_number() {
            return sell_limit_card_number;
        }

        /**
         * Keeps the caller's list reference with no copy, so later changes the caller makes to
         * that list show through this bean. To serialize this bean, the list object stored here
         * must itself be serializable, which the declared type List does not guarantee.
         */
        public void setSell_limit_card_number(List<CgBean> sell_limit_card_number) {
            this.sell_limit_card_number = sell_limit_card_number;
        }

        public List<CgBean> getApply_limit_card_number() {
            return apply_limit_card_number;
        }

        public void setApply_limit_card_number(List<CgBean> apply_limit_card_number) {
            this.apply_limit_card_number = apply_limit_card_number;
        }

        public List<BindGroupBean> getBind_group() {
            return bind_group;
        }

        public void setBind_group(List<BindGroupBean> bind_group) {
            this.bind_group = bind_group;
        }

        public List<BindPrivateBean> getBind_private() {
            return bind_private;
        }

        public void setBind_private(List<BindPrivateBean> bind_private) {
            this.bind_private = bind_private;
        }
    }

    /**
     * Static nested class for the object held in DataBean.deal. All its fields except type are
     * Strings, and every accessor simply stores or returns the field.
     */
    public static class DealBean implements Serializable{

        private String id;
        private String name;
        private String deal_type_id;
        private String create_at;
        private String create_id;
        /**
         * Kept apart from id above; nothing here relates or checks the two values.
         */
        private String deal_number;
        private String company_id;
        private String venue_id;
        private String intro;
        /**
         * Int with no range checks; reads as 0 when never set.
         */
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeal_type_id() {
            return deal_type_id;
        }

        public void setDeal_type_id(String deal_type_id) {
            this.deal_type_id = deal_type_id;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getCreate_id() {
            return create_id;
        }

        public void setCreate_id(String create_id) {
            this.create_id = create_id;
        }

        public String getDeal_number() {
            return deal_number;
        }

        public void setDeal_number(String deal_number) {
            this.deal_number = deal_number;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Static nested class used for the elements of both limit lists in DataBean. Its fields are
     * declared partly between its methods, which has no effect on behaviour, since Java fields
     * exist regardless of where they are declared in the class body.
     */
    public static class CgBean implements Serializable{

        private String id;
        private String card_category_id;
        /**
         * Any int is accepted here and in limit and status; no ordering between level values is
         * enforced.
         */
        private int level;
        private int limit;
        private int status;
        private String sell_start_time;
        private String sell_end_time;
        /**
         * An int here, while ZheKouBean.surplus is a String. Summing or comparing row-level and
         * discount-level values needs a parse at the caller.
         */
        private int surplus;
        private String week_times;
        private String venue_ids;
        private String identity;
        private String apply_start;
        private String apply_end;
        /**
         * A String, like DataBean.times, and independent of it.
         */
        private String times;

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * A list of ZheKouBean rows under this single limit row; null until set, and the getter
         * returns the stored list itself.
         */
        private List<ZheKouBean> discount;
        /**
         * Held separately from venue_ids above, which is a single String, and from venue_name
         * below, which is a list. Nothing keeps the three consistent in count or content.
         */
        private String venue_id;

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        /**
         * A list of Strings with no link by index to venue_ids; a caller pairing them by position
         * relies on how the data was filled.
         */
        private List<String> venue_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_category_id() {
            return card_category_id;
        }

        public void setCard_category_id(String card_category_id) {
            this.card_category_id = card_category_id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSell_start_time() {
            return sell_start_time;
        }

        public void setSell_start_time(String sell_start_time) {
            this.sell_start_time = sell_start_time;
        }

        public String getSell_end_time() {
            return sell_end_time;
        }

        public void setSell_end_time(String sell_end_time) {
            this.sell_end_time = sell_end_time;
        }

        public int getSurplus() {
            return surplus;
        }

        public void setSurplus(int surplus) {
            this.surplus = surplus;
        }

        public String getWeek_times() {
            return week_times;
        }

        public void setWeek_times(String week_times) {
            this.week_times = week_times;
        }

        public String getVenue_ids() {
            return venue_ids;
        }

        public void setVenue_ids(String venue_ids) {
            this.venue_ids = venue_ids;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getApply_start() {
            return apply_start;
        }

        public void setApply_start(String apply_start) {
            this.apply_start = apply_start;
        }

        public String getApply_end() {
            return apply_end;
        }

        public void setApply_end(String apply_end) {
            this.apply_end = apply_end;
        }

        /**
         * Returns the live list; null when never set.
         */
        public List<String> getVenue_name() {
            return venue_name;
        }

        public void setVenue_name(List<String> venue_name) {
            this.venue_name = venue_name;
        }

        public List<ZheKouBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<ZheKouBean> discount) {
            this.discount = discount;
        }
    }

    /**
     * Static nested class for the elements of CgBean.discount, with just two String fields. A
     * field named discount in CgBean is the list that holds these rows, so the same name denotes a
     * list in one class and a String here.
     */
    public static class ZheKouBean implements Serializable{

        private String discount;
        /**
         * A String here but an int in CgBean.surplus, so the two never compare without conversion.
         */
        private String surplus;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }
    }

    /**
     * Static nested class for DataBean.bind_group elements. It has the same fields as
     * BindPrivateBean except that course_name is a List of Strings here.
     */
    public static class BindGroupBean implements Serializable{

        private String id;
        private String card_category_id;
        /**
         * Two String fields, polymorphic_id and polymorphic_type, sit beside polymorphic_ids. The
         * class does not tie the single id to the ids string in any way.
         */
        private String polymorphic_id;
        private String polymorphic_type;
        /**
         * Int with no range checks, like status below.
         */
        private int number;
        private int status;
        private String company_id;
        private String venue_id;
        private String polymorphic_ids;
        /**
         * A list here, whereas BindPrivateBean.course_name is a single String. Code shared between
         * the two types must handle both shapes.
         */
        private List<String> course_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_category_id() {
            return card_category_id;
        }

        public void setCard_category_id(String card_category_id) {
            this.card_category_id = card_category_id;
        }

        public String getPolymorphic_id() {
            return polymorphic_id;
        }

        public void setPolymorphic_id(String polymorphic_id) {
            this.polymorphic_id = polymorphic_id;
        }

        public String getPolymorphic_type() {
            return polymorphic_type;
        }

        public void setPolymorphic_type(String polymorphic_type) {
            this.polymorphic_type = polymorphic_type;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getPolymorphic_ids() {
            return polymorphic_ids;
        }

        public void setPolymorphic_ids(String polymorphic_ids) {
            this.polymorphic_ids = polymorphic_ids;
        }

        /**
         * Returns the stored list itself, so changes by the caller are seen by this bean. Null
         * when never set.
         */
        public List<String> getCourse_name() {
            return course_name;
        }

        public void setCourse_name(List<String> course_name) {
            this.course_name = course_name;
        }
    }

    /**
     * Static nested class for DataBean.bind_private elements. Its fields match BindGroupBean's one
     * for one except course_name, which is a single String here.
     */
    public static class BindPrivateBean implements Serializable{

        private String id;
        private String card_category_id;
        private String polymorphic_id;
        private String polymorphic_type;
        private int number;
        private int status;
        private String company_id;
        private String venue_id;
        private String polymorphic_ids;
        /**
         * One String instead of the list BindGroupBean holds. Moving data between the two types
         * means joining or splitting course names at the caller.
         */
        private String course_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_category_id() {
            return card_category_id;
        }

        public void setCard_category_id(String card_category_id) {
            this.card_category_id = card_category_id;
        }

        public String getPolymorphic_id() {
            return polymorphic_id;
        }

        public void setPolymorphic_id(String polymorphic_id) {
            this.polymorphic_id = polymorphic_id;
        }

        public String getPolymorphic_type() {
            return polymorphic_type;
        }

        public void setPolymorphic_type(String polymorphic_type) {
            this.polymorphic_type = polymorphic_type;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getVenue_id() {
            return venue_id;
        }

        public void setVenue_id(String venue_id) {
            this.venue_id = venue_id;
        }

        public String getPolymorphic_ids() {
            return polymorphic_ids;
        }

        public void setPolymorphic_ids(String polymorphic_ids) {
            this.polymorphic_ids = polymorphic_ids;
        }

        public String getCourse_name() {
            return course_name;
        }

        /**
         * Stores the given String as-is, null included, with no trimming or checking.
         */
        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }
    }
}
