/*
 * Holds one bottle option for display: a title, a description, an int image value and two flags,
 * isVip and isSel. The constructor sets all five, and each can be changed later through its
 * setter.
 */
package com.seldetra.tdplp.bean;

public class BottleTypeBean {
    private String bottleTitle;
    private String bottleDis;
    private int image;
    private boolean isVip;
    private boolean isSel;

    public BottleTypeBean(String bottleTitle, String bottleDis, int image, boolean isVip, boolean isSel) {
        this.bottleTitle = bottleTitle;
        this.bottleDis = bottleDis;
        this.image = image;
        this.isVip = isVip;
        this.isSel = isSel;
    }

    public String getBottleTitle() {
        return bottleTitle;
    }

    public void setBottleTitle(String bottleTitle) {
        this.bottleTitle = bottleTitle;
    }

    public String getBottleDis() {
        return bottleDis;
    }

    public void setBottleDis(String bottleDis) {
        this.bottleDis = bottleDis;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The boolean setters are named setVip and setSel, without the "is" of the fields.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }
}
