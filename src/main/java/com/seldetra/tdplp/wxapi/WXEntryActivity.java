/*
 * Handles the WeChat SDK callback for a login authorization request. A successful response becomes
 * a LoginCodeEvent posted on the default EventBus, while cancellation, denial or any other error
 * code shows a short toast instead. onCreate builds the API object, lets handleIntent dispatch the
 * incoming intent to onResp, and then finishes the activity.
 */
package com.seldetra.tdplp.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.seldetra.tdplp.event.LoginCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.handleIntent(getIntent(), this);
        finish();
    }


    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Stays null on success, which is how the check at the end skips the toast.
        String result = null;

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) baseResp).code;
                LoginCodeEvent codeEvent=new LoginCodeEvent();
                codeEvent.setCode(code);
                EventBus.getDefault().post(codeEvent);

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "用户拒绝授权";
                break;
            default:
                result = "失败";
                break;
        }

        if (result != null) {
            // The message is the numeric error code directly followed by the text, with no
            // separator between them.
            Toast.makeText(this, baseResp.errCode + result, Toast.LENGTH_SHORT).show();
        }
    }
}
