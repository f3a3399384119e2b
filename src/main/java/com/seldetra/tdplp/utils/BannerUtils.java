/*
 * Lazily created singleton that asks the ad SDK for one express banner and places it in a given
 * container. Init empties and hides the container first. The container becomes visible again only
 * when a non-null ad view arrives. Errors, empty results or a finishing activity leave it hidden.
 * render is called after the ad view has been attached.
 */
package com.seldetra.tdplp.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 广告横幅：向广告 SDK 请求一条横幅，有广告时放进容器并显示，没有广告时容器隐藏、什么都不显示
 */
public class BannerUtils {

    /**
     * Created on the first Inst call and reused by every later call.
     */
    private static BannerUtils instance;

    private BannerUtils() {
    }

    public static BannerUtils Inst() {
        if (instance == null) {
            instance = new BannerUtils();
        }
        return instance;
    }

    /**
     * 请求广告位 codeId 的横幅，结果放进 container；请求前先清空并隐藏容器
     */
    public void Init(Activity activity, FrameLayout container, String codeId) {
        container.removeAllViews();
        container.setVisibility(View.GONE);

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100)
                .build();
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BannerUtils", "banner error " + code + ": " + message);
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The response can arrive after the activity has started finishing, and in that
                // case the view is not added.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    container.setVisibility(View.GONE);
                    return;
                }
                View adView = ads.get(0).getExpressAdView();
                if (adView == null) {
                    container.setVisibility(View.GONE);
                    return;
                }
                // Cleared again so that only this ad view remains, even if another view was added
                // to the container after the request started.
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                // Only the first ad in the list is used; any others are ignored.
                ads.get(0).render();
            }
        });
    }
}
