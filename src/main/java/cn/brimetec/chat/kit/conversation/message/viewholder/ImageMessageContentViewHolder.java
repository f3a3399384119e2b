/*
 * Shows an image message. onBind loads the local file when localPath is set and the file exists,
 * and loads remoteUrl otherwise, into the layout's imageView through Glide. The annotation
 * registers it for ImageMessageContent, and the context menu is enabled for it.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.ImageMessageContent;

/**
 * 图片消息：本机发出的用本地文件，否则加载 remoteUrl
 */
@MessageContentType(ImageMessageContent.class)
@EnableContextMenu
public class ImageMessageContentViewHolder extends NormalMessageContentViewHolder {

    public ImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        ImageMessageContent content = (ImageMessageContent) message.message.content;
        ImageView imageView = itemView.findViewById(R.id.imageView);
        // A message whose local file is missing, such as one received from another device or
        // deleted from disk, falls back to remoteUrl.
        boolean local = !TextUtils.isEmpty(content.localPath) && new File(content.localPath).exists();
        // Using the fragment with Glide ties the load to the fragment's lifecycle.
        GlideApp.with(fragment).load(local ? content.localPath : content.remoteUrl).into(imageView);
    }
}
