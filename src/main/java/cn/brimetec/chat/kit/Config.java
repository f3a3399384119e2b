/*
 * Re-exports two base URLs from the base module's AppUrl and forwards request-header building to
 * BaseApp, so chat code reaches both through this one class.
 */
package cn.brimetec.chat.kit;

import android.content.Context;

import com.brivivia.base.app.BaseApp;
import com.zhouyou.http.model.HttpHeaders;

public class Config {

    public static final String AppUrl = com.brivivia.base.base.AppUrl.BaseUrl;

    public static final String MyGetUserShareURL = com.brivivia.base.base.AppUrl.MyGetUserShareURL;

    public static HttpHeaders headers(Context context) {
        return BaseApp.headers(context);
    }
}
