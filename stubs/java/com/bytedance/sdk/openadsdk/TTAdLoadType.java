// Stand-in for the Pangle ads SDK (com.bytedance.sdk.openadsdk), serving no ads: only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * How an ad is loaded.
 */
public enum TTAdLoadType {
    LOAD
}
