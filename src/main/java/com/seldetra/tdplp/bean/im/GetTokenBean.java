/*
 * Holds the IM token reply: a numeric code and a ResultDTO carrying the user id and token string;
 * result stays null if the reply has none.
 */
package com.seldetra.tdplp.bean.im;

/**
 * IM 获取 token 结果
 */
public class GetTokenBean {
    private int code;
    private ResultDTO result;

    public int getCode() {
        return code;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private String userId;
        private String token;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }
    }
}
