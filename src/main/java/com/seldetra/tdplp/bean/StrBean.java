/*
 * Holds a response whose data is a single string, with resultCode and message; TdBottleDialog uses
 * it for the report result and treats 200 as success.
 */
package com.seldetra.tdplp.bean;

/**
 * 接口返回：data 为字符串
 */
public class StrBean {
    private int resultCode;
    private String message;
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
