// Stand-in for the EasyHttp library (com.zhouyou.http): only the members this app calls.
package com.zhouyou.http.model;

/**
 * The envelope a JSON answer is parsed into by a CallBackProxy: a code, a message and the
 * data. Subclasses whose server names the code and message differently override getCode,
 * getMsg and isOk.
 */
public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 0;
    }
}
