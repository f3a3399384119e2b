/*
 * Shows one fixed placeholder text for every message whose content is UnknownMessageContent. The
 * EnableContextMenu annotation keeps the context menu available on these messages.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.UnknownMessageContent;

@EnableContextMenu
@MessageContentType(value = {UnknownMessageContent.class})
public class UnkownMessageContentViewHolder extends NormalMessageContentViewHolder {

    public UnkownMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @BindView(R2.id.contentTextView)
    TextView contentTextView;

    @Override
    public void onBind(UiMessage message) {
        // The message argument is ignored, so every unknown message looks the same whatever its
        // payload. contentTextView must already be set by the companion binding class before
        // onBind runs, or this line throws.
        contentTextView.setText("暂不支持此消息，请升级最新版本!");
    }

}
