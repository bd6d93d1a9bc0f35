/*
 * Drives an edit screen that changes one field of a record identified by the "id" intent extra, in
 * one of three modes picked by the "type" extra: 0 edits a free-text time, -1 picks a new position
 * from a list fetched by organization, and any other value picks a state from a list loaded from
 * the model. create must run first because it reads the extras and fixes mType. editState and
 * itemClick then open and answer the picker, and btnSaveClick sends the chosen value through the
 * injected model. Successful time or state saves post an EventBus event before closing, while
 * position saves only close.
 */
package com.evletix.erpleader.module.presenter;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.App;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.EditContract;
import com.evletix.erpleader.module.model.IEditModel;
import com.evletix.erpleader.module.view.bean.PositionsBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPresenter extends BasePresenter<EditContract.View> implements EditContract.Presenter {
    @Inject
    IEditModel model;

    /**
     * mType stays fixed after create, while mStatus starts equal to mType and changes only in
     * itemClick. Saving a state without picking one therefore sends the type value itself: type 3
     * saves status 3.
     */
    private int mId, mType, mStatus;
    /**
     * Null until itemClick runs; btnSaveClick refuses to save a position while it is null.
     */
    private String mPosition;
    /**
     * Set only when type is -1, from the "ids" extra, and sent by loadPositionData.
     */
    String mOrganizationId;

    @Inject
    public EditPresenter() {
    }

    @Override
    public void create() {
        // v is cast to AppCompatActivity to read the extras, so create needs v to be an activity
        // or the cast throws ClassCastException.
        mId = UIUtils.getInt4Intent((AppCompatActivity) v, "id");
        mType = UIUtils.getInt4Intent((AppCompatActivity) v, "type");
        mStatus = mType;
        v.setViewText(UIUtils.getStr4Intent((AppCompatActivity) v, "flag"));
        // The free-text field is visible only in mode 0; the other modes edit through the picker.
        v.setEditEnable(mType == 0 ? View.VISIBLE : View.GONE);
        if (mType == 0) {
            v.setEditText(UIUtils.getStr4Intent((AppCompatActivity) v, "time"));
        }else if (mType == -1){
            mOrganizationId=UIUtils.getStr4Intent((AppCompatActivity) v, "ids");
        }else {
            // State mode fills the picker straight from the model with no network call, unlike
            // mode -1, which fetches its list in loadPositionData.
            v.setBeanList(model.loadStateList());
        }
    }

    @Override
    public void btnSaveClick() {
        if (mType == 0) {
            saveTime();
        } else if (mType == -1) {
            // A new position must be picked first, so a toast asks the user to choose one.
            if (mPosition == null) {
                Toast.makeText(App.get(), "请点击选择新的职务", Toast.LENGTH_SHORT).show();
            } else {
                savePosition();
            }
        }else {
            saveState();
        }
    }

    @Override
    public void saveState() {
        v.showDia();
        // The dialog is dismissed and checkToken runs on each response, but only code 1 toasts,
        // posts the event and closes. optInt yields 0 for a missing code, so such replies leave
        // the screen open. Unparseable JSON shows the network error string.
        model.saveState(mId, mStatus, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.cancelDia();
                v.checkToken(response);
                try {
                    int code = new JSONObject(response).optInt("code");
                    if(code==1){
                        v.showToast("修改成功");
                        EventCenter event=new EventCenter<>(C.EventCode.A,new MsgEvent("",true));
                        EventBus.getDefault().post(event);
                        v.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.showToast(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void saveTime() {
        String time = v.getTime();
        // An empty or null time is rejected with a toast before any request or dialog.
        if (TextUtils.isEmpty(time)) {
            v.showToast("工作年限不能为空");
        } else {
            v.showDia();
            model.saveTime(mId, time, v, new OkHttpManager.OnResponse<String>() {
                @Override
                public String analyseResult(String result) {
                    v.cancelDia();
                    return result;
                }

                @Override
                public void onSuccess(String response) {
                    v.checkToken(response);
                    try {
                        int code = new JSONObject(response).optInt("code");
                        if(code==1){
                            v.showToast("修改成功");
                            EventCenter event=new EventCenter<>(C.EventCode.A,new MsgEvent("",true));
                            EventBus.getDefault().post(event);
                            v.close();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        v.showToast(R.string.net_error);
                    }
                }
            });
        }
    }

    @Override
    public void savePosition() {
        v.showDia();
        // Unlike the other saves, a successful position change posts no event and does not call
        // checkToken.
        model.savePosition(mPosition,mId, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.cancelDia();
                try {
                    int code = new JSONObject(response).optInt("code");
                    if(code==1){
                        v.showToast("修改成功");
                        v.close();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.showToast(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void editState() {
        // Mode 0 has no picker, so nothing happens there. Mode -1 fetches positions first and
        // shows the picker only once they arrive.
        if (mType != 0) {
            if (mType==-1){
               loadPositionData();
            }else {
                v.showPP();
            }
        }
    }

    /**
     * Both fields are overwritten together on every pick, whatever the mode, and then the picker
     * is dismissed.
     */
    @Override
    public void itemClick(int status, String position) {
        mStatus = status;
        mPosition = position;
        v.disPP();
    }

    @Override
    public void loadPositionData() {
        v.showDia();
        model.loadPositionData(mOrganizationId, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.cancelDia();
                PositionsBean beans = ParseUtils.parseJson(response, PositionsBean.class);
                if (beans != null) {
                    // A reply with a code other than 1, or with null data, shows the no-data
                    // toast; a null bean shows the network error string.
                    if (beans.getCode() == 1&&beans.getData()!=null) {
                        v.setBeanList(beans.getData());
                        v.showPP();
                    }else {
                        v.showToast("没有相关数据");
                    }

                } else {
                    v.showToast(R.string.net_error);
                }
            }
        });
    }
}
