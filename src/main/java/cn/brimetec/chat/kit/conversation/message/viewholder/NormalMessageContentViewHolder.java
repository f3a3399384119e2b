/*
 * Base for messages shown with an avatar and send status. bind fills in the sender's avatar and
 * name, shows the progress bar while sending and the error area on failure, and hides the
 * checkbox. It then calls super.bind, which stores the message and runs the subclass's onBind.
 * onRetryClick passes the stored message to the fragment to resend.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 普通消息（带头像、发送状态）：头像、昵称、发送中、发送失败点击重发
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    ImageView portraitImageView;
    LinearLayout errorLinearLayout;
    TextView nameTextView;
    ProgressBar progressBar;
    CheckBox checkBox;
    ImageView singleReceiptImageView;
    FrameLayout groupReceiptFrameLayout;
    ProgressBar deliveryProgressBar;
    ProgressBar readProgressBar;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void bind(UiMessage message) {
        // Sender info is fetched with refresh set to false; the default avatar is shown until the
        // portrait loads.
        UserInfo sender = ChatManager.Instance().getUserInfo(message.message.sender, false);
        GlideApp.with(fragment).load(sender.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // The sender name is shown only in group conversations.
        nameTextView.setVisibility(message.message.conversation.type == Conversation.ConversationType.Group ? View.VISIBLE : View.GONE);
        nameTextView.setText(sender.displayName);
        // Any status other than Sending or Send_Failure hides both the progress bar and the error
        // area.
        progressBar.setVisibility(message.message.status == MessageStatus.Sending ? View.VISIBLE : View.GONE);
        errorLinearLayout.setVisibility(message.message.status == MessageStatus.Send_Failure ? View.VISIBLE : View.GONE);
        // Hidden on every bind, so a recycled row does not keep the visibility it had before.
        checkBox.setVisibility(View.GONE);
        // Runs last, so the message field is set and onBind runs after the shared parts are filled
        // in.
        super.bind(message);
    }

    /**
     * 发送失败的消息点击重发
     */
    public void onRetryClick(View itemView) {
        // Uses the message from the latest bind, so it resends the message the row currently
        // shows.
        fragment.resendMessage(message);
    }

    public void OnGroupMessageReceiptClick(View itemView) {
    }
}
