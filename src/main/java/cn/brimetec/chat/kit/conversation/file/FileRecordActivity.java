/*
 * Hosts one FileRecordFragment under a title bar. start puts the title, an optional conversation
 * and an optional user id into the intent extras, and onCreate passes the conversation and user id
 * into the fragment's arguments unchanged. The back button closes the screen.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.Conversation;

/**
 * 一组文件记录（FileRecordFragment）：extras "title"、"conversation"（可空：全部会话）、"userId"（可空：所有人）
 */
public class FileRecordActivity extends AppCompatActivity {

    public static void start(Context context, String title, Conversation conversation, String userId) {
        Intent intent = new Intent(context, FileRecordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("conversation", conversation);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide titleTextView, backImageView and containerFrameLayout, because
        // they are looked up and used directly.
        setContentView(R.layout.fragment_container_activity);
        ((TextView) findViewById(R.id.titleTextView)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // This is null when the screen was started without a conversation, and the null is
            // forwarded as is.
            Conversation conversation = getIntent().getParcelableExtra("conversation");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, FileRecordFragment.newInstance(conversation, getIntent().getStringExtra("userId")))
                    .commit();
        }
    }
}
