/*
 * Sends the view's type and text to the user update endpoint and reports the outcome. saveMsg
 * shows a progress dialog, builds the URL with the model's current access token, and passes the
 * view's type and message text to the model. The callback closes the dialog and parses the reply.
 * When the code is 1, it closes the view and posts a MineMsgEvent with the same type and text on
 * the default EventBus.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MineMsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.AlertNameSignatureContract;
import com.evletix.erpleader.module.model.IAlertNameSignaturModel;
import com.evletix.erpleader.utils.UIUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertNameSignaturePresenter extends BasePresenter<AlertNameSignatureContract.View>
        implements AlertNameSignatureContract.Presenter {
    @Inject
    IAlertNameSignaturModel alertNameSignaturModel;

    @Inject
    public AlertNameSignaturePresenter() {

    }

    @Override
    public void saveMsg() {
        v.showDia();
        // The URL is rebuilt on every call, so each request carries whatever token the model
        // returns at that moment, as a query parameter.
        String url = "https://api.erp-service.example/business/user/update?accesstoken=" + alertNameSignaturModel.getTooken();
        alertNameSignaturModel.alertNameSignature(url, v.getType(), v.getMsg(), v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String jsonString) {
                // The raw body is passed through untouched, and all parsing happens in onSuccess.
                return jsonString;
            }

            @Override
            public void onSuccess(String response) {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // valid JSON.
                v.cancelDia();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        v.close();
                        // Type and text are read from the view again here, after close, rather
                        // than reusing the values that were sent.
                        EventCenter eventCenter = new EventCenter(C.EventCode.C,
                                new MineMsgEvent(true, v.getType(), v.getMsg()));
                        EventBus.getDefault().post(eventCenter);
                    }
                    // The server message is toasted for success and failure codes alike, and
                    // org.json's optString gives an empty string when the key is absent.
                    UIUtils.showT(jsonObject.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a body that cannot be parsed as a JSON object reaches this generic
                    // network-error toast.
                    v.showToast(R.string.net_error);
                }


            }
        });


    }
}
