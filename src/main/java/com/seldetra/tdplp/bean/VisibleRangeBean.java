/*
 * Holds the list of visibility options for publishing a post: resultCode, message and DataDTO
 * entries. setSel changes only its own entry, so clearing the other entries when one is chosen is
 * left to whoever toggles them.
 */
package com.seldetra.tdplp.bean;

import java.util.List;

/**
 * 发布动态的可见范围列表（Topic/GetShowTypeList）
 */
public class VisibleRangeBean {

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
     * 一种可见范围：id（发布时作为 show_type 提交）、名称、说明；sel 只在本地表示是否选中
     */
    public static class DataDTO {
        private int id;
        private String title;
        private String remark;
        private boolean sel;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
