/*
 * Response model for payment parameters: a result code and a data object with seven string fields
 * read through getters. Gson matches field names to keys exactly by default, so the mixed
 * camel-case and underscore names must stay as written.
 */
package cn.brimetec.chat.kit.gift;

import com.google.gson.annotations.SerializedName;

/**
 * WechatPay/Index：调起微信支付（PayReq）的参数
 */
public class WeChatBean {
    private int resultCode;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String appId;
        private String partnerId;
        private String prepay_id;
        /**
         * "package" is a reserved Java word, so the field is named packageX and this annotation
         * maps the "package" key onto it.
         */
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
}
