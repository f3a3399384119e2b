// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), serving no ads: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A loaded express (banner) ad.
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    /** Lays the ad out in its express view. */
    void render();
}
