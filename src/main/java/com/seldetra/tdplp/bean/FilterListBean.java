/*
 * Wraps a list response: a result code, a message and a list of user entries. Each DataDTO is a
 * flat record of profile text, counters, flags and time values, stored with no parsing or checks,
 * and read and written through plain getters and setters. Fields that are never set stay 0, false
 * or null.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

public class FilterListBean {

    /**
     * This class gives no value a meaning; callers compare the code themselves.
     */
    private int resultCode;
    private String message;
    /**
     * Null until set; getData returns the same list reference that setData stored.
     */
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One user entry; its values are independent, and no method derives one from another.
     */
    public static class DataDTO {

        private int id;
        private String headimgurl;
        private String nickname;
        private String user_aboutmyself;
        /**
         * Kept as a String; no date parsing happens here.
         */
        private String vip_time;
        private String user_emotion;
        private String user_lookforward;
        private String user_star;
        private int topic_count;
        /**
         * Integer code with no values defined in this class.
         */
        private int deleted_status;
        private int reg_days;
        /**
         * Integer code; this class defines no mapping from number to meaning.
         */
        private int sex;
        private String city;
        /**
         * distance and distanceFriendly are separate fields, so setting one does not update the
         * other.
         */
        private int distance;
        private String distanceFriendly;
        /**
         * Same pairing as distance: the raw and friendly visit times are set on their own.
         */
        private String last_visitTime;
        private String last_visitTimeFriendly;
        private String create_time;
        private boolean is_trueman;    //是否认证；true：已认证；false：未认证

        /**
         * The getter is isIs_trueman, with a doubled "is", because the field itself starts with
         * is_.
         */
        public boolean isIs_trueman() {
            return is_trueman;
        }

        public void setIs_trueman(boolean is_trueman) {
            this.is_trueman = is_trueman;
        }

        public String getUser_star() {
            return user_star;
        }

        public void setUser_star(String user_star) {
            this.user_star = user_star;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getVip_time() {
            return vip_time;
        }

        public void setVip_time(String vip_time) {
            this.vip_time = vip_time;
        }


        /**
         * Stored as a String like the other time fields.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUser_aboutmyself() {
            return user_aboutmyself;
        }

        public void setUser_aboutmyself(String user_aboutmyself) {
            this.user_aboutmyself = user_aboutmyself;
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

        public int getTopic_count() {
            return topic_count;
        }

        public void setTopic_count(int topic_count) {
            this.topic_count = topic_count;
        }

        public int getReg_days() {
            return reg_days;
        }

        public void setReg_days(int reg_days) {
            this.reg_days = reg_days;
        }

        /**
         * Returns the raw code unchanged.
         */
        public int getDeleted_status() {
            return deleted_status;
        }

        public void setDeleted_status(int deleted_status) {
            this.deleted_status = deleted_status;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getDistanceFriendly() {
            return distanceFriendly;
        }

        public void setDistanceFriendly(String distanceFriendly) {
            this.distanceFriendly = distanceFriendly;
        }

        public String getLast_visitTime() {
            return last_visitTime;
        }

        public void setLast_visitTime(String last_visitTime) {
            this.last_visitTime = last_visitTime;
        }

        public String getLast_visitTimeFriendly() {
            return last_visitTimeFriendly;
        }

        public void setLast_visitTimeFriendly(String last_visitTimeFriendly) {
            this.last_visitTimeFriendly = last_visitTimeFriendly;
        }
    }
}
