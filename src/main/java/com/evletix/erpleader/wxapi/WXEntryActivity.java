package com.evletix.erpleader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.evletix.erpleader.utils.wx.WXShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where the WeChat SDK delivers WeChat's answers for this package: the answer goes on to
 * {@link WXShare} as its local broadcast, with the answer's code and text, and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WXShare.APP_ID, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(WXShare.ACTION_SHARE_RESPONSE)
                .putExtra(WXShare.EXTRA_ERR_CODE, resp.errCode)
                .putExtra(WXShare.EXTRA_ERR_STR, resp.errStr));
        finish();
    }
}
