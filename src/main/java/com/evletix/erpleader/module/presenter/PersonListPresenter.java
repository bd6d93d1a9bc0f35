/*
 * Loads one organization's employees page by page and passes each page to v. create reads the
 * organization id from the launching Activity's intent and then calls refresh on v. refresh resets
 * the page counter and the list before calling initData, while loadMore calls initData with the
 * counter left by the last successful load. Each response is parsed into PersonListBean: a
 * non-empty page is passed to v and advances pageNum, and an empty or unparsable one switches v to
 * its empty state with a toast.
 */
package com.evletix.erpleader.module.presenter;

import android.support.v7.app.AppCompatActivity;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.PersonListContract;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.module.view.bean.PersonListBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import javax.inject.Inject;

public class PersonListPresenter extends BasePresenter<PersonListContract.View> implements PersonListContract.Presenter {

    @Inject
    IModel model;

    /**
     * Next page to request: it starts at 1, grows by one per non-empty page, and only refresh
     * resets it.
     */
    private int pageNum = 1;

    int mId;

    @Inject
    public PersonListPresenter() {
    }

    @Override
    public void create() {
        // v is cast to AppCompatActivity, so v must be an Activity here; the id has to be read
        // before the first request because initData puts it in the query.
        mId = UIUtils.getInt4Intent((AppCompatActivity) v,"id");
        v.refresh();
    }

    @Override
    public void initData() {
        String url = "https://api.erp-backend.example/business/employees" +
                "?accesstoken=" + model.getToken() +
                "&organization_id=" + mId +
                "&fields=id,name,pic,position" +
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

                PersonListBean beans = ParseUtils.parseJson(response, PersonListBean.class);
                if (beans != null) {
                    // Each link is checked because code, data or items may be missing from the
                    // parsed response; an empty items list is handled the same as no data.
                    if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null && beans.getData().getItems().size() > 0) {
                        v.empty(1);
                        v.notifyView(beans.getData().getItems());
                        pageNum++;
                        // The argument is true only once the incremented pageNum exceeds the
                        // server's page count: with 3 pages, loading page 2 gives pageNum 3 and
                        // false, and loading page 3 gives pageNum 4 and true.
                        v.canLoad(!(pageNum <= beans.getData().get_meta().getPageCount()));
                    } else {
                        v.empty(0);
                        v.showToast("没有相关数据");
                    }
                } else {
                    v.empty(0);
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
        // The counter must return to 1 before initData runs, or the refreshed list would start at
        // the page after the last one loaded.
        pageNum = 1;
        v.clearData();
        v.canLoad(false);
        initData();
    }
}
