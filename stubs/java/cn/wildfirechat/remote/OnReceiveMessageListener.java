// Stand-in for the IM client library (cn.wildfirechat): told of messages that arrive.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

import java.util.List;

/**
 * Called on the main thread with messages new to this device, already saved locally: messages
 * from others (direction Receive, status Unread) and, from this user's other devices, messages
 * they sent (direction Send, status Sent). hasMore: another batch follows at once.
 */
public interface OnReceiveMessageListener {

    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
