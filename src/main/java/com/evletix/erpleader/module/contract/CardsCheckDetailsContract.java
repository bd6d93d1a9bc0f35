/*
 * Splits a card-check details screen into a view and a presenter. The view renders a header bean,
 * a text and a list of detail beans, and the presenter loads the data, checks the type, and
 * consents or rejects.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.CardsCheckDetailsBean;

import java.util.List;

public interface CardsCheckDetailsContract {
    interface View extends BaseContract.View {
        void notifyHeadView(CardsCheckDetailsBean.DataBean data);

        void notifyCc(String text);

        void notifyRv(List<CardsCheckDetailsBean.DataBean.DetailsBean> data);

        void changedEtState(int visibility);

        void changedLLState(int visibility);

        void changedDisState(int visibility);

        /**
         * The presenter methods take no arguments, so any input they use, such as this text, has
         * to come from view getters or presenter state.
         */
        String getDisText();

        void postDataFinish();
    }

    interface Presenter extends BaseContract.Presenter {
        void initData();

        void checkType();

        void consent();

        void reject();
    }
}
