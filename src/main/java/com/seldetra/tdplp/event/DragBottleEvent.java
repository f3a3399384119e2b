/*
 * Event payload holding one int type, which is 0 until the setter changes it.
 */
package com.seldetra.tdplp.event;

// 拖动瓶子手势
public class DragBottleEvent {

    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
