/*
 * Response model for a gift list: a result code, a message and a list of gift entries. Each entry
 * has an id, name, image, integer price, days and remark. Every field has a getter only, except
 * the selection flag, which is the single field that can change after the object is built.
 */
package cn.brimetec.chat.kit.gift;

import java.util.List;

/**
 * 礼物列表（Topic/GiftList）：data 为礼物数组
 */
public class GiftBean {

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

    public static class DataDTO {
        private int gift_id;
        private String gift_name;
        private String gift_image;
        private int gift_price;
        /**
         * 守护礼物的天数（gift_type 为 love 时）
         */
        private int gift_days;
        /**
         * 守护礼物的说明
         */
        private String remark;
        /**
         * 本地选中状态，不来自接口
         */
        private boolean is_sel;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public int getGift_price() {
            return gift_price;
        }

        public int getGift_days() {
            return gift_days;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isIs_sel() {
            // A boolean field defaults to false, so a fresh entry starts unselected.
            return is_sel;
        }

        public void setIs_sel(boolean is_sel) {
            this.is_sel = is_sel;
        }
    }
}
