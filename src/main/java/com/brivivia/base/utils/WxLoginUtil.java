/*
 * Holds one WeChat API object, which init creates and registers and which loginWx uses to send an
 * authorization request.
 */
package com.brivivia.base.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: the answer comes back through wxapi.WXEntryActivity as a LoginCodeEvent.
 */
public class WxLoginUtil {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI api;

    public static void init(Context context) {
        // The third argument turns on signature checking.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static void loginWx() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "tdplp_login";
        // Throws NullPointerException if init has not run; BaseApp.onCreate calls init. WeChat
        // returns the state string unchanged in its response.
        api.sendReq(req);
    }
}
