/*
 * Declares a position editor with three pickers. Each picker is clicked through the presenter and
 * shown back through its own setter on the view. Choices arrive as StaffBean item lists for a
 * popup, and a choice is selected by id and text.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.StaffBean;

import java.util.List;

public interface EditPositionContract {
    interface View extends BaseContract.View {
        void setHgText(String text);

        void setBmText(String bmText);

        void setGsText(String gsText);

        void setBackgroundAlpha(float alpha);

        void showPP();

        void disPP();

        void notifyView(List<StaffBean.DataBean.ItemsBean> data);
    }

    interface Presenter extends BaseContract.Presenter {
        void clickHg();

        void clickBm();

        void clickGs();

        void clickSave();

        void itemClick(int id, String text);
    }
}
