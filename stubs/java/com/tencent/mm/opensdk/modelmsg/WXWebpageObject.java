// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

/**
 * A web page to share, by its address.
 */
public final class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
