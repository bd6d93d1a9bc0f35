package com.evletix.erpleader.module.view.bean;

/**
 * The {@code extra} part of a list answer: the total of all the rows that match, as numeric text.
 */
public class ExtraBean {

    private String sum;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }
}
