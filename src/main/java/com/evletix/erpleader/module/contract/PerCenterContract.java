/*
 * Declares a personal-center screen. Its presenter starts from a MineMsgBean data bean, the type
 * MineContract shows, and saves a new photo path or sex. The view takes each profile field as a
 * string.
 */
package com.evletix.erpleader.module.contract;

import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.module.view.bean.MineMsgBean;

public interface PerCenterContract {
    interface View extends BaseContract.View {

        void setHeadPortrait(String url);

        void setName(String name);

        void setSex(String sex);

        void setVenueName(String venueName);

        void setDuty(String duty);

        void setDep(String dep);
    }

    interface Presenter extends BaseContract.Presenter {
        void initData(MineMsgBean.DataBean data);

        void savePhoto(String picPath);

        void saveSex(String sex);
    }
}
