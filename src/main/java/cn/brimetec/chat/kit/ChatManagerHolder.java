/*
 * Holds a single process-wide ChatManager in a public static field that callers assign and read.
 */
package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

public class ChatManagerHolder {
    public static ChatManager gChatManager;
}
