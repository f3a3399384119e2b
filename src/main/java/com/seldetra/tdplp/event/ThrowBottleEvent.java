/*
 * Event built from a bottle type and its content; the two checkbox flags are not constructor
 * arguments, start at 0, and change only through their setters.
 */
package com.seldetra.tdplp.event;

// 扔瓶子：写好内容后由瓶子弹窗发出，首页收到后去扔
public class ThrowBottleEvent {

    /**
     * 瓶子种类：1 秘密瓶，2 脱单瓶，3 同城瓶，4 见面瓶
     */
    int type;
    String content;
    /**
     * 勾选框的 1 / 0 标记，原样作为 is_ht、is_batch 上传
     */
    int is_ht;
    int is_batch;

    /**
     * Both flags keep their default of 0 here, so a sender must call setIs_ht or setIs_batch for
     * any flag it wants sent as 1.
     */
    public ThrowBottleEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getIs_ht() {
        return is_ht;
    }

    public void setIs_ht(int is_ht) {
        this.is_ht = is_ht;
    }

    public int getIs_batch() {
        return is_batch;
    }

    public void setIs_batch(int is_batch) {
        this.is_batch = is_batch;
    }
}
