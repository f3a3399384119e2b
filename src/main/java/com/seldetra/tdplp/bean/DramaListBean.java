/*
 * Getters expose a parsed response listing plot templates; only sel has a setter, so it is the one
 * field the client changes.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 剧情列表（Story/GetStoryList）：resultCode、message 和剧情条目
 */
public class DramaListBean {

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
     * 一条剧情模板
     */
    public static class DataDTO {

        private int id;
        private String desc;        //剧情介绍
        private String main_task;   //主要任务
        private String tag;         //标签
        /**
         * Whole coins as an int.
         */
        private int price;          //消耗金币/条
        /**
         * Count as sent; nothing here increments it.
         */
        private int user_count;     //使用次数
        /**
         * 列表里是否选中（本地状态，不是接口字段）
         */
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getMain_task() {
            return main_task;
        }

        public String getTag() {
            return tag;
        }

        public int getPrice() {
            return price;
        }

        public int getUser_count() {
            return user_count;
        }

        /**
         * sel defaults to false on every parsed item, so nothing starts selected until setSel is
         * called.
         */
        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
