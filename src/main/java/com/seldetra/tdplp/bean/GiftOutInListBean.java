/*
 * One parsed page of gift records, read through getters only; the same shape serves gifts received
 * and gifts sent.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 收到/送出的礼物（User/GiftInList、User/GiftOutList），data 为本页记录。
 */
public class GiftOutInListBean {

    private int resultCode;
    private String message;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一条礼物记录：对方头像昵称、礼物图片、个数和总价（金币）、时间。
     */
    public static class DataDTO {
        private String headimgurl;
        private String nickname;
        /**
         * Time as a ready-made string.
         */
        private String friendly_time;
        private int gift_count;
        /**
         * total_price is stored as sent, not computed here from gift_count.
         */
        private int total_price;
        /**
         * Image address string; nothing here loads or checks it.
         */
        private String gift_image;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFriendly_time() {
            return friendly_time;
        }

        public int getGift_count() {
            return gift_count;
        }

        public int getTotal_price() {
            return total_price;
        }

        public String getGift_image() {
            return gift_image;
        }
    }
}
