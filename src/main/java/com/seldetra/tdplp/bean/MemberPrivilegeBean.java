/*
 * Holds one privilege entry whose icon resource id, title and description are fixed by the
 * constructor, with no setters afterwards.
 */
package com.seldetra.tdplp.bean;

/**
 * 会员特权：图标（mipmap 资源 id）、标题和说明，由页面直接构造，不来自接口。
 */
public class MemberPrivilegeBean {

    private int image;
    private String title;
    private String content;

    public MemberPrivilegeBean(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
