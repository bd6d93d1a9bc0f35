/*
 * Declares an edit screen. The view supplies a time, shows text, sets edit state by an int and
 * lists strings in a popup. The presenter loads position data and edits and saves the position,
 * state and time.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;

import java.util.List;

public interface EditContract {

    interface View extends BaseContract.View {
        String getTime();

        void setViewText(String state);

        void setEditEnable(int state);

        void setEditText(String text);

        void showPP();

        void disPP();

        void setBeanList(List<String> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void savePosition();

        void loadPositionData();

        void editState();

        void saveState();

        void saveTime();

        void itemClick(int position, String text);

        void btnSaveClick();
    }
}
