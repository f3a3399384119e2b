/*
 * Immutable description of one bubble style, built in code through the five-argument constructor
 * rather than parsed.
 */
package com.seldetra.tdplp.bean;

/**
 * 聊天气泡样式（本地列表）：id 提交给 My/EditChatBox，其余为资源 id
 */
public class ChatBubblesBean {

    private int id;
    private String name;
    private int textColor;  //文字颜色资源
    private int textImage;  //气泡图片资源
    private int bgColor;    //背景颜色资源

    /**
     * Arguments follow the field order: id, name, then the text colour, bubble image and
     * background colour resources.
     */
    public ChatBubblesBean(int id, String name, int textColor, int textImage, int bgColor) {
        this.id = id;
        this.name = name;
        this.textColor = textColor;
        this.textImage = textImage;
        this.bgColor = bgColor;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextImage() {
        return textImage;
    }

    public int getBgColor() {
        return bgColor;
    }
}
