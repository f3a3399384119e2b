/*
 * Holds the order parameters for launching WeChat Pay. The JSON key package is a Java keyword, so
 * @SerializedName maps it onto packageX, while the other fields map by their own names. Every
 * value is kept as a String, timeStamp included.
 */
package com.seldetra.tdplp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单结果：调起微信支付（PayReq）需要的参数。
 */
public class WechatPayBean {

    private String appId;
    private String partnerId;
    private String prepay_id;
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
