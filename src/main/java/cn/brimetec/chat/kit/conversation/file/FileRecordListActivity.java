/*
 * Menu of file-record scopes, each opening FileRecordActivity with a title and a filter. "All"
 * passes no filter, "mine" passes the current user id, "this conversation" passes the
 * conversation, and "the other party's" passes the conversation plus its target as sender.
 * afterViews hides the entries that need a conversation when none was given.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.Conversation;

/**
 * 文件记录：全部、我的、本会话的、对方的（单聊）文件
 */
public class FileRecordListActivity extends WfcBaseActivity {

    private Conversation conversation;

    public static void start(Context context, Conversation conversation) {
        Intent intent = new Intent(context, FileRecordListActivity.class);
        intent.putExtra("conversation", conversation);
        context.startActivity(intent);
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_file_record_list;
    }

    @Override
    protected void afterViews() {
        setTitle("文件记录");
        conversation = getIntent().getParcelableExtra("conversation");
        // Without a conversation the conversation-scoped entry has nothing to filter on, so it is
        // hidden.
        if (conversation == null) {
            findViewById(R.id.conversationFilesItemView).setVisibility(View.GONE);
        }
        // userFiles uses conversation.target as the sender filter, so this entry is shown only
        // when a non-group conversation is present.
        if (conversation == null || conversation.type == Conversation.ConversationType.Group) {
            findViewById(R.id.userFilesItemView).setVisibility(View.GONE);
        }
    }

    void allFiles() {
        FileRecordActivity.start(this, "全部文件", null, null);
    }

    void myFiles() {
        // Filters by the signed-in user as sender, across all conversations.
        FileRecordActivity.start(this, "我的文件", null, cn.wildfirechat.remote.ChatManager.Instance().getUserId());
    }

    void convFiles() {
        FileRecordActivity.start(this, "聊天文件", conversation, null);
    }

    void userFiles() {
        // Dereferences conversation, which is non-null whenever this entry is visible.
        FileRecordActivity.start(this, "对方的文件", conversation, conversation.target);
    }
}
