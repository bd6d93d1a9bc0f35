package com.evletix.erpleader.utils.wx;

/**
 * The result of a WeChat share.
 */
public interface OnResponseListener {
    void onSuccess();

    void onCancel();

    void onFail(String message);
}
