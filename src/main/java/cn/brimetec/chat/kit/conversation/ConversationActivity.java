/*
 * Hosts a conversation screen. It builds a title bar with back and conversation-info buttons and
 * puts a ConversationFragment, made from the "conversation" and "where" extras, into the
 * container. The fragment sets the activity title, and onTitleChanged copies it into the title
 * bar.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;

/**
 * 会话页：extras "conversation"（会话）和 "where"（从哪里开始的聊天）
 */
public class ConversationActivity extends AppCompatActivity {

    private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);
        titleTextView = findViewById(R.id.titleTextView);
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        findViewById(R.id.menu_conversation_info).setVisibility(android.view.View.VISIBLE);
        // The click handler reads the extra again when tapped, so it opens info for the same
        // conversation the fragment shows.
        findViewById(R.id.menu_conversation_info).setOnClickListener(v ->
                ConversationInfoActivity.start(this, getIntent().getParcelableExtra("conversation")));
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it again would rebuild the conversation.
        if (savedInstanceState == null) {
            Conversation conversation = getIntent().getParcelableExtra("conversation");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, ConversationFragment.newInstance(conversation, getIntent().getStringExtra("where")))
                    .commit();
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }
}
