/*
 * Holds the current user's profile as read-only fields, with most of them plain strings. Birthday
 * and vip_time are text as well, so any date handling happens in callers.
 */
package com.seldetra.tdplp.bean;

/**
 * 当前用户信息（保存在 SP appUserInfo）
 */
public class UserInfoBean {
    private int id;
    private String headimgurl;
    private String nickname;
    /**
     * An int code with no mapping to a label in this bean.
     */
    private int sex;
    private String city;
    private String user_aboutmyself;
    private String user_birthday;
    private String user_emotion;
    private String user_lookforward;
    private String user_star;
    /**
     * A string, not a parsed date; comparing it against now is left to callers.
     */
    private String vip_time;

    public int getId() {
        return id;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getCity() {
        return city;
    }

    public String getUser_aboutmyself() {
        return user_aboutmyself;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_emotion() {
        return user_emotion;
    }

    public String getUser_lookforward() {
        return user_lookforward;
    }

    public String getUser_star() {
        return user_star;
    }

    public String getVip_time() {
        return vip_time;
    }
}
