/*
 * Declares a password-recovery flow in which the view supplies the phone, the code and the new
 * password twice, and showOne switches the screen between two states.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;

public interface ForgetPwdContract {
    interface View extends BaseContract.View {
        String getPhone();

        String getCode();

        void showOne(boolean isOne);

        String getNewPwd();

        String getConfirmPwd();
    }

    interface Prensenter extends BaseContract.Presenter {
        void getAuthCode();

        void confirmFind();

        void checkSplash();
    }
}
