package com.seldetra.tdplp.bean;

/**
 * One built-in profile background (a mipmap id) with its selected flag.
 */
public class ChangeMineBean {

    private int image;
    private boolean check;

    public ChangeMineBean(int image, boolean check) {
        this.image = image;
        this.check = check;
    }

    public int getImage() {
        return image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
