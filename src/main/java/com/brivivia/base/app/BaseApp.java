/*
 * Handles process-wide setup and request headers. onCreate readies logging, the WeChat API, the IM
 * client and BottleLitePal once per process, and the static helpers build HTTP headers from the
 * token saved in SPUtil.
 */
package com.brivivia.base.app;

import android.app.Application;
import android.content.Context;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.conversation.BottleLitePal;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

import com.brivivia.base.base.AppUrl;
import com.brivivia.base.utils.SPUtil;
import com.brivivia.base.utils.WxLoginUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.model.HttpHeaders;

public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // Must run before WxLoginUtil.loginWx, which uses the API object created here.
        WxLoginUtil.init(this);
        // Sets ChatManagerHolder.gChatManager, which MainActivity.connectIm later dereferences.
        initYHIM(this);
        BottleLitePal.init(this);
    }

    /**
     * 接口请求头：登录后带上用户的 token
     */
    public static HttpHeaders headers(Context context) {
        HttpHeaders headers = new HttpHeaders();
        String token = SPUtil.getString(context, "appToken");
        // Before sign-in no appToken is stored, so the headers carry no token entry at all.
        if (token != null) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * IM 服务接口请求头
     */
    public static HttpHeaders imHeaders(Context context) {
        // Returns exactly the app headers, so IM requests carry the same token.
        return headers(context);
    }

    /**
     * 初始化 IM
     */
    public static void initYHIM(Application application) {
        ChatManager.init(application, AppUrl.ImBaseUrl);
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        // The second argument is a lambda that opens VoipBaseActivity, using the application as
        // context, for each session the engine hands it.
        AVEngineKit.init(application, session -> VoipBaseActivity.open(application, session));
    }
}
