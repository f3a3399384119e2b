/*
 * Adds a quick-phrase panel action that only opens a dialog for the current conversation's target
 * and line; picking and sending phrases is left to that dialog.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.gift.QuickDialog;
import cn.wildfirechat.model.Conversation;

//聊天框菜单 - 常用语
public class OftenExt extends ConversationExt {

    @ExtContextMenuItem
    public void Open(View itemView, Conversation conversation) {
        // Both the target and the line are passed along so the dialog can address the same
        // conversation.
        QuickDialog quickDialog = new QuickDialog(activity, conversation.target, conversation.line);
        quickDialog.show();

    }

    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_fast;
    }

    @Override
    public String title(Context context) {
        return "快捷语";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        return title(context);
    }


}
