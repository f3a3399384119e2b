/*
 * Holds an image upload response: resultCode, message and the returned image URL strings in data,
 * in the order the server lists them.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 图片上传返回：data 为图片地址列表
 */
public class UpImageListBean {
    private int resultCode;
    private String message;
    private List<String> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
