/*
 * Declares a search screen that serves two result kinds, person items and card-check items, each
 * with its own list setup and notify method. The presenter reacts to text changes, searches, loads
 * pages and handles item clicks. The view supplies the query, toggles a search bar and shows empty
 * or load-finished status.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.module.view.bean.PersonListBean;

import java.util.List;

public interface SearchContract {
    interface View extends BaseContract.View {

        String getSearchContent();

        void setHint(String text);

        void hintInput();

        void visibilityLLSearch();

        void goneLLSearch();

        void setTvText(String string);

        boolean llSearchState();

        void initRv();

        void notifyView();

        void initCardsRv();

        void notifyViewList(List<PersonListBean.DataBean.ItemsBean> list);

        void notifyCardViewList(List<CardCheckBean.DataBean.ItemsBean> list);

        void endLoad();

        void empty(int state);

        void canLoad(boolean loadFinished);

        /**
         * Card clicks carry a result int beside the position, unlike rvItemClick.
         */
        void cardItemClick(int item, int result);

        void rvItemClick(int item);

    }

    interface Presenter extends BaseContract.Presenter {
        void textChanged(CharSequence text);

        void search();

        void loadCardData();

        void getData();

        void itemClick(int position);

        void loadMore();
    }
}
