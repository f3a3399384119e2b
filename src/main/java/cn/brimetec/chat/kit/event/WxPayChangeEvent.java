/*
 * Mutable event holding one integer result code, with a getter and a setter.
 */
package cn.brimetec.chat.kit.event;

/**
 * 微信支付结果：0 成功，-1 失败，-2 取消
 */
public class WxPayChangeEvent {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
