/*
 * Message list for one conversation. It holds UiMessage items in display order, oldest first, and
 * builds a view holder per message type through MessageViewHolderManager. addOrUpdate replaces the
 * item with the same message id or appends the message at the bottom; addOlder prepends a page of
 * history. Each view type maps to a container layout that wraps a content layout. Holders marked
 * @EnableContextMenu get a long-press handler on their content views.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.conversation.message.MessageViewHolderManager;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.wildfirechat.message.core.MessageDirection;

/**
 * 会话消息列表，旧的在上、新的在下
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<MessageContentViewHolder> {

    private final ConversationFragment fragment;
    private final List<UiMessage> messages = new ArrayList<>();

    public ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the live list, not a copy, so changing it directly skips the adapter's notify calls.
     */
    public List<UiMessage> getMessages() {
        return messages;
    }

    /**
     * 加入或更新一条消息（按本地消息 id 对应）
     */
    public void addOrUpdate(UiMessage message) {
        // Linear scan by local messageId, so each call makes one pass over the list. For example,
        // with ids 1, 2, 3, a message with id 2 replaces item 1 in place, while id 4 is appended
        // at index 3.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).message.messageId == message.message.messageId) {
                messages.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void addOlder(List<UiMessage> older) {
        // Older items are inserted at index 0 in the order given, so the list passed in must
        // already be sorted oldest first.
        messages.addAll(0, older);
        notifyItemRangeInserted(0, older.size());
    }

    @Override
    public int getItemViewType(int position) {
        UiMessage message = messages.get(position);
        // The view type comes from the content class plus the direction, so a sent and a received
        // text message get different types.
        return MessageViewHolderManager.getInstance().viewType(message.message.content.getClass(),
                message.message.direction == MessageDirection.Receive);
    }

    @NonNull
    @Override
    public MessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MessageViewHolderManager manager = MessageViewHolderManager.getInstance();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(manager.containerLayoutOfViewType(viewType), parent, false);
        ViewGroup content = itemView.findViewById(R.id.contentFrameLayout);
        // The content layout is inflated into contentFrameLayout inside the container, so each
        // item is a container plus its content.
        inflater.inflate(manager.contentLayoutOfViewType(viewType), content, true);
        Class<? extends MessageContentViewHolder> holderClass = manager.holderOfViewType(viewType);
        MessageContentViewHolder holder;
        try {
            // Every holder class needs a public (ConversationFragment, RecyclerView.Adapter, View)
            // constructor. Without one, item creation fails with IllegalStateException.
            holder = holderClass.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                    .newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getSimpleName(), e);
        }
        if (holderClass.isAnnotationPresent(EnableContextMenu.class)) {
            // Only the first child of the content frame and its descendants get the long-press
            // listener.
            onLongClick(content.getChildAt(0), v -> fragment.showContextMenu(holder, itemView));
        }
        return holder;
    }

    /** 内容里每个视图都响应长按（可点击的子视图会截住父视图的长按） */
    private static void onLongClick(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onLongClick(((ViewGroup) view).getChildAt(i), listener);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentViewHolder holder, int position) {
        holder.bind(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
