/*
 * Fills a gift-style bubble from TextImageMessageContent: the image URL goes through Glide into
 * image_gift, the name into tv_gift_name, and the price with the coin unit into tv_price. The
 * views are found with findViewById on every bind instead of through BindView fields.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.TextImageMessageContent;

/**
 * 礼物消息：礼物图、名称和价格
 */
@MessageContentType(TextImageMessageContent.class)
@EnableContextMenu
public class TextImageMessageContentViewHolder extends NormalMessageContentViewHolder {

    public TextImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        TextImageMessageContent content = (TextImageMessageContent) message.message.content;
        // Each findViewById call searches the item's view tree by id on every bind. The price is
        // joined to the unit text as is, with no number formatting.
        GlideApp.with(fragment).load(content.getImageUrl()).into((ImageView) itemView.findViewById(R.id.image_gift));
        ((TextView) itemView.findViewById(R.id.tv_gift_name)).setText(content.getName());
        ((TextView) itemView.findViewById(R.id.tv_price)).setText(content.getPrice() + "金币");
    }
}
