/*
 * Hosts one user-profile fragment inside a generic container layout with a title bar and a back
 * button. start puts the user id in the "userId" extra, and onCreate passes it on into
 * UserInfoFragment's arguments.
 */
package cn.brimetec.chat.kit.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.brimetec.chat.kit.R;

/**
 * 用户信息（UserInfoFragment）：extra "userId"
 */
public class UserInfoActivity extends AppCompatActivity {

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_activity);
        ((TextView) findViewById(R.id.titleTextView)).setText("用户信息");
        findViewById(R.id.backImageView).setOnClickListener(v -> finish());
        // The fragment is added only on first creation. After the activity is recreated the
        // fragment manager restores the existing fragment, and adding it again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, UserInfoFragment.newInstance(getIntent().getStringExtra("userId")))
                    .commit();
        }
    }
}
