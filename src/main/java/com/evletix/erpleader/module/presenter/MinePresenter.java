/*
 * Loads the current user's profile. getMyMessage starts the refresh indicator, requests the
 * user-info endpoint with the model's token appended as a query parameter, parses the reply into
 * MineMsgBean and shows its data. The refresh indicator is ended on both the result and failure
 * paths.
 */
package com.evletix.erpleader.module.presenter;

import android.util.Log;

import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.MineContract;
import com.evletix.erpleader.module.model.IMineMsgModel;
import com.evletix.erpleader.module.view.bean.MineMsgBean;
import com.evletix.erpleader.utils.ParseUtils;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    @Inject
    public MinePresenter(){

    }

    @Inject
    IMineMsgModel iMineModel;
    @Override
    public void create() {
        super.create();
    }

    @Override
    public void getMyMessage() {
        v.refresh();
        Log.e("TAG", "https://api.erp-service.example/business/user/info");
        // The token is concatenated into the query string as is, with no encoding step in this
        // code.
        iMineModel.getMineMsg("https://api.erp-service.example/business/user/info?accesstoken="+iMineModel.getToken(),v,new OkHttpManager.OnResponse<String>(){
            @Override
            public String analyseResult(String result) {
                v.endRefresh();
                return result;
            }

            @Override
            public void onSuccess(String response) {
                Log.e("TAG", response);
                // If parsing yields null or the bean carries no data, showMsgData is not called.
                MineMsgBean mineMsgBean = ParseUtils.parseJson(response, MineMsgBean.class);
                if(mineMsgBean!=null&&mineMsgBean.getData()!=null){
                    v.showMsgData(mineMsgBean.getData());
                }
            }
            @Override
            public void onFailed(int code, String msg, String url) {
                // Runs the base failure handling first, then ends the refresh so the indicator
                // does not stay active after an error.
                super.onFailed(code, msg, url);
                v.endRefresh();
            }
        });

    }
}
