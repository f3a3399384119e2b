/*
 * Base ViewHolder for one message. The constructor stores the fragment and adapter and binds views
 * with ButterKnife once per holder. bind stores the message and then calls the subclass's onBind,
 * so later click handlers can use the stored message.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;

/**
 * 一条消息的 ViewHolder：构造时绑定视图，bind 时记下消息并交给子类展示
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage message;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void bind(UiMessage message) {
        // The message is stored before onBind, so handlers set up in onBind see the current
        // message and not the message from an earlier, recycled bind.
        this.message = message;
        onBind(message);
    }

    public abstract void onBind(UiMessage message);

    /**
     * 长按菜单项的标题
     */
    public String contextMenuTitle(Context context, String tag) {
        // The default uses the tag itself as the title.
        return tag;
    }
}
