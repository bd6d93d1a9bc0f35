/*
 * Declares a paged person list whose presenter starts, refreshes and loads more. The view receives
 * PersonListBean items, clears data, toggles refresh, hears whether more can load and shows an
 * empty state by an int status.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.PersonListBean;

import java.util.List;

public interface PersonListContract {
    interface View extends BaseContract.View {

        void refresh();

        void endRefresh();

        void notifyView(List<PersonListBean.DataBean.ItemsBean> data);

        void canLoad(boolean loadFinished);

        void empty(int status);

        void clearData();
    }

    interface Presenter extends BaseContract.Presenter {

        void initData();

        void refresh();

        void loadMore();
    }
}
