/*
 * Pairs a view that exposes a message text and an int type with a presenter offering a
 * parameterless saveMsg.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;

public interface AlertNameSignatureContract {

    interface View extends BaseContract.View {
        String getMsg();

        int getType();
    }

    interface Presenter extends BaseContract.Presenter {
        void saveMsg();
    }
}
