/*
 * Holds a single content string, exposed through a getter only.
 */
package com.seldetra.tdplp.bean;

/**
 * 支付宝下单结果：content 是交给支付宝 SDK（PayTask.pay）的签名订单串。
 */
public class AliPayBean {

    private String content;

    public String getContent() {
        return content;
    }
}
