/*
 * Immutable event carrying a conversation and a file path, set once in the constructor and read
 * through two getters. Neither value is checked.
 */
package cn.brimetec.chat.kit.event;

import cn.wildfirechat.model.Conversation;

/**
 * 掷骰子：骰子图已存到 path，由会话页按图片消息发出
 */
public class SifterEvent {
    private Conversation conversation;
    private String path;

    public SifterEvent(Conversation conversation, String path) {
        this.conversation = conversation;
        this.path = path;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getPath() {
        return path;
    }
}
