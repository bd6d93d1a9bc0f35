/*
 * Declares a profile screen whose presenter fetches message data and whose view shows the
 * resulting MineMsgBean data and starts or ends a refresh indicator.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.MineMsgBean;

public interface MineContract {
    interface View extends BaseContract.View {
        void showMsgData(MineMsgBean.DataBean data);

        void refresh();

        void endRefresh();
    }

    interface Presenter extends BaseContract.Presenter {
        void getMyMessage();
    }
}
