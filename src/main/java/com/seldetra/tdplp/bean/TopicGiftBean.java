/*
 * Holds one page of gift records for a post: resultCode, message, hasNextPage and a list of
 * DataDTO entries, each the sender's id, nickname and avatar plus the gift's title, image and
 * price.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 动态送礼列表（Topic/TopicGiftList）：data 为送礼记录，hasNextPage 表示是否还有下一页
 */
public class TopicGiftBean {

    private int resultCode;
    private String message;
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
     * 一条送礼记录：送礼人与礼物；详情页用空对象补位（headimgurl 为 null）
     */
    public static class DataDTO {
        /**
         * A long, so large user ids parse.
         */
        private long user_id;
        private String nickname;
        private String headimgurl;
        private String gift_title;
        private String gift_image;
        private int gift_price;

        public long getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            // Null marks a padding entry rather than a real sender, so views test it before
            // loading an avatar.
            return headimgurl;
        }

        public String getGift_title() {
            return gift_title;
        }

        public String getGift_image() {
            return gift_image;
        }

        /**
         * A whole number, as sent by the server.
         */
        public int getGift_price() {
            return gift_price;
        }
    }
}
