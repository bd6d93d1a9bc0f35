/*
 * Loads one record's details into the view and submits a decision on it. create reads id and type
 * from the hosting activity's intent, sets panel visibility from type, then requests the details.
 * The details callback stores the record's id in mApprovalId. consent and reject later send that
 * id with state 2 or 3 and the view's text. The shared mResponse callback handles both decisions
 * and, on success, posts a MsgEvent with code D and tells the view the post is finished.
 */
package com.evletix.erpleader.module.presenter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.event.C;
import com.evletix.erpleader.event.EventCenter;
import com.evletix.erpleader.event.MsgEvent;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.CardsCheckDetailsContract;
import com.evletix.erpleader.module.model.ICardsModel;
import com.evletix.erpleader.module.view.bean.CardsCheckDetailsBean;
import com.evletix.erpleader.module.view.bean.DisSuccessBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class CardsCheckDetailsPresenter extends BasePresenter<CardsCheckDetailsContract.View>
        implements CardsCheckDetailsContract.Presenter {
    /**
     * mType chooses one of three layouts (0, 1, 2) in checkType; any other value leaves the views
     * as laid out.
     */
    private int mId, mType;

    @Inject
    ICardsModel model;
    @Inject
    public CardsCheckDetailsPresenter() {

    }

    @Override
    public void create() {
        // The cast requires the view to be an AppCompatActivity, otherwise it throws
        // ClassCastException.
        mId = UIUtils.getInt4Intent((AppCompatActivity) v, "id");
        mType = UIUtils.getInt4Intent((AppCompatActivity) v, "type");
        // Visibility is set before the request is sent, so the layout does not wait on the
        // network.
        checkType();
        initData();
    }

    @Override
    public void checkType() {
        // Case 0 hides only the dis part, case 1 hides dis, LL and et, and case 2 shows dis and et
        // but hides LL.
        switch (mType) {
            case 0:
                v.changedDisState(View.GONE);
                break;
            case 1:
                v.changedDisState(View.GONE);
                v.changedLLState(View.GONE);
                v.changedEtState(View.GONE);
                break;
            case 2:
                v.changedDisState(View.VISIBLE);
                v.changedLLState(View.GONE);
                v.changedEtState(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData() {
        model.initData(mId, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String jsonString) {
                return jsonString;
            }

            @Override
            public void onSuccess(String response) {
                // checkToken sees the raw body before parsing, so it runs even when parsing later
                // fails.
                v.checkToken(response);
                CardsCheckDetailsBean cardsCheckDetailsBean = ParseUtils.parseJson(response, CardsCheckDetailsBean.class);
                // A null bean means the body could not be parsed into CardsCheckDetailsBean.
                if (cardsCheckDetailsBean == null) {
                    v.showToast(R.string.net_error);
                    return;
                }

                if (cardsCheckDetailsBean.getCode() == 1 && cardsCheckDetailsBean.getData() != null) {
                    if (cardsCheckDetailsBean.getData().getDetails() != null &&
                            cardsCheckDetailsBean.getData().getDetails().size() > 0) {
                        v.notifyRv(cardsCheckDetailsBean.getData().getDetails());
                    }
                    if (cardsCheckDetailsBean.getData().getCc() != null &&
                            cardsCheckDetailsBean.getData().getCc().size() > 0) {
                        // The loop puts a full-width comma after each entry and the substring
                        // removes the last one, for example ["A","B"] gives "A，B，" and then "A，B".
                        StringBuilder sb = new StringBuilder();
                        for (String s : cardsCheckDetailsBean.getData().getCc()) {
                            sb.append(s + "，");
                        }
                        v.notifyCc(sb.toString().substring(
                                0, sb.length() - 1));
                    }else {
                        // A missing or empty cc list shows the placeholder text instead of an
                        // empty label.
                        v.notifyCc("暂无");
                    }
                    // This is set only on a successful load, so mApprovalId stays null until then
                    // and consent and reject send whatever it holds.
                    mApprovalId = cardsCheckDetailsBean.getData().getId();

                    v.notifyHeadView(cardsCheckDetailsBean.getData());
                } else {
                    v.showToast("没有相关数据");
                }
            }
        });
    }
    /**
     * Filled by initData and read by consent and reject.
     */
    private String mApprovalId;
    //2同意 3驳回
    @Override
    public void consent() {
        v.showDia();
        // The view's text is sent with the decision, and mResponse handles the reply.
        model.postState(2, v.getDisText(), mApprovalId,v, mResponse);
    }

    @Override
    public void reject() {
        v.showDia();
        model.postState(3, v.getDisText(), mApprovalId,v, mResponse);
    }

    /**
     * One callback shared by consent and reject, so both report success and failure in the same
     * way.
     */
    private OkHttpManager.OnResponse<String> mResponse = new OkHttpManager.OnResponse<String>() {
        @Override
        public String analyseResult(String jsonString) {
            return jsonString;
        }

        @Override
        public void onSuccess(String response) {
            v.cancelDia();
            v.checkToken(response);
            DisSuccessBean disSuccessBean = ParseUtils.parseJson(response, DisSuccessBean.class);
            if (disSuccessBean == null) {
                v.showToast(R.string.net_error);
                return;
            }
            // Success needs code 1 and non-null data, and any other parsed reply only toasts the
            // server message.
            if (disSuccessBean.getCode() == 1&& disSuccessBean.getData() != null){
                v.showToast(disSuccessBean.getMessage());
                EventCenter eventCenter = new EventCenter(C.EventCode.D,
                        new MsgEvent("", true));
                // Listeners for code D receive an empty message with the flag set to true.
                EventBus.getDefault().post(eventCenter);
                v.postDataFinish();
            }
            else v.showToast(disSuccessBean.getMessage());
        }
    };


}
