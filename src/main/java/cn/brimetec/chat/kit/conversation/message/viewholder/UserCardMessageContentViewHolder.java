/*
 * Shows a shared user card inside a normal message bubble. onBind loads the card's portrait with a
 * default avatar placeholder and fills the name and ID lines, each falling back to the raw target
 * id when empty. Tapping the card opens a single chat with that target through
 * ConversationActivity.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.CardMessageContent;
import cn.wildfirechat.model.Conversation;

/**
 * 个人名片：头像、昵称和 ID，点击和这个人聊天
 */
@MessageContentType(CardMessageContent.class)
public class UserCardMessageContentViewHolder extends NormalMessageContentViewHolder {
    // 与父类的头像、昵称同名：这里是名片里的，父类的是发送者的
    @BindView(R.id.userCardPortraitImageView)
    ImageView portraitImageView;
    @BindView(R.id.userCardNameTextView)
    TextView nameTextView;
    @BindView(R.id.userIdTextView)
    TextView userIdTextView;

    public UserCardMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        CardMessageContent content = (CardMessageContent) message.message.content;
        // The default avatar is shown until the portrait finishes loading.
        GlideApp.with(fragment).load(content.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // Example: a card with an empty displayName and target "u1" shows "u1" as the name.
        nameTextView.setText(TextUtils.isEmpty(content.displayName) ? content.target : content.displayName);
        // The ID line prefers the card's name field and shows the target id when that is empty.
        userIdTextView.setText("ID：" + (TextUtils.isEmpty(content.name) ? content.target : content.name));
    }

    @OnClick(R.id.contentLayout)
    public void onUserCardClick() {
        CardMessageContent content = (CardMessageContent) message.message.content;
        // A card without a target has no one to chat with, so the tap is ignored.
        if (TextUtils.isEmpty(content.target)) {
            return;
        }
        Intent intent = new Intent(fragment.getContext(), ConversationActivity.class);
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, content.target));
        // The "where" extra passes a source label to the opened conversation screen, next to the
        // single-chat Conversation built from the target.
        intent.putExtra("where", "名片");
        fragment.startActivity(intent);
    }
}
