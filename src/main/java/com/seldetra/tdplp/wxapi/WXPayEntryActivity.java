/*
 * Handles the WeChat SDK callback for a payment. onCreate passes the incoming intent to
 * handleIntent, which dispatches to onResp, and onResp forwards the result code as a
 * WxPayChangeEvent on the default EventBus.
 */
package com.seldetra.tdplp.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.brimetec.chat.kit.event.WxPayChangeEvent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxapi.handleIntent(getIntent(), this);

        finish();

    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 将支付结果码通过 EventBus 发出
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.d("onPayFinish", resp.openId + "    " + resp.errCode);
        WxPayChangeEvent wxPayChangeEvent = new WxPayChangeEvent();
        // The raw errCode is passed through unchanged for every outcome, so subscribers must tell
        // success, cancellation and failure apart themselves.
        wxPayChangeEvent.setCode(resp.errCode);
        EventBus.getDefault().post(wxPayChangeEvent);
        finish();

    }
}
