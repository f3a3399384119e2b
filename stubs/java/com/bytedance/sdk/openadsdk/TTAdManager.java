// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), serving no ads: only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point for creating ad loaders.
 */
public interface TTAdManager {

    TTAdNative createAdNative(Context context);
}
