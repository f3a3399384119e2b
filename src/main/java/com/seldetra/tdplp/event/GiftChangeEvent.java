/*
 * Immutable event carrying one flag that is set at construction and read through isChange.
 */
package com.seldetra.tdplp.event;

// 送礼物后刷新礼物列表
public class GiftChangeEvent {

    boolean isChange;

    public GiftChangeEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
