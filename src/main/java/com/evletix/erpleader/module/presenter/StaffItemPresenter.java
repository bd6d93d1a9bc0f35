/*
 * Lists, page by page, the organizations whose pid is the "id" extra of the launching Activity.
 * create reads that id and then calls refresh on v. refresh resets paging and the list before
 * initData, and loadMore calls initData with the current page. A non-empty page is passed to v and
 * advances pageNum; an empty or unparsable response only shows a toast.
 */
package com.evletix.erpleader.module.presenter;

import android.support.v7.app.AppCompatActivity;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.StaffItemContract;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.module.view.bean.StaffBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import javax.inject.Inject;

public class StaffItemPresenter extends BasePresenter<StaffItemContract.View> implements StaffItemContract.Presenter {

    @Inject
    IModel model;

    private int pageNum = 1;

    /**
     * Sent as pid in the query; it stays 0 until create reads the intent.
     */
    int mId;

    @Inject
    public StaffItemPresenter() {

    }

    @Override
    public void create() {
        mId = UIUtils.getInt4Intent((AppCompatActivity) v, "id");
        v.refresh();
    }

    @Override
    public void initData() {
        // Calls refresh on v at the start of every load, loadMore included.
        v.refresh();
        String url = "https://api.erp-backend.example/business/organizations" +
                "?pid=" + mId +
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
                    // Each level is checked because any part of the parsed response may be
                    // missing; an empty items list counts as no data.
                    if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null && beans.getData().getItems().size() > 0) {
                        v.notifyView(beans.getData().getItems());
                        pageNum++;
                        // With 4 pages, loading page 4 makes pageNum 5, which exceeds the count,
                        // so only then is the argument true.
                        v.canLoad(!(pageNum <= beans.getData().get_meta().getPageCount()));
                    } else {
                        // No empty state is set here, so the items already shown stay in place.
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
        // Must come before initData so the refreshed list starts from page 1.
        pageNum = 1;
        v.clearData();
        v.canLoad(false);
        initData();
    }
}
