/*
 * Lists organizations under a pid chosen by the stored "style" value, paging like the other list
 * presenters. create reads the style from SpUtils; for "2" or "3" it also reads the stored "pid",
 * while "1" keeps pid "0". It then calls refresh on v. refresh resets paging and the list before
 * initData, and getStyle returns the style read in create.
 */
package com.evletix.erpleader.module.presenter;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.StaffContract;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.SpUtils;

import javax.inject.Inject;

public class StaffPresenter extends BasePresenter<StaffContract.View> implements StaffContract.Presenter {

    @Inject
    IModel model;

    private int pageNum = 1;

    /**
     * These defaults hold only until create, which replaces mStyle with the stored value.
     */
    private String mStyle = "1";
    /**
     * "0" is sent for style "1" and for any style other than "2" or "3".
     */
    private String mPid = "0";

    @Inject
    public StaffPresenter() {
    }

    @Override
    public void create() {
        mStyle = SpUtils.getInstance().getString("style", null);
        // Case "1", and any value not listed, leaves mPid at its default.
        switch (mStyle) {
            case "1":
                break;
            case "2":
            case "3":
                // Styles 2 and 3 query under the stored pid instead of the default "0".
                mPid = SpUtils.getInstance().getString("pid", null);
                break;
        }

        v.refresh();
    }

    @Override
    public void initData() {
        String url = "https://api.erp-backend.example/business/organizations" +
                "?pid=" + mPid +
                "&accesstoken=" + model.getToken() +
                "&page=" + pageNum;

        model.getList(url, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.endRefresh();
                v.checkToken(response);
                StaffBean beans = ParseUtils.parseJson(response, StaffBean.class);
                if (beans != null) {
                    if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null && beans.getData().getItems().size() > 0) {
                        v.notifyView(beans.getData().getItems());
                        pageNum++;
                        // After page 1 of 1, pageNum is 2 and the argument is true; with more
                        // pages left it stays false.
                        v.canLoad(!(pageNum <= beans.getData().get_meta().getPageCount()));
                    } else {
                        // Shows a toast only and leaves the current list in place.
                        v.showToast("没有相关数据");
                    }
                } else {
                    v.showToast(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        initData();
    }

    @Override
    public void refresh() {
        pageNum = 1;
        v.clearData();
        v.canLoad(false);
        initData();
    }

    @Override
    public String getStyle() {
        return mStyle;
    }

}
