/*
 * Shows HTML taken from a CardsDetailBean.DealBean passed as a serializable intent extra, with the
 * title taken from another extra. start logs the bean as JSON under the tag ATAG and then loads
 * its intro text into the bound WebView.
 */
package com.evletix.erpleader.module.view;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evletix.erpleader.R;
import com.evletix.erpleader.base.BaseActivity;
import com.evletix.erpleader.base.BaseContract;
import com.evletix.erpleader.base.BasePresenter;
import com.evletix.erpleader.di.component.MainComponent;
import com.evletix.erpleader.module.view.bean.CardsDetailBean;
import com.google.gson.Gson;

public class BaseWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_webview)
    WebView wvWebview;

    @Override
    protected BaseContract.Presenter injectPresenter(MainComponent build) {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void start() {
        setTitle(getIntent().getStringExtra("title"));

        // The cast requires the data extra to be a DealBean; any other type throws
        // ClassCastException.
        CardsDetailBean.DealBean deal = (CardsDetailBean.DealBean) getIntent().getSerializableExtra("data");

        Log.d("ATAG", new Gson().toJson(deal));
        // The charset is given in the MIME type and the encoding argument is null, so the intro is
        // read as markup rather than as base64.
        wvWebview.loadData(deal.getIntro(), "text/html; charset=UTF-8", null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BaseWebViewActivity.this);
    }
}
