/*
 * Holds one page of system notices: a resultCode, a message and a list of DataDTO entries.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 系统通知列表（Notice/SysNoticeList）：resultCode、message 和一页通知
 */
public class NoticeSystemBean {

    private int resultCode;
    private String message;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一条系统通知
     */
    public static class DataDTO {

        /**
         * The whole notice text; unlike NoticeNewsBean entries, a system notice carries no sender,
         * avatar, topic or read flag.
         */
        private String message;
        private String friendly_create_time;

        public String getMessage() {
            return message;
        }

        public String getFriendly_create_time() {
            return friendly_create_time;
        }
    }
}
