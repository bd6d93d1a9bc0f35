/*
 * Routes the launch screen by a stored flag: create reads the "loginState" boolean from SpUtils
 * and calls toMainActivity when it is true, and toLoginActivity otherwise, including when the key
 * was never written.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.module.contract.SplashContract;
import com.evletix.erpleader.utils.SpUtils;

import javax.inject.Inject;

public class SplasePresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Inject
    public SplasePresenter() {

    }

    @Override
    public void checkLoginState() {
        if (SpUtils.getInstance().getBoolean("loginState", false)) {
            v.toMainActivity();
        } else {
            v.toLoginActivity();
        }
    }

    @Override
    public void create() {
        checkLoginState();
    }
}
