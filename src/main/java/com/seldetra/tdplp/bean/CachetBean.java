/*
 * Getters only, over the result code, the message and a nested ban record.
 */
package com.seldetra.tdplp.bean;

/**
 * 账号状态（Home/GetUserStatus）：resultCode 不是 200 时账号被封禁，data 为封禁原因与解封时间
 */
public class CachetBean {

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
        /**
         * Reason and time are both kept as the strings received; nothing here parses them.
         */
        private String ban_rezon;
        private String ban_time;

        public String getBan_rezon() {
            return ban_rezon;
        }

        public String getBan_time() {
            return ban_time;
        }
    }
}
