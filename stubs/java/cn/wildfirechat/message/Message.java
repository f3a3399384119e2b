// Stand-in for the IM client library (cn.wildfirechat): one message of a conversation.
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

/**
 * A message. messageId is its row in this device's database (0 until saved); messageUid is the
 * server's number for it (0 until the server accepted it); serverTime is the server's time in
 * milliseconds (the local save time while it is being sent).
 */
public class Message {

    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction = MessageDirection.Send;
    public MessageStatus status = MessageStatus.Sending;
    public long serverTime;

    public Message() {
    }

    /** The content's digest ("" without content). */
    public String digest() {
        return content == null ? "" : content.digest(this);
    }

    @Override
    public String toString() {
        return "Message{id " + messageId + ", uid " + messageUid + ", " + conversation + ", from " + sender
                + ", " + direction + ", " + status + ", " + digest() + "}";
    }
}
