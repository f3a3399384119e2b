/*
 * Shared helpers that the group, secret and single info fragments call to clear or search a
 * conversation's history. Each one only builds and shows an AlertDialog. The ChatManager calls run
 * inside the positive-button callback, so nothing changes until the user confirms.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * 三种聊天信息页共用的“清空聊天记录”和“查找聊天记录”
 */
class ConversationInfoHelper {

    /**
     * The private constructor prevents instances; only the two static methods are used.
     */
    private ConversationInfoHelper() {
    }

    static void clearMessage(Context context, Conversation conversation) {
        new AlertDialog.Builder(context).setMessage("确定清空聊天记录？")
                .setPositiveButton("清空", (dialog, which) -> {
                    ChatManager.Instance().clearMessages(conversation);
                    ToastUtils.showShort("聊天记录已清空");
                })
                .setNegativeButton("取消", null)
                .show();
    }

    static void searchMessage(Context context, Conversation conversation) {
        EditText editText = new EditText(context);
        editText.setHint("搜索聊天记录");
        new AlertDialog.Builder(context).setTitle("查找聊天记录").setView(editText)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // The query is trimmed before the search. When nothing matches, a toast is
                    // shown and no result dialog opens.
                    List<Message> found = ChatManager.Instance().searchMessage(conversation, editText.getText().toString().trim());
                    if (found.isEmpty()) {
                        ToastUtils.showShort("没有找到相关的聊天记录");
                        return;
                    }
                    String[] items = new String[found.size()];
                    for (int i = 0; i < found.size(); i++) {
                        // Each row is the formatted server time, two spaces, then the message
                        // digest. The items get a null click listener, so the list is for reading
                        // only.
                        items[i] = TimeUtils.getMsgFormatTime(found.get(i).serverTime) + "  " + found.get(i).digest();
                    }
                    new AlertDialog.Builder(context).setTitle("共" + found.size() + "条相关的聊天记录").setItems(items, null).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
