/*
 * Holds one page of comments: the outer response is read-only, while each comment has setters, so
 * a comment object can be filled or altered in the client as well as parsed.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 动态评论列表（Comment/List）：data 为评论数组，hasNextPage 表示是否还有下一页
 */
public class DynamicCommentBean {

    private int resultCode;
    private String message;
    /**
     * A primitive boolean, so it reads false unless the response sets it.
     */
    private boolean hasNextPage;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一条评论；reply_id 与 reply_userid 都为 0 时是对动态本身的评论，否则是回复 reply_nickname
     */
    public static class DataDTO {
        /**
         * Comment id; a long, as are topic_id, user_id, reply_id and reply_userid.
         */
        private long id;
        private long topic_id;
        private long user_id;
        /**
         * The author's name and avatar are stored on each comment, not looked up by user_id.
         */
        private String user_nickname;
        private String user_headimgurl;
        private String comment_info;
        /**
         * Time already in display form as a string; nothing here formats it.
         */
        private String friendly_createTime;
        /**
         * A primitive long, so an unset reply reads 0 rather than null, which the zero test relies
         * on.
         */
        private long reply_id;
        private long reply_userid;
        private String reply_nickname;
        /**
         * is_like and like_count change independently; a setter call for one does not adjust the
         * other.
         */
        private boolean is_like;
        private int like_count;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTopic_id(long topic_id) {
            this.topic_id = topic_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_headimgurl() {
            return user_headimgurl;
        }

        public void setUser_headimgurl(String user_headimgurl) {
            this.user_headimgurl = user_headimgurl;
        }

        public String getComment_info() {
            return comment_info;
        }

        public void setComment_info(String comment_info) {
            this.comment_info = comment_info;
        }

        public String getFriendly_createTime() {
            return friendly_createTime;
        }

        public void setFriendly_createTime(String friendly_createTime) {
            this.friendly_createTime = friendly_createTime;
        }

        public long getReply_id() {
            return reply_id;
        }

        public void setReply_id(long reply_id) {
            this.reply_id = reply_id;
        }

        public long getReply_userid() {
            return reply_userid;
        }

        public void setReply_userid(long reply_userid) {
            this.reply_userid = reply_userid;
        }

        public String getReply_nickname() {
            return reply_nickname;
        }

        public void setReply_nickname(String reply_nickname) {
            this.reply_nickname = reply_nickname;
        }

        public boolean isis_like() {
            return is_like;
        }

        public void setis_like(boolean is_like) {
            this.is_like = is_like;
        }

        public int getlike_count() {
            return like_count;
        }

        /**
         * E.g. changing is_like from false to true and the count from 4 to 5 needs both
         * setis_like(true) and setlike_count(5).
         */
        public void setlike_count(int like_count) {
            this.like_count = like_count;
        }
    }
}
