/*
 * Exposes each parsed field through a getter; there are no setters, so values come only from
 * deserialization.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 黑名单列表（My/UserBlackList）：data 为被拉黑的用户，hasNextPage 表示是否还有下一页
 */
public class BlackListBean {

    private int resultCode;
    private String message;
    /**
     * A primitive boolean, so it reads false unless the response sets it.
     */
    private boolean hasNextPage;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一个被拉黑的用户
     */
    public static class DataDTO {

        /**
         * Identifies the blocked user; headimgurl and nickname belong to the same user.
         */
        private int user_id;
        private String headimgurl;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
