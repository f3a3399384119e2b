// Stand-in for the IM client library (cn.wildfirechat): one row of the conversation list.
package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

/** A conversation with its last message, its time and its unread count. */
public class ConversationInfo {

    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;          // time of the last message
    public boolean isTop;
    public boolean isSilent;
    public String draft;            // null: no draft
    public UnreadCount unreadCount = new UnreadCount();
}
