/*
 * Wraps the response for a single user profile: a result code, a message and one DataDTO. DataDTO
 * is a flat record of identity and image addresses, counters, flags about the relation to the
 * viewer, profile texts and a group of love_ fields for a linked user and a gift. Every value is
 * set through its own setter with no checks, so fields left unset read as 0, false or null.
 */
package com.seldetra.tdplp.bean;

public class FriendInfoBean {

    /**
     * A single object, not a list; null until setData is called, so callers check it before
     * reading fields.
     */
    private DataDTO data;
    private String message;
    /**
     * Stored beside message; this class defines no meaning for its values.
     */
    private int resultCode;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * All values are independent, and no getter computes one value from another.
     */
    public static class DataDTO {

        /**
         * Read through isIs_trueman, since the field name already starts with is_.
         */
        private boolean is_trueman;
        private int user_id;
        /**
         * Image addresses are kept as Strings; nothing is loaded or checked here.
         */
        private String user_headimgurl;
        private String user_backgroundimgurl;
        /**
         * Integer code with no values defined in this class.
         */
        private int sex;
        private String user_nickname;
        private int topic_count;
        private int reg_days;
        /**
         * follow_count and my_follow_count are separate counts, and neither is derived from the
         * other here.
         */
        private int follow_count;
        /**
         * A boolean about the relation to the viewer, read through isIs_follow.
         */
        private boolean is_follow;
        private int like_count;
        /**
         * visit_count, new_visit_count and view_count are three independent counters that no
         * method relates.
         */
        private int visit_count;
        private int my_follow_count;
        /**
         * is_vip and vip_style are set separately, so a style string can be present while the flag
         * is false.
         */
        private boolean is_vip;
        private String vip_style;
        private String user_lookforward;
        private String user_emotion;
        private String user_star;
        private String user_aboutmyself;
        private int new_visit_count;
        /**
         * A plain int balance; no range or sign check is made.
         */
        private int gold_coins;
        private String user_city;
        /**
         * Read through isIs_blacklist, following the same doubled naming as the other is_ fields.
         */
        private boolean is_blacklist;
        /**
         * The love_ fields describe one linked user and one gift; each has its own setter, and
         * nothing keeps them set together.
         */
        private String love_endtime;
        private int love_userid;
        private String love_headimgurl;
        private String love_giftImg;
        private String love_giftName;
        /**
         * Stored as an int count; it is not checked against love_endtime.
         */
        private int love_giftDays;
        private int love_giftid;
        private String love_giftRemark;
        private int view_count;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * The boolean getters keep the field's is_ prefix, giving names like isIs_trueman.
         */
        public boolean isIs_trueman() {
            return is_trueman;
        }

        public void setIs_trueman(boolean is_trueman) {
            this.is_trueman = is_trueman;
        }

        public String getLove_giftRemark() {
            return love_giftRemark;
        }

        public void setLove_giftRemark(String love_giftRemark) {
            this.love_giftRemark = love_giftRemark;
        }

        public String getLove_giftName() {
            return love_giftName;
        }

        public void setLove_giftName(String love_giftName) {
            this.love_giftName = love_giftName;
        }

        /**
         * Returns the stored count unchanged.
         */
        public int getLove_giftDays() {
            return love_giftDays;
        }

        public void setLove_giftDays(int love_giftDays) {
            this.love_giftDays = love_giftDays;
        }

        public int getLove_giftid() {
            return love_giftid;
        }

        public void setLove_giftid(int love_giftid) {
            this.love_giftid = love_giftid;
        }

        public int getLove_userid() {
            return love_userid;
        }

        public void setLove_userid(int love_userid) {
            this.love_userid = love_userid;
        }

        public String getLove_headimgurl() {
            return love_headimgurl;
        }

        public void setLove_headimgurl(String love_headimgurl) {
            this.love_headimgurl = love_headimgurl;
        }

        public String getLove_giftImg() {
            return love_giftImg;
        }

        public void setLove_giftImg(String love_giftImg) {
            this.love_giftImg = love_giftImg;
        }

        public String getLove_endtime() {
            return love_endtime;
        }

        public void setLove_endtime(String love_endtime) {
            this.love_endtime = love_endtime;
        }

        public boolean isIs_blacklist() {
            return is_blacklist;
        }

        public void setIs_blacklist(boolean is_blacklist) {
            this.is_blacklist = is_blacklist;
        }

        public String getUser_city() {
            return user_city;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        public String getUser_aboutmyself() {
            return user_aboutmyself;
        }

        public void setUser_aboutmyself(String user_aboutmyself) {
            this.user_aboutmyself = user_aboutmyself;
        }

        /**
         * Kept apart from visit_count; setting one does not change the other.
         */
        public int getNew_visit_count() {
            return new_visit_count;
        }

        public void setNew_visit_count(int new_visit_count) {
            this.new_visit_count = new_visit_count;
        }

        /**
         * Returns the balance exactly as it was set.
         */
        public int getGold_coins() {
            return gold_coins;
        }

        public void setGold_coins(int gold_coins) {
            this.gold_coins = gold_coins;
        }

        public String getUser_star() {
            return user_star;
        }

        public void setUser_star(String user_star) {
            this.user_star = user_star;
        }

        public String getUser_emotion() {
            return user_emotion;
        }

        public void setUser_emotion(String user_emotion) {
            this.user_emotion = user_emotion;
        }

        public String getUser_lookforward() {
            return user_lookforward;
        }

        public void setUser_lookforward(String user_lookforward) {
            this.user_lookforward = user_lookforward;
        }

        public String getVip_style() {
            return vip_style;
        }

        public void setVip_style(String vip_style) {
            this.vip_style = vip_style;
        }

        /**
         * Read as isIs_vip, matching the field name is_vip.
         */
        public boolean isIs_vip() {
            return is_vip;
        }

        public void setIs_vip(boolean is_vip) {
            this.is_vip = is_vip;
        }

        public int getVisit_count() {
            return visit_count;
        }

        public void setVisit_count(int visit_count) {
            this.visit_count = visit_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        /**
         * Read as isIs_follow, matching the field name is_follow.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        /**
         * Read alongside getFollow_count; the two counts are never combined here.
         */
        public int getMy_follow_count() {
            return my_follow_count;
        }

        public void setMy_follow_count(int my_follow_count) {
            this.my_follow_count = my_follow_count;
        }

        public int getReg_days() {
            return reg_days;
        }

        public void setReg_days(int reg_days) {
            this.reg_days = reg_days;
        }

        public int getTopic_count() {
            return topic_count;
        }

        public void setTopic_count(int topic_count) {
            this.topic_count = topic_count;
        }

        public String getUser_backgroundimgurl() {
            return user_backgroundimgurl;
        }

        public void setUser_backgroundimgurl(String user_backgroundimgurl) {
            this.user_backgroundimgurl = user_backgroundimgurl;
        }

        public String getUser_headimgurl() {
            return user_headimgurl;
        }

        public void setUser_headimgurl(String user_headimgurl) {
            this.user_headimgurl = user_headimgurl;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        /**
         * The last counter in the record, also independent of visit_count.
         */
        public int getView_count() {
            return view_count;
        }

        public void setView_count(int view_count) {
            this.view_count = view_count;
        }
    }
}
