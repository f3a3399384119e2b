/*
 * Single access point that returns the ad SDK's TTAdManager from TTAdSdk.
 */
package cn.brimetec.chat.kit.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
