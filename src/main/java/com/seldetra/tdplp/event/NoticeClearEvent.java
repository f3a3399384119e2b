package com.seldetra.tdplp.event;

/**
 * 通知已清空（Notice/ClearNotice、ClearSysNotice 成功后发出），通知列表收到后重新加载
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
