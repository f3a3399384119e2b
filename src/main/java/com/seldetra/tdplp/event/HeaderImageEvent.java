/*
 * Event holding one header-image string, given at construction and replaceable through the setter.
 */
package com.seldetra.tdplp.event;

public class HeaderImageEvent {

    /**
     * The constructor overwrites this empty default, so passing null leaves the field null.
     */
    String imageHeader = "";

    public HeaderImageEvent(String imgHeader) {
        this.imageHeader = imgHeader;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public void setImageHeader(String imageHeader) {
        this.imageHeader = imageHeader;
    }
}
