/*
 * Getters only, over the result code, the message and a single data pair.
 */
package com.seldetra.tdplp.bean;

/**
 * 可提现金额（My/GetUserDrawAmount）：item1 为可提现金币，item2 为折合的人民币元数。
 */
public class GiftGoldBean {

    private int resultCode;
    private String message;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private int item1;
        /**
         * item2 is a string, so the yuan value is taken as given and not computed from item1 here.
         */
        private String item2;

        public int getItem1() {
            return item1;
        }

        public String getItem2() {
            return item2;
        }
    }
}
