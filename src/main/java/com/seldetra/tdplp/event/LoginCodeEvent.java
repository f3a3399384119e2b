/*
 * Mutable holder for one code string, which stays null until setCode is called.
 */
package com.seldetra.tdplp.event;

/**
 * 微信授权码
 */
public class LoginCodeEvent {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
