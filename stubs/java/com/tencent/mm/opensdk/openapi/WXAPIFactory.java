// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): only the members this app calls.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

/**
 * Makes IWXAPI handles. The handle answers requests the way the WeChat app would, by starting
 * the app's wxapi entry activities with the response in the Intent extras:
 * - a sign-in request gets ERR_OK and an auth code "openid.nonce", where openid names the WeChat
 *   account of this device (kept in SharedPreferences "wechat_standin", key "openid");
 * - a pay request is answered unpaid (ERR_COMM).
 */
public final class WXAPIFactory {

    private static final String PREFS = "wechat_standin";
    private static final String KEY_OPENID = "openid";

    private static final String EXTRA_TYPE = "_wxapi_standin_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_standin_err_code";
    private static final String EXTRA_CODE = "_wxapi_standin_code";
    private static final String TYPE_AUTH = "auth";
    private static final String TYPE_PAY = "pay";

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored, and the handle never talks to a WeChat app, so nothing here
     * depends on WeChat being installed.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext(), appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                this.appId = appId;
            }
            return this.appId != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req instanceof SendAuth.Req) {
                Intent intent = entryIntent("WXEntryActivity", TYPE_AUTH, BaseResp.ErrCode.ERR_OK);
                intent.putExtra(EXTRA_CODE, deviceOpenId() + "." + newNonce());
                context.startActivity(intent);
                return true;
            }
            if (req instanceof PayReq) {
                // No payment service stands behind this: every payment fails.
                context.startActivity(entryIntent("WXPayEntryActivity", TYPE_PAY, BaseResp.ErrCode.ERR_COMM));
                return true;
            }
            // Any other request, such as a SendMessageToWX share, is refused with false, where the
            // SDK would hand it to WeChat.
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            // Only Intents built by entryIntent carry these extras. An Intent that the WeChat app
            // itself would send is not recognised here and gives false.
            String type = intent.getStringExtra(EXTRA_TYPE);
            BaseResp resp;
            if (TYPE_AUTH.equals(type)) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else if (TYPE_PAY.equals(type)) {
                resp = new PayResp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            handler.onResp(resp);
            return true;
        }

        private Intent entryIntent(String activityName, String type, int errCode) {
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi." + activityName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            return intent;
        }

        private String deviceOpenId() {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String openId = prefs.getString(KEY_OPENID, null);
            if (openId == null || openId.isEmpty()) {
                openId = "wx_" + newNonce();
                prefs.edit().putString(KEY_OPENID, openId).commit();
            }
            return openId;
        }

        private static String newNonce() {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }
}
