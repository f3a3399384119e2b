/*
 * Untyped response model with getters only. Casting getData to the wrong type for an endpoint
 * throws ClassCastException at the caller.
 */
package cn.brimetec.chat.kit.gift;

/**
 * 接口通用返回：resultCode、message、data。
 * data 随接口而变（ChatIM/CheckUserChat 为布尔值，Home/GetNotice 为字符串数组，其他多为字符串），
 * 所以按 Object 读出，由调用处转换（(Boolean)、(List)、toString()）。
 */
public class StrBean {
    private int resultCode;
    private String message;
    private Object data;

    public int getResultCode() {
        return resultCode;
    }


    public String getMessage() {
        return message;
    }


    public Object getData() {
        return data;
    }

}
