package com.evletix.erpleader.module.view.bean;

/**
 * The code and message of every answer: alone, e.g. of POST /business/order/apply-refund, or the
 * head of the beans of answers that carry data.
 */
public class BaseBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
