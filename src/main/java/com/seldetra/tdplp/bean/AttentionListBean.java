package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * Response wrapper for the following / followers list (My/FollowList).
 */
public class AttentionListBean {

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
     * One follow: user_id follows follow_user_id; headimgurl and nickname are the other person's,
     * is_follow tells whether the signed-in user follows that person.
     */
    public static class DataDTO {

        private int user_id;
        private int follow_user_id;
        private String headimgurl;
        private String nickname;
        private boolean is_follow;

        public int getUser_id() {
            return user_id;
        }

        public int getFollow_user_id() {
            return follow_user_id;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }
}
