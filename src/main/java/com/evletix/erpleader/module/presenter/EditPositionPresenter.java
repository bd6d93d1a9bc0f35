/*
 * Edits a record's three-level selection (gsID, hgID, bmID) through popup lists and saves the
 * chosen bmID for record mId. create fills the three labels and ids from the intent. Each click
 * method stores the level in type and loads that level's list filtered by the parent id. The
 * shared mOnResponse fills and shows the popup, and itemClick uses type to store the pick and
 * reset every lower level to -1. clickSave checks the ids and, on code 1, posts a MsgEvent with
 * code B and closes the view.
 */
package com.evletix.erpleader.module.presenter;

import android.support.v7.app.AppCompatActivity;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.EditPositionContract;
import com.evletix.erpleader.module.model.IEditPositionModel;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPositionPresenter extends BasePresenter<EditPositionContract.View>
        implements EditPositionContract.Presenter {
    @Inject
    IEditPositionModel model;
    /**
     * The record id from the intent, and clickSave refuses to save while it is -1.
     */
    private int mId;
    /**
     * One callback serves all three list loads, and which level the items belong to is tracked in
     * type, not in the response.
     */
    private OkHttpManager.OnResponse<String> mOnResponse = new OkHttpManager.OnResponse<String>() {
        @Override
        public String analyseResult(String jsonString) {
            return jsonString;
        }

        @Override
        public void onSuccess(String response) {
            v.cancelDia();
            v.checkToken(response);
            StaffBean beans = ParseUtils.parseJson(response, StaffBean.class);
            if (beans == null) {
                v.showToast(R.string.net_error);
                return;
            }
            // An empty item list is treated like no data, so the popup is not shown.
            if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null
                    && beans.getData().getItems().size() > 0) {
                v.notifyView(beans.getData().getItems());
                v.showPP();
            } else v.showToast("没有相关数据");
        }
    };
    /**
     * The level whose list was last requested: 0 for gs, 1 for hg, 2 for bm. It is set before each
     * request and read in itemClick.
     */
    private int type;

    @Inject
    public EditPositionPresenter() {

    }

    @Override
    public void create() {
        v.setGsText(UIUtils.getStr4Intent((AppCompatActivity) v, "mCompany_name"));
        v.setHgText(UIUtils.getStr4Intent((AppCompatActivity) v, "mVenue_name"));
        v.setBmText(UIUtils.getStr4Intent((AppCompatActivity) v, "mOrganization_name"));
        mId = UIUtils.getInt4Intent((AppCompatActivity) v, "id");
        //之前的部门ID
        mOldBmID = bmID = UIUtils.getInt4Intent((AppCompatActivity) v, "mOrganization_id");
        gsID = UIUtils.getInt4Intent((AppCompatActivity) v, "mCompany_id");
        hgID = UIUtils.getInt4Intent((AppCompatActivity) v, "mVenue_id");
    }

    /**
     * -1 means nothing is chosen, and create replaces these with the intent values.
     */
    private int gsID = -1;
    private int hgID = -1;
    private int bmID = -1;

    @Override
    public void clickBm() {
        // A bm list needs a parent hgID, so it cannot open before one is set.
        if (hgID == -1) v.showToast("请先选择会馆");
        else {
            type = 2;
            v.showDia();
            model.loadBmList(hgID, v, mOnResponse);
        }
    }

    @Override
    public void clickHg() {
        if (gsID == -1) v.showToast("请先选择公司");
        else {
            type = 1;
            v.showDia();
            model.loadHgList(gsID, v, mOnResponse);
        }
    }

    @Override
    public void clickGs() {
        type = 0;
        v.showDia();
        // The top level has no parent, so 0 is passed as the filter.
        model.loadGsList(0, v, mOnResponse);
    }

    @Override
    public void itemClick(int id, String text) {
        v.disPP();
        // A pick clears every level below it. For example, choosing gs id 7 sets hgID and bmID to
        // -1 and both labels to "请选择", so an old hg can never be saved under a new gs.
        switch (type) {
            case 0:
                hgID = -1;
                bmID = -1;
                v.setHgText("请选择");
                v.setBmText("请选择");
                gsID = id;
                v.setGsText(text);
                break;
            case 1:
                bmID = -1;
                v.setBmText("请选择");
                hgID = id;
                v.setHgText(text);
                break;
            case 2:
                bmID = id;
                v.setBmText(text);
                break;
        }
    }

    /**
     * Initialised to -1 here, but create always overwrites it from the intent.
     */
    private int mOldBmID = -1;

    @Override
    public void clickSave() {
        if (mId == -1) {
            v.showToast("未知异常");
        } else if (mOldBmID == bmID) {
            v.showToast("请先选择部门");
        } else if (gsID == -1) {
            v.showToast("请先选择公司");
        } else if (hgID == -1) {
            v.showToast("请先选择会馆");
        } else if (bmID == -1) {
            v.showToast("请先选择部门");
        } else {
            v.showDia();
            // Only mId and bmID are sent, and gsID and hgID serve only to gate the save.
            model.save(mId, bmID, v, new OkHttpManager.OnResponse<String>() {
                @Override
                public String analyseResult(String jsonString) {
                    return jsonString;
                }

                @Override
                public void onSuccess(String response) {
                    v.checkToken(response);
                    v.cancelDia();
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.optInt("code");
                        if (code == 1) {
                            // Listeners for code B receive an empty message with the flag true,
                            // and the view closes after the toast.
                            EventCenter eventCenter = new EventCenter(C.EventCode.B,
                                    new MsgEvent("", true));
                            EventBus.getDefault().post(eventCenter);
                            v.showToast("修改成功");
                            v.close();
                        } else {
                            v.showToast(object.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        v.showToast(R.string.net_error);
                    }

                }
            });
        }
    }
}
