/*
 * Holds the IM create-user reply: a numeric code and an untyped result kept as Object.
 */
package com.seldetra.tdplp.bean.im;

/**
 * IM 创建用户结果
 */
public class CreateUserBean {
    private int code;
    private Object result;

    public int getCode() {
        return code;
    }

    public Object getResult() {
        return result;
    }
}
