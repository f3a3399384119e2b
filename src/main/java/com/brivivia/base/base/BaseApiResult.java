/*
 * Maps responses that carry their status in resultCode and their text in message onto the HTTP
 * library's ApiResult, where only code 200 counts as success.
 */
package com.brivivia.base.base;

import com.zhouyou.http.model.ApiResult;

public class BaseApiResult<T> extends ApiResult<T> {

    int resultCode;
    String message;

    @Override
    public int getCode() {
        return resultCode;
    }

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isOk() {
        return resultCode == 200;
    }
}
