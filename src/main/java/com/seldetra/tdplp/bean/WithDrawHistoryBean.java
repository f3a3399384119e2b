/*
 * Holds one page of withdrawal records: resultCode, message, hasNextPage and a list of DataDTO
 * entries with creation time, serial number, amount, status code and remark.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 提现记录（My/UserDrawLog），data 为本页记录，hasNextPage 表示还有下一页。
 */
public class WithDrawHistoryBean {

    private int resultCode;
    private String message;
    /**
     * False on the last page; data can still hold that page's records.
     */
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
     * 一条提现：status 0 审核中，1 已通过，2 已驳回（remark 为驳回原因）。
     */
    public static class DataDTO {
        private String create_time;
        private String serial_no;
        /**
         * An int, so amounts arrive as whole units of whatever the server uses.
         */
        private int draw_amount;
        private int status;
        private String remark;

        public String getCreate_time() {
            return create_time;
        }

        public String getSerial_no() {
            return serial_no;
        }

        public int getDraw_amount() {
            return draw_amount;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
