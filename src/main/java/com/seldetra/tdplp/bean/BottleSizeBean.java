/*
 * Holds two int counts, throw_count and pick_count, with getters and setters; both are 0 until
 * set.
 */
package com.seldetra.tdplp.bean;

public class BottleSizeBean {
    private int throw_count;
    private int pick_count;

    public int getThrow_count() {
        return throw_count;
    }

    public void setThrow_count(int throw_count) {
        this.throw_count = throw_count;
    }

    public int getPick_count() {
        return pick_count;
    }

    public void setPick_count(int pick_count) {
        this.pick_count = pick_count;
    }
}
