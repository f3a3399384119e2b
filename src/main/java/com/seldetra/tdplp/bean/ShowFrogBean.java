/*
 * Holds the current frog rescue state: a resultCode, a message and a DataDTO with the current
 * frog's name and image, the join progress, the names of those who joined, whether the current
 * user has joined, and the pause state with its remaining minutes.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 救救小青蛙：小青蛙当前的状态（Frog/ShowFrog）
 */
public class ShowFrogBean {
    private int resultCode;
    private String message;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * 第几只小青蛙的名字，如“第1只小青蛙”
         */
        private String frog_name;
        /**
         * 小青蛙的图片
         */
        private String frog_image;
        /**
         * 本轮已参与捕捉的人数
         */
        private int join_count;
        /**
         * 救出小青蛙需要的人数
         */
        private int need_count;
        /**
         * 本轮参与捕捉的人的昵称，按参与先后
         */
        private List<String> join_users;
        /**
         * 自己是否已参与本轮
         */
        private boolean is_join;
        /**
         * 小青蛙已被救出、游戏暂停中
         */
        private boolean is_pause;
        /**
         * 暂停还剩几分钟
         */
        private int pause_minutes;

        public String getFrog_name() {
            return frog_name;
        }

        public String getFrog_image() {
            return frog_image;
        }

        /**
         * Progress is this count against getNeed_count, e.g. 3 joined of 5 needed leaves 2 to go.
         */
        public int getJoin_count() {
            return join_count;
        }

        public int getNeed_count() {
            return need_count;
        }

        /**
         * Null if the response has no list, so check before iterating.
         */
        public List<String> getJoin_users() {
            return join_users;
        }

        public boolean isIs_join() {
            return is_join;
        }

        public boolean isIs_pause() {
            return is_pause;
        }

        public int getPause_minutes() {
            // An absent value reads as 0.
            return pause_minutes;
        }
    }
}
