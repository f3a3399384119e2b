/*
 * Base for each entry of the chat input's "+" panel. Subclasses supply priority, icon and title,
 * and can hide themselves for a conversation through filter. onBind gives the item its fragment,
 * that fragment's activity and a new MessageViewModel for use when the item is clicked. All three
 * fields are null until onBind runs.
 */
package cn.brimetec.chat.kit.conversation.ext.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * 聊天框 "+" 面板的一项。子类需有 public 无参构造（ConversationExtManager 反射创建），
 * 点击时调用子类中带 @ExtContextMenuItem 的 (View, Conversation) 方法。
 */
public abstract class ConversationExt {

    protected Activity activity;
    protected Fragment fragment;
    protected MessageViewModel messageViewModel;

    public ConversationExt() {
    }

    /**
     * 面板打开时由 ConversationInputPanel 绑定当前会话页
     */
    public void onBind(Fragment fragment) {
        this.fragment = fragment;
        // getActivity returns null while the fragment is not attached, and this field then stays
        // null.
        this.activity = fragment.getActivity();
        // Each bind creates a fresh helper; it holds no state.
        this.messageViewModel = new MessageViewModel();
    }

    public abstract int priority();

    public abstract int iconResId();

    public abstract String title(Context context);

    /**
     * The default ignores fragmentTag and reuses the panel title.
     */
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }

    /**
     * 返回 true 时该会话不显示此项
     */
    public boolean filter(Conversation conversation) {
        // The default false shows the item in every conversation.
        return false;
    }

    public static class MessageViewModel {
        /**
         * Wraps the content in a Message for the given conversation and sends it with no callback,
         * so the result is not reported back to the caller.
         */
        public void sendMessage(Conversation conversation, MessageContent content) {
            Message message = new Message();
            message.conversation = conversation;
            message.content = content;
            ChatManager.Instance().sendMessage(message, null);
        }
    }
}
