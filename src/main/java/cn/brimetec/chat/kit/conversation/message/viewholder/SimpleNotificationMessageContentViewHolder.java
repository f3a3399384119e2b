/*
 * Shows a tip notification as one line: onBind casts the content to TipNotificationContent and
 * puts its tip string into the single bound TextView.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.notification.TipNotificationContent;

/**
 * 居中的一行系统提示
 */
@MessageContentType(TipNotificationContent.class)
public class SimpleNotificationMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R.id.notificationTextView)
    TextView notificationTextView;

    public SimpleNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        // The cast relies on the MessageContentType annotation routing only tip content here. A
        // null tip shows an empty line.
        notificationTextView.setText(((TipNotificationContent) message.message.content).tip);
    }
}
