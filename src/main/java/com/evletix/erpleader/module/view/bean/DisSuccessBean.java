package com.evletix.erpleader.module.view.bean;

/** Answer of the approval decision and comment posts. data is only checked for null. */
public class DisSuccessBean extends BaseBean {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
