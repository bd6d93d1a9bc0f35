/*
 * Shows the user's profile fields and saves changes to sex and head portrait. initData copies a
 * MineMsgBean.DataBean into the view. saveSex and savePhoto post an update with the model's token
 * and keep a progress dialog up until the reply. On code 1 each posts a MineMsgEvent on the
 * default EventBus for its subscribers. Only saveSex also changes its own view on success.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MineMsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.PerCenterContract;
import com.evletix.erpleader.module.model.IPerCenterModel;
import com.evletix.erpleader.module.view.bean.MineMsgBean;
import com.evletix.erpleader.utils.UIUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PerCenterPresenter extends BasePresenter<PerCenterContract.View> implements PerCenterContract.Presenter{

    /**
     * PerCenterPresenter_MembersInjector sets this after construction.
     */
    @Inject
    IPerCenterModel perCenterModel;

    @Inject
    public PerCenterPresenter(){}

    @Override
    public void initData(MineMsgBean.DataBean bean) {
        v.setDep(bean.getOrganization_name());
        v.setDuty(bean.getPosition());
        v.setName(bean.getName());
        // Sex 1 shows the male label and 2 the female label. Any other value leaves the sex text
        // unchanged.
        if (bean.getSex() == 1)
            v.setSex("男");
        else if (bean.getSex() == 2)
            v.setSex("女");
        v.setVenueName(bean.getVenue_name());
        v.setHeadPortrait(bean.getPic());
    }

    @Override
    public void saveSex(final String sex) {
        v.showDia();
        String gender;
       // Any text other than the male label, the female label included, is sent as "2".
       if (sex.equals("男")){
           gender = "1";
       }else gender = "2";
        // The model's token is appended as the accesstoken query parameter on each call.
        perCenterModel.saveSex("https://api.erp-service.example/business/user/update?accesstoken=" + perCenterModel.getTooken(), gender
                , v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                v.cancelDia();
                try {
                    JSONObject json = new JSONObject(result);
                    // Only code 1 counts as saved: the view shows the new sex and an EventCenter
                    // with code C.EventCode.C and MineMsgEvent(true, 0, "") is posted. Any other
                    // code shows the server message and leaves the view unchanged.
                    if (json.optInt("code") == 1){
                        v.setSex(sex);
                        EventCenter<MineMsgEvent> eventCenter = new EventCenter<MineMsgEvent>(C.EventCode.C
                                ,new MineMsgEvent(true,0,""));
                        EventBus.getDefault().post(eventCenter);
                    }else {
                        UIUtils.showT(json.optString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged. The dialog was already closed
                    // above.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailed(int code, String msg, String url) {
                // The dialog also has to close on failure, or it would stay on screen.
                super.onFailed(code, msg, url);
                v.cancelDia();
            }
        });
    }

    @Override
    public void savePhoto(String picPath) {
        v.showDia();
        perCenterModel.savePhoto("https://api.erp-service.example/business/user/update?accesstoken=" + perCenterModel.getTooken(),
                picPath,v, new OkHttpManager.OnResponse<String>() {
                    @Override
                    public String analyseResult(String result) {
                        return result;
                    }

                    @Override
                    public void onSuccess(String result) {
                        v.cancelDia();
                        try {
                           JSONObject json = new JSONObject(result);
                           // Success only posts the event; the new photo is not set on the view
                           // here.
                           if (json.optInt("code") == 1){
                               EventCenter<MineMsgEvent> eventCenter = new EventCenter<MineMsgEvent>(C.EventCode.C
                                       ,new MineMsgEvent(true,0,""));
                               EventBus.getDefault().post(eventCenter);
                           }else {
                               UIUtils.showT(json.optString("message"));
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                    }

                    @Override
                    public void onFailed(int code, String msg, String requestUrl) {
                        super.onFailed(code, msg, requestUrl);
                        v.cancelDia();
                    }
                });
    }
}
