/*
 * Response model holding a result code and a nested data object whose only field is a string. It
 * has getters only, so its fields are filled from outside the class.
 */
package cn.brimetec.chat.kit.gift;

/**
 * Alipay/Index：content 为交给 PayTask 的订单串
 */
public class AliBean {
    private int resultCode;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
