/*
 * A parsed response with getters only; each option keeps its numeric amount separate from the
 * label shown for it.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 聊天价格选项（My/GetChatCharge）：data 为可选的价格，amount 金币数，title 显示文字
 */
public class GetChatGoldBean {

    private int resultCode;
    private String message;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一个价格选项
     */
    public static class DataDTO {

        /**
         * Whole coins as an int; the title text is not derived from it here.
         */
        private int amount;
        private String title;

        public int getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }
    }
}
