/*
 * Holds a WeChat login result: the app token, the IM token, a new-account flag and a UserBodyDTO
 * with the user's id, nickname, openid and avatar URL. There are no setters and no constructors
 * that take values, so fields are filled by JSON deserialization.
 */
package com.seldetra.tdplp.bean;

/**
 * 微信登录结果
 */
public class LoginBean {
    private String token;
    private String iM_Token;
    private boolean isNewUser;
    private UserBodyDTO userBody;

    public String getToken() {
        return token;
    }

    public String getiM_Token() {
        return iM_Token;
    }

    /**
     * The getter name keeps the field name as written; an absent field reads as false.
     */
    public boolean isIsNewUser() {
        return isNewUser;
    }

    public UserBodyDTO getUserBody() {
        return userBody;
    }

    public static class UserBodyDTO {
        private int id;
        private String nickname;
        private String openid;
        private String headimgurl;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
