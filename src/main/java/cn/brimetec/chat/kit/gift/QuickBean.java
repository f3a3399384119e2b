/*
 * Response model holding a result code and a list of plain strings, with getters only.
 */
package cn.brimetec.chat.kit.gift;

import java.util.List;

/**
 * ChatIM/GetChatWords：快捷语列表
 */
public class QuickBean {
    private int resultCode;
    private List<String> data;

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getData() {
        return data;
    }
}
