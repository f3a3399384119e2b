/*
 * Shows a call record bubble. onBind picks a voice or video icon from audioOnly and writes one of
 * three texts: an ongoing-call label, the talk time, or a cancelled label.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.Locale;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.CallStartMessageContent;

/**
 * 通话记录：语音或视频图标，接通过的显示通话时长，否则“已取消”
 */
@MessageContentType(CallStartMessageContent.class)
public class VoipMessageViewHolder extends NormalMessageContentViewHolder {
    @BindView(R.id.contentTextView)
    TextView contentTextView;
    @BindView(R.id.llVoip)
    LinearLayout llVoip;
    @BindView(R.id.callTypeImageView)
    ImageView callTypeImageView;

    public VoipMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        callTypeImageView.setImageResource(content.audioOnly ? R.mipmap.ic_msg_cell_voice_call : R.mipmap.ic_msg_cell_video_call);
        // The ongoing status is checked first, so an active call never shows a duration.
        if (content.status == CallStartMessageContent.STATUS_ONGOING) {
            contentTextView.setText("通话中");
        } else if (content.connectTime > 0 && content.endTime >= content.connectTime) {
            long seconds = (content.endTime - content.connectTime) / 1000;
            // Example: a gap of 125000 ms gives 125 s and "02:05". Minutes are not wrapped, so
            // 3700 s shows "61:40".
            contentTextView.setText(String.format(Locale.CHINA, "通话时长 %02d:%02d", seconds / 60, seconds % 60));
        } else {
            contentTextView.setText("已取消");
        }
    }
}
