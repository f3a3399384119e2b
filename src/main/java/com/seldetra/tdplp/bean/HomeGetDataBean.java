/*
 * Holds the home page response: a resultCode, a message and a DataDTO with the membership flag,
 * the task-button flag and the search keyword. Every field, including the three inside DataDTO,
 * has a setter, so the object can be built or adjusted in code as well as parsed.
 */
package com.seldetra.tdplp.bean;

/**
 * 首页数据：是否需要会员、是否显示任务按钮、搜索关键字
 */
public class HomeGetDataBean {

    private int resultCode;
    private String message;
    /**
     * Left null if the response has no data object; when data is present but a flag is missing
     * from it, that boolean reads as false.
     */
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private boolean need_vip;          //附近的人、热气球是否需要会员
        private boolean show_TaskButton;   //是否显示任务按钮
        private String search_key;         //搜索关键字

        public boolean isNeed_vip() {
            return need_vip;
        }

        public void setNeed_vip(boolean need_vip) {
            this.need_vip = need_vip;
        }

        public boolean isShow_TaskButton() {
            return show_TaskButton;
        }

        public void setShow_TaskButton(boolean show_TaskButton) {
            this.show_TaskButton = show_TaskButton;
        }

        public String getSearch_key() {
            return search_key;
        }

        public void setSearch_key(String search_key) {
            this.search_key = search_key;
        }
    }
}
