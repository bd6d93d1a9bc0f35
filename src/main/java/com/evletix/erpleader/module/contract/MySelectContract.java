/*
 * Declares a filter-selection screen. The presenter handles clicks for pay style, pay reason,
 * location, type, date, and start and end times. The view shows each chosen value as text, marks
 * the chosen position per category, manages a popup and background alpha, and hands the outcome
 * back through result.
 */
package com.evletix.erpleader.module.contract;

import android.content.Intent;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.SelectCGBean;

import java.util.List;

public interface MySelectContract {
    interface View extends BaseContract.View {
        void setLocationText(String text);

        void setTypeText(String text);

        void setDateText(String text);

        void setTimeEndText(String text);

        void setTimeStartText(String text);

        void setStyleText(String text);

        void setWhyText(String text);

        /**
         * The selections leave the screen as an Intent. The presenter's resultOne to resultFour
         * take no arguments, so they work from state already held.
         */
        void result(Intent intent);

        void changedPayStyle(int position);

        void changedPayWhy(int position);

        void changedLocation(int position);

        void changedDate(int position);

        void changedTime(int position);

        void changedType(int position);

        void showPP();

        void disPP();

        void setBackgroundAlpha(float bgAlpha);

        void showTimeSelect();

        /**
         * Location choices arrive as SelectCGBean data beans rather than as plain strings.
         */
        void notifyLocation(List<SelectCGBean.DataBean> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void resultOne();

        void resultTwo();

        void resultThree();

        void resultFour();

        void clickPayStyle();

        void clickPayWhy();

        void discernType(int action);

        void clickLocation();

        void clickDateSelect();

        /**
         * The year, month and day arrive as separate ints.
         */
        void dataSet(int year, int month, int dayOfMonth);

        boolean checkTime();

        void checkPPItem();

        void clickTimeStart();

        void clickTimeEnd();

        void itemPPClick(int id, String name);

        void click();

        void clickType();

        void itemTypeClick();

        void itemLocationClick();
    }
}
