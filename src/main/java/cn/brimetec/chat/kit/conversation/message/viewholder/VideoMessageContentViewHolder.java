/*
 * Shows a video message as a cover image with its duration and plays it on tap. onBind loads the
 * thumbnail URL through Glide and formats the duration as minutes and seconds. play hands the
 * remote URL to any installed app that accepts a video view intent, and shows a toast when none
 * does.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.wildfirechat.message.VideoMessageContent;

/**
 * 视频消息：封面、播放按钮和时长，点击用系统播放器播放
 */
@MessageContentType(VideoMessageContent.class)
public class VideoMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R.id.imageView)
    BubbleImageView imageView;
    @BindView(R.id.playImageView)
    ImageView playImageView;
    @BindView(R.id.time_tv)
    TextView time_tv;

    public VideoMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        VideoMessageContent content = (VideoMessageContent) message.message.content;
        GlideApp.with(fragment).load(content.thumbnailUrl).into(imageView);
        // Negative durations are clamped to zero, so the text never shows a minus sign.
        long seconds = Math.max(0, content.duration);
        // Minutes are not wrapped into hours: 125 gives "2:05" and 3700 gives "61:40".
        // Locale.CHINA fixes the digit style whatever the device locale is.
        time_tv.setText(String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60));
    }

    @OnClick(R.id.videoContentLayout)
    public void play() {
        String url = ((VideoMessageContent) message.message.content).remoteUrl;
        // Without a remote URL the tap does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The generic video MIME type lets any player claim the intent. startActivity throws
        // ActivityNotFoundException when no player is installed, and the catch turns that into a
        // toast.
        intent.setDataAndType(Uri.parse(url), "video/*");
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getContext(), "没有可以播放视频的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
