// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), serving no ads: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Constants compared against by the app.
 */
public final class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
