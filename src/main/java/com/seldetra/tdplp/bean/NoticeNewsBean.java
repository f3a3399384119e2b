/*
 * Holds one page of interaction notices: a resultCode, a message and a list of DataDTO entries.
 * Each entry names the user who triggered it, the notice text and related content, the related
 * topic id, a read flag and a display time string.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 互动通知列表（Notice/List）：resultCode、message 和一页通知（点赞、评论、关注、礼物）
 */
public class NoticeNewsBean {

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
     * 一条互动通知
     */
    public static class DataDTO {

        /**
         * A long here, so ids above the int range still parse.
         */
        private long friend_uid;            //发起人
        private String friend_nickname;
        private String friend_headimgurl;
        private String notice_message;      //如“赞了你的动态”
        private String notice_content;      //动态的文字或图片地址
        private long topic_id;              //关注通知为 0
        /**
         * Read state as the server reports it; the bean has no setter, so marking a notice read
         * locally needs a new object or a reload.
         */
        private boolean is_read;
        /**
         * Kept only as display text; the bean holds no raw timestamp to sort or recompute it from.
         */
        private String friendly_create_time;

        public long getFriend_uid() {
            return friend_uid;
        }

        public String getFriend_nickname() {
            return friend_nickname;
        }

        public String getFriend_headimgurl() {
            return friend_headimgurl;
        }

        public String getNotice_message() {
            return notice_message;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public long getTopic_id() {
            return topic_id;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public String getFriendly_create_time() {
            return friendly_create_time;
        }
    }
}
