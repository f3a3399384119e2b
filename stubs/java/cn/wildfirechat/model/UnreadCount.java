// Stand-in for the IM client library (cn.wildfirechat): unread counts of a conversation.
package cn.wildfirechat.model;

/** Unread received messages of a conversation; mentions are never counted here (no groups). */
public class UnreadCount {

    public int unread;
    public int unreadMention;
    public int unreadMentionAll;
}
