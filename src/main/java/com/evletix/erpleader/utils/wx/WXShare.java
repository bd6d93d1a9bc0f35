package com.evletix.erpleader.utils.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares text to a WeChat chat through the WeChat SDK. WeChat hands its answer to the app's
 * WXEntryActivity, which passes it on as a local broadcast {@link #ACTION_SHARE_RESPONSE} with the
 * extras {@link #EXTRA_ERR_CODE} and {@link #EXTRA_ERR_STR}; the registered receiver turns it into
 * the listener's callbacks.
 */
public class WXShare {
    public static final String APP_ID = "WX_APP_ID";
    public static final String ACTION_SHARE_RESPONSE = "com.evletix.erpleader.WX_SHARE_RESPONSE";
    public static final String EXTRA_ERR_CODE = "errCode";
    public static final String EXTRA_ERR_STR = "errStr";

    private final Context context;
    private IWXAPI api;
    private OnResponseListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            int code = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            if (code == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onFail(intent.getStringExtra(EXTRA_ERR_STR));
            }
        }
    };

    public WXShare(Context context) {
        this.context = context;
    }

    public void register() {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, new IntentFilter(ACTION_SHARE_RESPONSE));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        api.detach();
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the text to a WeChat chat; without WeChat installed, or when the request is not
     * sent, the listener's onFail is called.
     */
    public void share(String text) {
        if (!api.isWXAppInstalled()) {
            listener.onFail("您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            listener.onFail("分享失败");
        }
    }
}
