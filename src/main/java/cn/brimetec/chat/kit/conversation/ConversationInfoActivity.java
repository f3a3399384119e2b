/*
 * Opens the info page for a conversation. start passes the conversation as an extra, and onCreate
 * picks a title and a fragment by conversation type. Group and secret chats get their own pages,
 * and every other type falls back to the single-chat page.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;

/**
 * 聊天信息：按会话类型显示单聊、群聊或密聊的信息页（extra "conversation"）
 */
public class ConversationInfoActivity extends AppCompatActivity {

    public static void start(Context context, Conversation conversation) {
        Intent intent = new Intent(context, ConversationInfoActivity.class);
        intent.putExtra("conversation", conversation);
        // Unlike WfcWebViewActivity.loadUrl, this adds no new-task flag, so callers pass an
        // activity context.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);
        TextView titleTextView = findViewById(R.id.titleTextView);
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        // The caller must supply the "conversation" extra; start always does.
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        Fragment fragment;
        if (conversation.type == Conversation.ConversationType.Group) {
            titleTextView.setText("群聊信息");
            fragment = GroupConversationInfoFragment.newInstance(conversation);
        } else if (conversation.type == Conversation.ConversationType.SecretChat) {
            titleTextView.setText("密聊信息");
            fragment = SecretConversationInfoFragment.newInstance(conversation);
        } else {
            titleTextView.setText("聊天信息");
            fragment = SingleConversationInfoFragment.newInstance(conversation);
        }
        // Committed only on first creation, because after recreation the fragment manager restores
        // the earlier fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
        }
    }
}
