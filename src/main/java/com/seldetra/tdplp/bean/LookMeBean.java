package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * Response wrapper for one page of visit records (My/VisitList).
 */
public class LookMeBean {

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
     * One visit record: user_id visited friend_userid; headimgurl and nickname are the other
     * person's, visit_count how often, friendly_visitTime when last ("3分钟前").
     */
    public static class DataDTO {

        private int user_id;
        private int friend_userid;
        private String headimgurl;
        private String nickname;
        private int visit_count;
        private String friendly_visitTime;

        public int getUser_id() {
            return user_id;
        }

        public int getFriend_userid() {
            return friend_userid;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public int getVisit_count() {
            return visit_count;
        }

        public String getFriendly_visitTime() {
            return friendly_visitTime;
        }
    }
}
