/*
 * Response model for share content: a result code, a message and a data object with four strings
 * (URL, title, description and display text), all read through getters. Nothing is defaulted here,
 * so a string that is never set stays null.
 */
package cn.brimetec.chat.kit.gift;

/**
 * 分享内容（My/GetUserShareURL）：链接、标题、描述和弹窗里显示的文字
 */
public class ShareBean {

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

        private String share_url;
        private String share_title;
        private String share_desc;
        private String share_text;

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public String getShare_text() {
            return share_text;
        }
    }
}
