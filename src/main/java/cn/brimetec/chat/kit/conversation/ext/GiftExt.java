/*
 * Adds a gift-and-membership panel action that opens a gift dialog for the current peer and, when
 * the user picks a gift, sends it as a text-and-image message through the shared message view
 * model.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.gift.ChatGiftDialog;
import cn.wildfirechat.message.TextImageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

//聊天框菜单 - 礼物
public class GiftExt extends ConversationExt {

    @ExtContextMenuItem
    public void Gift(View itemView, Conversation conversation) {
        // The peer's profile supplies the uid that is both given to the dialog and stored in the
        // sent message.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target, false);
        ChatGiftDialog chatGiftDialog = new ChatGiftDialog(activity, userInfo.uid);
        chatGiftDialog.show();
        // The callback can fire once per pick; each pick sends one message and then closes the
        // dialog.
        chatGiftDialog.setSendMsg((tag, image, msg) -> {
            TextImageMessageContent textImageMessageContent = new TextImageMessageContent(userInfo.uid, image, tag, msg);
            messageViewModel.sendMessage(conversation, textImageMessageContent);
            chatGiftDialog.dismiss();

        });

    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_gift;
    }

    @Override
    public String title(Context context) {
        // The same label is used for both the panel entry and the long-press menu.
        return "礼物&会员";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }



}
