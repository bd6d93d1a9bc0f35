/*
 * Declares a paged staff list shaped like PersonListContract, but with StaffBean items and no
 * empty state. Its presenter also returns a style string through getStyle.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.StaffBean;

import java.util.List;

public interface StaffContract {
    interface View extends BaseContract.View {

        void refresh();

        void endRefresh();

        void notifyView(List<StaffBean.DataBean.ItemsBean> data);

        void canLoad(boolean loadFinished);

        void clearData();
    }

    interface Presenter extends BaseContract.Presenter {
        String getStyle();

        void initData();

        void refresh();

        void loadMore();
    }
}
