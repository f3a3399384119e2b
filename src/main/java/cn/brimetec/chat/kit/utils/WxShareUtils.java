/*
 * Shares a web link to WeChat through its OpenSDK. It registers the app id, wraps the URL, title,
 * description and an optional thumbnail in a media message, and sends the request to either a chat
 * session or the timeline.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页
 */
public class WxShareUtils {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * @param type 1 微信好友，2 朋友圈
     */
    public static void shareWeb(Context context, String url, String title, String desc, Bitmap icon, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // The app id is registered before sendReq, on a new API instance for each share.
        api.registerApp(APP_ID);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (icon != null) {
            // The thumbnail is scaled to a fixed 120×120 whatever the icon's shape, so a
            // non-square icon is stretched.
            msg.setThumbImage(Bitmap.createScaledBitmap(icon, 120, 120, true));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only type 2 selects the timeline; 1 and any other value send to a chat session.
        req.scene = type == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
