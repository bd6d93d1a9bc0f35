/*
 * The presenter's checkLoginState leads to one of the view's two exits, to the login screen or to
 * the main screen.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;

public interface SplashContract {

    interface View extends BaseContract.View {
        void toLoginActivity();

        void toMainActivity();

    }

    interface Presenter extends BaseContract.Presenter {
        void checkLoginState();
    }
}
