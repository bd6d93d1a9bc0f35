/*
 * Runs a search screen in one of two modes, picked by the "type" intent extra: 1 searches approval
 * cards filtered by a "flag" extra, and any other value searches employees. textChanged keeps a
 * preview row in step with the typed text. search stores the final query in mContent and requests
 * page 1, and loadMore requests the next page with the same query and mode. Both request methods
 * share pageNum and mContent and parse into a bean for their mode; itemClick sends taps to the
 * handler for the same mode.
 */
package com.evletix.erpleader.module.presenter;

import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.http.OkHttpManager;
import com.evletix.erpleader.module.contract.SearchContract;
import com.evletix.erpleader.module.model.IModel;
import com.evletix.erpleader.module.view.bean.CardCheckBean;
import com.evletix.erpleader.module.view.bean.PersonListBean;
import com.evletix.erpleader.utils.ParseUtils;
import com.evletix.erpleader.utils.UIUtils;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * mType fixes the mode once in create. mFlag is read only in card mode; it is sent as the
     * approvals type filter, and itemClick passes it minus one to cardItemClick.
     */
    private int mType, mFlag;
    /**
     * Prefix placed before the trimmed input in the preview text, so typing " ab " shows the
     * prefix followed by "ab".
     */
    private String search = "搜索 ： ";

    private int pageNum = 1;

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void create() {
        // create must run before search, loadMore or itemClick, since they all branch on mType; it
        // also requires v to be an AppCompatActivity.
        mType = UIUtils.getInt4Intent((AppCompatActivity) v, "type");
        if (mType == 1) {
            mFlag = UIUtils.getInt4Intent((AppCompatActivity) v, "flag");
            v.initCardsRv();
            v.setHint("姓名/标题");
        } else {
            v.initRv();
            v.setHint("手机号/姓名");
        }
    }

    @Override
    public void textChanged(CharSequence charSequence) {
        // Input made only of whitespace counts as empty and hides the preview row.
        if (TextUtils.isEmpty(charSequence.toString().trim())) {
            v.goneLLSearch();
        } else {
            // The row is made visible and notifyView called only when llSearchState returns true;
            // otherwise only the text is updated.
            if (v.llSearchState()) {
                v.visibilityLLSearch();
                v.notifyView();
            }
            v.setTvText(search + charSequence.toString().trim());
        }
    }

    /**
     * Query of the latest search. loadMore reuses it so later pages match the first one, and only
     * a new search call changes it.
     */
    private String mContent;

    @Override
    public void search() {
        mContent = v.getSearchContent();
        // An empty query stops here with a toast and leaves pageNum and the current results as
        // they are.
        if (TextUtils.isEmpty(mContent)) {
            v.showToast("请先输入搜索内容");
        } else {
            v.hintInput();
            // Each new search restarts paging at page 1 before the first request.
            pageNum = 1;
            if (mType == 1) {
                v.showDia();
                loadCardData();
            } else {
                v.showDia();
                getData();
            }
        }
    }

    /**
     * Uses the mode chosen in create and the page number left by the last successful load.
     */
    @Override
    public void loadMore() {
        if (mType == 1) {
            loadCardData();
        } else {
            getData();
        }
    }

    @Inject
    IModel model;

    @Override
    public void getData() {
        String personUrl = "https://api.erp-backend.example/business/employees" +
                "?accesstoken=" + model.getToken() +
                "&keyword=" + Uri.encode(mContent) +
                "&fields=id,name,pic,position" +
                "&page=" + pageNum;
        model.getList(personUrl, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                // Pairs with the showDia call in search; the raw body is returned unchanged.
                v.cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.goneLLSearch();
                v.endLoad();
                v.checkToken(response);
                // A null bean means the body could not be parsed, which takes the network-error
                // branch below.
                PersonListBean beans = ParseUtils.parseJson(response, PersonListBean.class);
                if (beans != null) {
                    if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null && beans.getData().getItems().size() > 0) {
                        v.empty(1);
                        v.notifyViewList(beans.getData().getItems());
                        pageNum++;
                        // The argument is true only once the incremented pageNum exceeds the page
                        // count: with 2 pages, loading page 2 makes pageNum 3 and the argument
                        // true.
                        v.canLoad(!(pageNum <= beans.getData().get_meta().getPageCount()));
                    } else {
                        v.empty(0);
                        // Employee mode shows a fixed no-data message here.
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
    public void loadCardData() {
        // Card searches also send the field list and mFlag as the type filter, so each flag value
        // searches a separate approval category.
        String cardUrl = "https://api.erp-backend.example/business/approvals" +
                "?accesstoken=" + model.getToken() +
                "&keyword=" + Uri.encode(mContent) +
                "&page=" + pageNum +
                "&fields=id,status,type_name,create_name,create_at,details,name,polymorphic_id" +
                "&type=" + mFlag;
        model.getList(cardUrl, v, new OkHttpManager.OnResponse<String>() {
            @Override
            public String analyseResult(String result) {
                v.cancelDia();
                return result;
            }

            @Override
            public void onSuccess(String response) {
                v.goneLLSearch();
                v.endLoad();
                v.checkToken(response);
                CardCheckBean beans = ParseUtils.parseJson(response, CardCheckBean.class);
                if (beans != null) {
                    if (beans.getCode() == 1 && beans.getData() != null && beans.getData().getItems() != null && beans.getData().getItems().size() > 0) {
                        v.empty(1);
                        v.notifyCardViewList(beans.getData().getItems());
                        pageNum++;
                        // Same paging rule as the employee search: after page 1 of 1, pageNum
                        // becomes 2 and the argument is true.
                        v.canLoad(!(pageNum <= beans.getData().get_meta().getPageCount()));
                    } else {
                        v.empty(0);
                        // Card mode shows the server's own message field instead of the fixed text
                        // used in employee mode.
                        v.showToast(beans.getMessage());
                    }
                } else {
                    v.empty(0);
                    v.showToast(R.string.net_error);
                }
            }
        });
    }

    @Override
    public void itemClick(int position) {
        if (mType == 1) {
            // The flag is shifted down by one, so flag 1 reaches cardItemClick as 0 and flag 2 as
            // 1.
            v.cardItemClick(position, mFlag - 1);
        } else {
            v.rvItemClick(position);
        }
    }
}
