/*
 * Holds one entry of an actions sheet. The two-argument constructor leaves collect false; the
 * three-argument one sets it, for the entry that must show the current favourite state.
 */
package com.seldetra.tdplp.bean;

/**
 * 更多操作弹窗里的一项：图标、文字，收藏项带当前是否已收藏
 */
public class ShareBean {

    private int image;
    private String title;
    private boolean collect;

    public ShareBean(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public ShareBean(int image, String title, boolean collect) {
        this.image = image;
        this.title = title;
        this.collect = collect;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollect() {
        return collect;
    }
}
