/*
 * Renders a recall notice in a conversation. onBind checks the content's operator id against the
 * current user to choose between two sentences. It shows the re-edit link only for the user's own
 * recalls that kept their original text. Tapping that link puts the kept text back into the
 * conversation fragment's input box.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * 撤回通知：“你撤回了一条消息”或“某某 撤回了一条消息”；自己撤回的文字可以“重新编辑”
 */
@MessageContentType(RecallMessageContent.class)
public class RecallMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R.id.notificationTextView)
    TextView notificationTextView;
    @BindView(R.id.reeditTextView)
    TextView reeditTextView;

    public RecallMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        RecallMessageContent content = (RecallMessageContent) message.message.content;
        // A null operator id counts as someone else's recall, so the name lookup below runs with
        // it.
        boolean mine = content.operatorId != null && content.operatorId.equals(ChatManager.Instance().getUserId());
        if (mine) {
            notificationTextView.setText("你撤回了一条消息");
        } else {
            String name = ChatManager.Instance().getUserInfo(content.operatorId, false).displayName;
            // An empty display name falls back to a generic word for the other party. The re-edit
            // link's visibility is set both ways on every bind, because a recycled holder keeps
            // the previous message's state.
            notificationTextView.setText((TextUtils.isEmpty(name) ? "对方" : name) + " 撤回了一条消息");
        }
        // 只有自己撤回的文字消息才能重新编辑
        reeditTextView.setVisibility(mine && !TextUtils.isEmpty(content.originalContent) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.reeditTextView)
    public void onClick(View view) {
        // Reads the holder's inherited message field, not the onBind argument. The link is visible
        // only when originalContent is non-empty, so this fills the input with real recalled text.
        fragment.setInputText(((RecallMessageContent) message.message.content).originalContent);
    }
}
