// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), serving no ads: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Loads ads for one Context.
 */
public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
