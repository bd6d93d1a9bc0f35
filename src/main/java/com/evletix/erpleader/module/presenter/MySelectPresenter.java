/*
 * Drives a filter screen where the user picks a date range, a single date, a type, a venue, a pay
 * reason or a pay style, then hands the picks back in the result intent's "url" extra as a query
 * fragment. create reads the screen type from the launching intent and calls discernType.
 * discernType hides the rows that type does not use, and on later calls it routes a confirm to one
 * of resultOne to resultFour and a popup pick to that type's handler. Date pickers, the shared
 * popup list and the model's network loads all report into fields that several methods share.
 */
package com.evletix.erpleader.module.presenter;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.MySelectContract;
import com.evletix.erpleader.module.model.IMySelectModel;
import com.evletix.erpleader.module.view.bean.SPTypeBean;
import com.evletix.erpleader.module.view.bean.SelectCGBean;
import com.evletix.erpleader.utils.DateUtil;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MySelectPresenter extends BasePresenter<MySelectContract.View> implements MySelectContract.Presenter {

    /**
     * Dagger sets this through MySelectPresenter_MembersInjector after construction, so it stays
     * null until injection has run.
     */
    @Inject
    IMySelectModel model;

    /**
     * Id of the last venue picked, -1 when none. Items built locally with id -1 leave it alone.
     */
    private int mVenueId = -1;
    /**
     * Label of the last popup item picked. Every popup shares it, so each handler reads it right
     * after itemPPClick sets it.
     */
    private String mPickedName;

    /**
     * Screen type from the intent's "type" extra, 0 to 3. Any other value hides no rows, and every
     * discernType action then does nothing.
     */
    private int mType;
    /**
     * Tells dataSet where the picker result goes: 0 is range start, 1 is range end, 2 is the
     * single date. It stays -1 until a date row is tapped.
     */
    private int timeType = -1;
    /**
     * Date stamps as strings from DateUtil.dateToStamp, with empty or null meaning not chosen.
     * Type 3 uses start alone as its single date.
     */
    private String start,end;
    /**
     * Which list the popup shows on a type 3 screen: 0 venue, 1 pay reason, 2 pay style. It is set
     * before the load starts, so checkPPItem knows where to store the pick.
     */
    private int fourType = -1;
    private String mPayWhy,mPayStyle;
    /**
     * Fixed pay style labels built locally. The chosen label is sent as pay_money_mode exactly as
     * written here.
     */
    private String[] payStyle = {"现金","支付宝","微信","pos刷卡"};


    @Inject
    public MySelectPresenter(){}


    @Override
    public void create() {
        // The cast only works when the view is an AppCompatActivity.
        mType = UIUtils.getInt4Intent((AppCompatActivity)v,"type");
        // -1 is neither a confirm nor a pick, so this call only hides the unused rows.
        discernType(-1);
    }

    // action: 0 = confirm, 1 = popup item picked, anything else only sets up the layout
    @Override
    public void discernType(int action) {
        // Each case hides its unused rows every time it runs, so a confirm or a pick also
        // reapplies the layout.
        switch (mType){
            case 0:
                v.changedDate(View.GONE);
                v.changedLocation(View.GONE);
                v.changedPayWhy(View.GONE);
                v.changedPayStyle(View.GONE);
                if (action == 0)resultOne();
                else if(action == 1)itemTypeClick();
                break;
            case 1:
                v.changedDate(View.GONE);
                v.changedLocation(View.GONE);
                v.changedType(View.GONE);
                v.changedPayWhy(View.GONE);
                v.changedPayStyle(View.GONE);
                if (action == 0)resultTwo();
                break;
            case 2:
                v.changedDate(View.GONE);
                v.changedType(View.GONE);
                v.changedPayWhy(View.GONE);
                v.changedPayStyle(View.GONE);
                if (action == 0)resultThree();
                else if (action == 1)itemLocationClick();
                break;
            // Type 3 swaps the date range for a single date. It is the only type that keeps the
            // pay reason and pay style rows.
            case 3:
                v.changedTime(View.GONE);
                v.changedType(View.GONE);
                if (action == 0)resultFour();
                else if (action == 1)checkPPItem();
                break;
        }
    }

    @Override
    public void itemTypeClick() {
        v.disPP();
        v.setTypeText(mPickedName);
    }

    @Override
    public void resultFour() {
        // Type 3 confirm needs at least one of date, venue, pay reason or pay style. Each chosen
        // one adds an &key=value pair, e.g. venue 7 with reason X gives "&venue_id=7&behavior=X".
        if (TextUtils.isEmpty(start)&&mVenueId == -1&&TextUtils.isEmpty(mPayWhy)&&TextUtils.isEmpty(mPayStyle)){
            v.showToast("请先选择筛选条件");
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(start)){
            // The date goes out as the text DateUtil.getDateToString makes from the stamp, not as
            // the raw stamp the other result methods send.
            sb.append("&date=").append(DateUtil.getDateToString(Long.parseLong(start)));
        }
        if (mVenueId != -1){
            sb.append("&venue_id=").append(mVenueId);
        }
        if (!TextUtils.isEmpty(mPayWhy)){
            sb.append("&behavior=").append(mPayWhy);
        }
        if (!TextUtils.isEmpty(mPayStyle)){
            sb.append("&pay_money_mode=").append(mPayStyle);
        }
        if (!TextUtils.isEmpty(sb.toString().trim())){
            Intent intent = new Intent();
            intent.putExtra("url",sb.toString().trim());
            v.result(intent);
        }
    }

    @Override
    public void click() {
        discernType(0);
    }

    @Override
    public void clickType() {
        v.showDia();
        // The model returns plain names. Each becomes a DataBean with id -1, so picking one
        // through itemPPClick leaves mVenueId unchanged; the list is shown through the same
        // notifyLocation popup as venues.
        model.loadType(v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                v.cancelDia();
                // In each of these callbacks checkToken sees the raw reply before it is parsed.
                v.checkToken(result);
                SPTypeBean bean = ParseUtils.parseJson(result,SPTypeBean.class);
                if (null == bean){
                    v.showToast(R.string.net_error);
                }else if (bean.getCode() == 1&&null!= bean.getData()&&bean.getData().size()>0){
                    List<SelectCGBean.DataBean> dataBeenList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SelectCGBean.DataBean dataBean = new SelectCGBean.DataBean();
                        dataBean.setId(-1);
                        dataBean.setName(bean.getData().get(i));
                        dataBeenList.add(dataBean);
                    }
                    v.notifyLocation(dataBeenList);
                    v.showPP();
                }else {
                    v.showToast("没有相关数据");
                }
            }
        });
    }


    @Override
    public void dataSet(int year, int month, int dayOfMonth) {
        try {
            // month is treated as zero-based, so 0 becomes "1" in the string. A ParseException is
            // only logged and leaves every field as it was.
            String stamp = DateUtil.dateToStamp(year+"-"+(month+1)+"-"+dayOfMonth);
            // A single date has no partner to check against, so it is stored at once.
            if (timeType == 2){
                start = stamp;
            }else if (timeType == 0){
                if (!TextUtils.isEmpty(end)){
                    if (Long.parseLong(stamp)>Long.parseLong(end)){
                        v.showToast("开始日期不得大于结束日期");
                        return;
                    }
                }
                start = stamp;
            }else {
                // Any timeType other than 0 and 2 stores the end date. An end earlier than a
                // chosen start is rejected with a toast, just as a start later than a chosen end
                // is above; equal days pass both checks.
                if (!TextUtils.isEmpty(start)){
                    if (Long.parseLong(stamp)<Long.parseLong(start)){
                        v.showToast("结束日期不得小于开始日期");
                        return;
                    }
                }
                end = stamp;
            }
            if (timeType == 0){
                v.setTimeStartText(year+"年"+(month+1)+"月"+(dayOfMonth)+"日");
            }else if (timeType == 1){
                v.setTimeEndText(year+"年"+(month+1)+"月"+(dayOfMonth)+"日");
            }else if(timeType == 2){
                v.setDateText(year+"年"+(month+1)+"月"+(dayOfMonth)+"日");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickTimeStart() {
        timeType = 0;
        v.showTimeSelect();
    }

    @Override
    public void clickTimeEnd() {
        timeType = 1;
        v.showTimeSelect();
    }

    @Override
    public boolean checkTime() {
        return checkTime(true);
    }

    /**
     * Returns true only when both start and end are set. With the toast on, it names the first
     * missing one.
     */
    private boolean checkTime(boolean isShowToast){
        boolean isHasTime = true;
        if (TextUtils.isEmpty(start)){
            isHasTime = false;
            if (isShowToast)
                v.showToast("请先选择开始日期");
        }else if (TextUtils.isEmpty(end)){
            isHasTime = false;
            if (isShowToast)
                v.showToast("请先选择结束日期");
        }
        return isHasTime;
    }

    @Override
    public void resultOne() {
        // Type 0 confirm needs a full range or a picked type, and a half-set range is silently
        // left out. Each stamp loses its last three characters, e.g. "1234567890123" becomes
        // "1234567890".
        if (!checkTime(false)&&TextUtils.isEmpty(mPickedName)){
            v.showToast("请先选择筛选条件");
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (checkTime(false))
            sb.append("&start=").append(start.substring(0,start.length()-3))
                    .append("&end=").append(end.substring(0,end.length()-3));
        if (!TextUtils.isEmpty(mPickedName))
            sb.append("&behavior=").append(mPickedName);
        if (!TextUtils.isEmpty(sb.toString().trim())){
            Intent intent = new Intent();
            intent.putExtra("url",sb.toString().trim());
            v.result(intent);
        }
    }

    @Override
    public void resultTwo() {
        // Type 1 confirm needs both range ends. When one is missing, checkTime() has already named
        // it and the generic prompt follows.
        if (checkTime()){
            Intent intent = new Intent();
            StringBuilder sb = new StringBuilder();
            sb.append("&start=").append(start.substring(0,start.length()-3))
                    .append("&end=").append(end.substring(0,end.length()-3));
            intent.putExtra("url",sb.toString().trim());
            v.result(intent);
        }else v.showToast("请先选择筛选条件");
    }

    @Override
    public void resultThree() {
        // Type 2 confirm needs a full range, a venue, or both. The range is shortened the same way
        // as in resultOne.
        if (!checkTime(false)&&mVenueId==-1){
            v.showToast("请先选择筛选条件");
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (checkTime(false))
            sb.append("&start=").append(start.substring(0,start.length()-3))
                    .append("&end=").append(end.substring(0,end.length()-3));
        if (mVenueId != -1)
            sb.append("&venue_id=").append(mVenueId);
        if (!TextUtils.isEmpty(sb.toString().trim())){
            Intent intent = new Intent();
            intent.putExtra("url",sb.toString().trim());
            v.result(intent);
        }
    }

    @Override
    public void clickLocation() {
        // Marks the venue list as open before the request, so a type 3 pick updates the venue
        // label.
        fourType = 0;
        v.showDia();
        model.loadLocation(v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                v.cancelDia();
                v.checkToken(result);
                SelectCGBean bean = ParseUtils.parseJson(result,SelectCGBean.class);
                if (null == bean){
                    v.showToast(R.string.net_error);
                }else if (bean.getCode() == 1&&null!= bean.getData()&&bean.getData().size()>0){
                    // Venue items keep their server ids, which itemPPClick copies into mVenueId.
                    v.notifyLocation(bean.getData());
                    v.showPP();
                }else {
                    // Unlike the name lists, a failed venue load shows the server's own message.
                    v.showToast(bean.getMessage());
                }
            }
        });
    }

    @Override
    public void itemPPClick(int id, String name) {
        // Stored before dispatch, because discernType(1) routes to a handler that reads mPickedName.
        if (id != -1) mVenueId = id;
        mPickedName = name;
        discernType(1);
    }

    @Override
    public void itemLocationClick() {
        // Type 2 pick: itemPPClick has already stored the venue id, so only the label changes
        // here.
        v.disPP();
        v.setLocationText(mPickedName);
    }

    @Override
    public void clickPayWhy() {
        // Marks the pay reason list as open, so checkPPItem copies the pick into mPayWhy.
        fourType = 1;
        v.showDia();
        model.loadPayWhy(v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String result) {
                v.cancelDia();
                v.checkToken(result);
                SPTypeBean bean = ParseUtils.parseJson(result,SPTypeBean.class);
                if (null == bean){
                    v.showToast(R.string.net_error);
                }else if (bean.getCode() == 1&&null!= bean.getData()&&bean.getData().size()>0){
                    List<SelectCGBean.DataBean> dataBeenList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SelectCGBean.DataBean dataBean = new SelectCGBean.DataBean();
                        dataBean.setId(-1);
                        dataBean.setName(bean.getData().get(i));
                        dataBeenList.add(dataBean);
                    }
                    v.notifyLocation(dataBeenList);
                    v.showPP();
                }else {
                    v.showToast("没有相关数据");
                }
            }
        });
    }

    @Override
    public void clickPayStyle() {
        // No request is made; the popup is filled straight from payStyle.
        fourType = 2;
        List<SelectCGBean.DataBean> dataBeenList = new ArrayList<>();
        for (int i = 0; i < payStyle.length; i++) {
            SelectCGBean.DataBean dataBean = new SelectCGBean.DataBean();
            dataBean.setId(-1);
            dataBean.setName(payStyle[i]);
            dataBeenList.add(dataBean);
        }
        v.notifyLocation(dataBeenList);
        v.showPP();
    }

    @Override
    public void checkPPItem() {
        v.disPP();
        // Pay reason and pay style are copied out of mPickedName here, because the next popup pick
        // overwrites it.
        switch (fourType){
            case 0:
                // The venue id is already in mVenueId, so only the label changes here. With fourType -1
                // the popup just closes.
                v.setLocationText(mPickedName);
                break;
            case 1:
                mPayWhy = mPickedName;
                v.setWhyText(mPickedName);
                break;
            case 2:
                mPayStyle = mPickedName;
                v.setStyleText(mPickedName);
                break;
        }
    }

    @Override
    public void clickDateSelect() {
        // Reuses the same date picker. timeType 2 makes dataSet store the pick into start and fill
        // the single date row.
        timeType = 2;
        v.showTimeSelect();
    }
}
