/*
 * The view supplies the name and password for the presenter's parameterless login, and toMain is
 * its exit.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;

public interface LoginContract {
    interface View extends BaseContract.View {
        String getName();

        String getPswd();

        void toMain();
    }

    interface Presenter extends BaseContract.Presenter {
        void login();
    }
}
