/*
 * Holds one page of posts for a feed: a resultCode, a message, a hasNextPage flag and a list of
 * DataDTO posts. Each post carries author data, text, comma-separated image URLs and topics, a
 * topic_type for the bottle kind, counters and flags for the viewing user. Only is_follow, is_like
 * and like_count have setters, so a list can update follow and like state in place without
 * reloading the page.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 接口返回：帖子（动态）列表，data 为帖子数组，hasNextPage 表示还有没有下一页
 */
public class SquareListBean {

    private int resultCode;
    private String message;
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
     * 一条帖子：作者信息、内容（文字、逗号分隔的图片和话题）、瓶子类型和各项计数
     */
    public static class DataDTO {
        /**
         * Post and author ids are long, so values beyond the int range parse.
         */
        private long id;
        private long user_id;
        private String nickname;
        private String headimgurl;
        /**
         * An int code; this bean gives no mapping from it to a label.
         */
        private int sex;
        private boolean is_trueman;
        private boolean is_anonymous;
        private boolean is_follow;
        private boolean is_collect;
        private boolean is_like;
        private int like_count;
        private int comment_count;
        private int gift_count;
        private String tcontent;
        // 逗号分隔的图片地址
        private String images;
        // 逗号分隔的话题
        private String subjects;
        private String city;
        /**
         * Kept as text, so it is shown as sent and never computed on the client.
         */
        private String distance;
        // 0 海滩 1 秘密瓶 2 脱单瓶 3 同城瓶 4 见面瓶
        private int topic_type;
        private String create_time;
        private String friendly_createtime;

        public long getId() {
            return id;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getSex() {
            return sex;
        }

        public boolean isIs_trueman() {
            return is_trueman;
        }

        public boolean isIs_anonymous() {
            return is_anonymous;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        /**
         * Changes only this post; other posts by the same author keep their own is_follow until
         * they are updated too.
         */
        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        /**
         * The lower-case is in isis_like and setis_like does not affect parsing, since Gson maps
         * by the field name is_like, not by method names.
         */
        public boolean isis_like() {
            return is_like;
        }

        /**
         * Setting the flag leaves like_count untouched; a caller that toggles a like adjusts both,
         * e.g. a like turns 4 into 5.
         */
        public void setis_like(boolean is_like) {
            this.is_like = is_like;
        }

        public int getlike_count() {
            return like_count;
        }

        public void setlike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getGift_count() {
            return gift_count;
        }

        public String getTcontent() {
            return tcontent;
        }

        /**
         * Returns the raw comma-separated string; callers split it, e.g. "a.jpg,b.jpg" yields two
         * URLs.
         */
        public String getImages() {
            return images;
        }

        /**
         * Same comma-separated form as getImages, split by the caller.
         */
        public String getSubjects() {
            return subjects;
        }

        public String getCity() {
            return city;
        }

        public String getDistance() {
            return distance;
        }

        public int getTopic_type() {
            return topic_type;
        }

        /**
         * Both this and getFriendly_createtime are server strings; neither is parsed or converted
         * here.
         */
        public String getCreate_time() {
            return create_time;
        }

        public String getFriendly_createtime() {
            return friendly_createtime;
        }
    }
}
