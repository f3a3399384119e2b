package com.seldetra.tdplp.event;

/**
 * 通知已清空（Notice/ClearNotice、ClearSysNotice 成功后发出）：clear 为 true 是互动通知，false 是系统通知，
 * 被清空的通知列表收到后重新加载
 */
public class NoticeClearEvent {

    boolean clear;

    public NoticeClearEvent(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
