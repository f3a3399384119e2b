/*
 * Holds the two tokens returned by registration: the app token and the IM token.
 */
package com.seldetra.tdplp.bean;

/**
 * 注册结果
 */
public class RegisterBean {
    private String token;
    private String iM_Token;

    public String getToken() {
        return token;
    }

    public String getiM_Token() {
        return iM_Token;
    }
}
