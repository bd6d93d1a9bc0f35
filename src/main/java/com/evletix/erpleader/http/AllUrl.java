/*
 * Collects every server endpoint as a string constant, and all but one are built by appending a
 * path to BASE_URL. Callers finish each endpoint by concatenating a value onto its end: an access
 * token after a trailing accesstoken=, an id after id= or pid=, or a path segment after a trailing
 * slash. These are static final strings built from constants, so they are compile-time constants
 * that get copied into each class that uses them.
 */
package com.evletix.erpleader.http;

/**
 * describe: 所有地址
 */

public class AllUrl {
    private static final String BASE_HTTP = "https://";
        /**
         * Private, so only the finished endpoint strings are visible outside this class. Changing
         * it moves every endpoint except GETCODE to the new host.
         */
        private static final String BASE_URL = "https://api.erp-service.example/business";


    public static final String LOGIN = BASE_URL + "/site/login"; // 登录

    /**
     * Ends with accesstoken=, so the token must be appended directly, for example GET_MINE_MSG +
     * token.
     */
    public static final String GET_MINE_MSG = BASE_URL + "/user/info?accesstoken="; // 获取我的个人信息
    public static final String GET_STAFF_LIST = BASE_URL + "/organizations?pid="; // 获取组织信息
    public static final String GET_FINDPWD = BASE_URL + "/site/find-pwd"; // 找回密码
    public static final String POST_SAVE_MINEMSG = BASE_URL + "/user/update?accesstoken="; // 修改我的信息
    /**
     * POST_SAVE_TIME and POST_SAVE_BM hold the same string. Which field gets updated depends only
     * on the request the caller builds after appending the employee id.
     */
    public static final String POST_SAVE_TIME = BASE_URL + "/employee/update?id="; // 修改我的信息 TIME
    public static final String POST_SAVE_BM = BASE_URL + "/employee/update?id="; // 修改我的信息 BM
    /**
     * Built from BASE_HTTP with its own host instead of BASE_URL, so changes to BASE_URL do not
     * affect it.
     */
    public static final String GETCODE = BASE_HTTP + "product.erp-service.example/v1/api-member/create-code";
    public static final String POST_FADEBACK = BASE_URL + "/user/advice?accesstoken="; //意见反馈


    //人员信息
    public static final String GET_PERSON_LIST = BASE_URL + "/employees?accesstoken="; //人员信息
    /**
     * Ends with a slash, so the employee id is appended as a path segment. This endpoint carries
     * no accesstoken parameter of its own.
     */
    public static final String GET_PERSON_DETAIL = BASE_URL + "/employees/"; //人员信息详情
    public static final String GET_POSITION_DATA = BASE_URL + "/employee/positions?accesstoken="; //获取职位分类

    // 我的查卡
    public static final String GET_CARDS_INFO = BASE_URL + "/category/table?accesstoken="; // 查卡 table
    public static final String GET_CARD_TYPE = BASE_URL + "/operate/category-count?accesstoken="; // 查卡 counts
    public static final String GET_CARD_CHECK = BASE_URL + "/approvals?accesstoken="; // 查卡 审核
    public static final String GET_CARD_CHECK_DETAIL = BASE_URL + "/approvals/"; // 审核详情
    public static final String POST_CARD_STATE = BASE_URL + "/approval/details?accesstoken="; // post 状态
    public static final String POST_DIS_CONTENT = BASE_URL + "/approval/comment?accesstoken="; // post 驳回内容
    public static final String GET_SP_TYPE = BASE_URL + "/sale/behaviors?accesstoken="; // 品类 + 行为
    /**
     * Same string as GET_CARD_CHECK, so search and the review list differ only in the query the
     * caller adds.
     */
    public static final String GET_CARD_SEARCH = BASE_URL + "/approvals?accesstoken="; //查卡 search 接口


    // 教练业绩
    public static final String GET_IN_CLASS = BASE_URL + "/operate/class-count?accesstoken="; // 入场 进场次数
    public static final String GET_IN_CLASS_CHART = BASE_URL + "/coach/count?accesstoken="; // 教练 进场次数
    public static final String GET_IN_CLASS_COUNT = BASE_URL + "/operate/entry-count?accesstoken="; // 入场人数
    public static final String GET_SELL_TOP = BASE_URL + "/coach/rank?accesstoken="; // 排行榜
    public static final String GET_SELL_ALL_LIST = BASE_URL + "/sale/table?accesstoken="; // 所有人信息
    public static final String GET_SELL_ALL_INFO = BASE_URL + "/sale/count?accesstoken="; // 累计 所有人信息


    // 投诉处理相关接口
    public static final String GET_COMPLAINTS = BASE_URL + "/complaints?accesstoken="; // 投诉列表
    public static final String GET_COMPLAINTS_DETAILS = BASE_URL + "/complaints/"; // 查详情

    // 获取场地
    public static final String GET_ALL_CG = BASE_URL + "/organization/venues?accesstoken="; // 查场地

    // 获取课程品类
    public static final String GET_CATEGORIES = BASE_URL + "/categories/"; // 场地底下的品类

    // 业务员业绩
    public static final String GET_CLASS_INFO = BASE_URL + "/sale/about-count?accesstoken="; // 业绩主页面 入场，到场，等 count
    public static final String GET_CLASS_sale = BASE_URL + "/sale/position?accesstoken="; // 业绩主页面 业务员id查具体的业绩相关id
    public static final String GET_CLASS_ALL_LIST = BASE_URL + "/coach/table?accesstoken="; // 教练的到场，皆约，课消的排行榜
    public static final String GET_TOP_SALES = BASE_URL + "/sale/rank?accesstoken="; // 业绩排行榜

    // 数据报表
    public static final String GET_COUNT_INDEX = BASE_URL + "/count/index/?accesstoken="; // 数据报表表头

    // 业务员订单管理相关
    public final static String GET_ORDER_LIST = BASE_URL+"/order/manage-ment?accesstoken=";//订单管理列表
    public final static String GET_ORDER_DETAILS = BASE_URL+"/order/details?accesstoken=";//订单订单详情
    public final static String GET_ORDER_REFUND = BASE_URL+"/order/apply-refund?accesstoken="; //订单订单申请退费

    //上课方式
    public final static String GET_PAY_WHY = BASE_URL+"/category/behaviors?accesstoken=";//品种 行为
    /**
     * Unlike the other constants, these three use lower-case names. They follow the same
     * accesstoken= pattern.
     */
    public final static String refund_approval = BASE_URL+"/order/refund-approval?accesstoken=";//退款审核接口
    public final static String approval_details = BASE_URL+"/order/approval-details?accesstoken=";//退款审核详情接口
    public final static String refund_approval_apply = BASE_URL+"/order/refund-approval-apply?accesstoken=";//退款审核申请接口


}
