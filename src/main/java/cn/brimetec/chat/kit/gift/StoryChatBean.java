/*
 * Response model holding a result code and a data object with three strings: title, description
 * and main task, each read through a getter.
 */
package cn.brimetec.chat.kit.gift;

/**
 * 剧情会话的剧情
 */
public class StoryChatBean {
    private int resultCode;
    private String message;
    private DataDTO data;

    public int getResultCode() {
        return resultCode;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String title;
        private String desc;
        private String main_task;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getMain_task() {
            return main_task;
        }
    }
}
