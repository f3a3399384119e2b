/*
 * Holds one response listing plots posted by users; values are read through getters only, and each
 * plot keeps its publisher's id, name and avatar next to its text and price.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 可购买剧情列表（Story/GetUserStoryList）：resultCode、message 和用户发布的剧情
 */
public class DramaBuyListBean {

    private int resultCode;
    private String message;
    private List<DataDTO> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * 一条用户发布的剧情
     */
    public static class DataDTO {

        private int id;
        /**
         * Publisher's id; headimgurl and nickname describe the same user.
         */
        private int user_id;        //发布者
        private String headimgurl;
        private String nickname;
        private String title;
        private String desc;        //剧情介绍
        private String main_task;   //主线任务
        /**
         * Whole coins as an int, so no fractional price fits.
         */
        private int price;          //金币/消息
        /**
         * 状态文字：已结束 / 进行中 / 新剧情
         */
        private String status_tag;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMain_task() {
            return main_task;
        }

        public int getPrice() {
            return price;
        }

        public String getStatus_tag() {
            return status_tag;
        }
    }
}
