/*
 * Declares a paged staff item list with the same view and presenter methods as StaffContract
 * except getStyle: start, refresh and load more.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.StaffBean;

import java.util.List;

public interface StaffItemContract {

    interface View extends BaseContract.View {

        void notifyView(List<StaffBean.DataBean.ItemsBean> items);

        void refresh();

        void endRefresh();

        void canLoad(boolean loadFinished);

        void clearData();

    }

    interface Presenter extends BaseContract.Presenter {

        void initData();

        void refresh();

        void loadMore();
    }
}
