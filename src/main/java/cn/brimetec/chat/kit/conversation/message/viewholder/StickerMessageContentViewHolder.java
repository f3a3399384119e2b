/*
 * Shows a sticker message as an image whose displayed size is capped on each side. It loads from a
 * local file when one is recorded and otherwise from the remote URL, with a spinning placeholder.
 * The path field remembers the last local file handed to Glide, so rebinding the same sticker does
 * not restart the load. A remote load clears path, so a later local path always reloads.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.message.StickerMessageContent;
import cn.wildfirechat.model.Conversation;

@MessageContentType(StickerMessageContent.class)
@EnableContextMenu
public class StickerMessageContentViewHolder extends NormalMessageContentViewHolder {

    @BindView(R.id.stickerImageView)
    ImageView imageView;

    /**
     * Local path last loaded into imageView, or null after a remote load.
     */
    private String path;

    public StickerMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        StickerMessageContent stickerContent = (StickerMessageContent) message.message.content;

        // Width and height are capped at 150 dp separately, so a 300 x 120 sticker is shown at 150
        // x 120 dp rather than scaled to keep its ratio.
        imageView.getLayoutParams().width = UIUtils.dip2Px(stickerContent.width > 150 ? 150 : stickerContent.width);
        imageView.getLayoutParams().height = UIUtils.dip2Px(stickerContent.height > 150 ? 150 : stickerContent.height);

        if (!TextUtils.isEmpty(stickerContent.localPath)) {
            // Skips the Glide call when this holder already shows the same local file.
            if (!stickerContent.localPath.equals(this.path)) {
                GlideApp.with(fragment).load(stickerContent.localPath).into(imageView);
                this.path = stickerContent.localPath;
            }
        } else {
            this.path = null;
            String remoteUrl = stickerContent.remoteUrl;
            // For secret-chat conversations, the conversation target and a secret flag are
            // appended to the remote URL as query parameters.
            if(message.message.conversation.type == Conversation.ConversationType.SecretChat){
                remoteUrl += "?target="+message.message.conversation.target+"&secret=true";
            }
            // The progress drawable is started before it is passed as the placeholder, so it spins
            // while the remote image loads.
            CircularProgressDrawable drawable = new CircularProgressDrawable(fragment.getContext());
            drawable.setStyle(CircularProgressDrawable.DEFAULT);
            drawable.start();

            GlideApp
                .with(fragment)
                .load(remoteUrl)
                .placeholder(drawable)
                .into(imageView);
        }

    }

    public void onClick(View view) {
    }
}
