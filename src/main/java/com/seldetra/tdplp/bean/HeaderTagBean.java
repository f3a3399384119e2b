package com.seldetra.tdplp.bean;

/**
 * One avatar tag: its icon (a mipmap id, 0 for "none"), its title and its selected flag.
 */
public class HeaderTagBean {

    private int image;
    private String title;
    private boolean check;

    public HeaderTagBean(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
