/*
 * Holds the result of picking a bottle: a resultCode, a message and a DataDTO describing the
 * bottle and its thrower. TdBottleDialog parses it in setData and later reads the bottle id for
 * the report, throw-back and reply calls, and user_id for the chat check, the gift and the chat
 * conversation.
 */
package com.seldetra.tdplp.bean;

/**
 * 捞瓶子（Home/Pick/pick）返回：resultCode 为 200 时 data 是捞到的瓶子
 */
public class PickBottleBean {
    private int resultCode;
    private String message;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * 瓶子 id，扔回大海、举报、回复时上传
         */
        private int id;
        /**
         * 扔瓶子的人
         */
        private int user_id;
        private String content;
        private String nickname;
        private String headimgurl;
        /**
         * 1 秘密瓶，2 脱单瓶，3 同城瓶，4 见面瓶
         */
        private int type;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getType() {
            return type;
        }
    }
}
