/*
 * Hosts whichever screen the engine's current call needs. open() picks the concrete activity by
 * call kind, and onCreate takes the session from AVEngineKit and registers itself as its callback.
 * Each subclass's fragmentFor decides which fragment goes in the container. Session callbacks
 * arrive here, swap the fragment when its class must change, and are forwarded to the fragment if
 * it also implements the callback. Static helpers format the call time, fill the participant grid
 * and run the invite dialog. The screen closes on call end, or on minimize while the call goes on.
 */
package cn.brimetec.chat.kit.voip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.conference.ConferenceActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;

/**
 * 通话页的基类：承载当前通话（AVEngineKit 的 CallSession）的界面片段，转发通话状态给片段，
 * 通话结束时关闭；最小化只关闭界面，通话继续（再从聊天里的通话入口回到通话）
 */
public abstract class VoipBaseActivity extends AppCompatActivity implements AVEngineKit.CallSessionCallback {

    /**
     * Read once in onCreate from the engine's current session; fragments reach it through
     * getSession, so they must be created after onCreate has set it.
     */
    protected AVEngineKit.CallSession session;
    /** 成员资料到达后重建当前界面，名字和头像随之更新 */
    private final OnUserInfoUpdateListener userInfoUpdateListener = userInfos -> {
        Fragment fragment = currentFragment();
        if (fragment != null && !isFinishing()) {
            // Detaching and reattaching tears down and rebuilds the fragment's view, so
            // onCreateView runs again and picks up the new names; this is skipped while the
            // activity is finishing.
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        }
    };

    /**
     * 来电（由 AVEngineKit 回调）或打开进行中的通话
     */
    public static void open(Context context, AVEngineKit.CallSession session) {
        Class<?> cls;
        // Conference is checked before multi, so a session reporting both opens
        // ConferenceActivity. No session travels in the intent; the new activity reads the
        // engine's current session itself.
        if (session.isConference()) {
            cls = ConferenceActivity.class;
        } else if (session.isMulti()) {
            cls = MultiCallActivity.class;
        } else {
            cls = SingleCallActivity.class;
        }
        Intent intent = new Intent(context, cls);
        // Android requires this flag when an activity is started from a context that is not an
        // activity, as on the incoming-call path.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av_p2p_video_activity);
        session = AVEngineKit.Instance().getCurrentSession();
        // With no live call the screen closes at once, and the early return keeps it from
        // registering as callback or listener; onDestroy's null check covers this path.
        if (session == null || session.getState() == AVEngineKit.CallState.Idle) {
            finish();
            return;
        }
        session.setCallback(this);
        ChatManager.Instance().addOnUserInfoUpdateListener(userInfoUpdateListener);
        showFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChatManager.Instance().removeOnUserInfoUpdateListener(userInfoUpdateListener);
        // Only a still-active session drops this activity as its callback, so after minimize the
        // call keeps running without reporting to the destroyed screen.
        if (session != null && session.getState() != AVEngineKit.CallState.Idle) {
            session.setCallback(null);
        }
    }

    /**
     * 当前状态下该显示的片段
     */
    protected abstract Fragment fragmentFor(AVEngineKit.CallSession session);

    protected void showFragment() {
        Fragment fragment = fragmentFor(session);
        Fragment current = currentFragment();
        // The same fragment class keeps the current fragment, so repeated state callbacks do not
        // rebuild it. For a conference, Incoming gives MultiCallIncomingFragment and any later
        // state gives ConferenceVideoFragment, whose class differs, so the replace runs.
        if (current != null && current.getClass() == fragment.getClass()) {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
    }

    private Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout);
    }

    public AVEngineKit.CallSession getSession() {
        return session;
    }

    public void minimize() {
        finish();
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // Idle triggers no fragment swap or forwarding; the screen closes in didCallEndWithReason
        // instead.
        if (state == AVEngineKit.CallState.Idle) {
            return;
        }
        showFragment();
        Fragment fragment = currentFragment();
        if (fragment instanceof AVEngineKit.CallSessionCallback) {
            ((AVEngineKit.CallSessionCallback) fragment).didChangeState(state);
        }
    }

    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason reason) {
        // Remote refusal and every other non-hangup reason each get a toast, a local Hangup ends
        // silently, and every reason closes the screen.
        if (reason == AVEngineKit.CallEndReason.RemoteRefuse) {
            Toast.makeText(this, "对方已挂断", Toast.LENGTH_SHORT).show();
        } else if (reason != AVEngineKit.CallEndReason.Hangup) {
            Toast.makeText(this, "通话已结束", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void didParticipantJoined(String userId) {
        Fragment fragment = currentFragment();
        if (fragment instanceof AVEngineKit.CallSessionCallback) {
            ((AVEngineKit.CallSessionCallback) fragment).didParticipantJoined(userId);
        }
    }

    @Override
    public void didParticipantLeft(String userId) {
        Fragment fragment = currentFragment();
        if (fragment instanceof AVEngineKit.CallSessionCallback) {
            ((AVEngineKit.CallSessionCallback) fragment).didParticipantLeft(userId);
        }
    }

    @Override
    public void didChangeMode(boolean audioOnly) {
        // Switching between audio and video may change what fragmentFor returns, so the container
        // is checked again.
        showFragment();
    }

    /**
     * 通话时长 mm:ss
     */
    public static String duration(AVEngineKit.CallSession session) {
        if (session == null || session.getConnectedTime() == 0) {
            return "00:00";
        }
        // Elapsed whole seconds, clamped at zero if the clock is behind the connect time. Example:
        // connected 125,400 ms ago gives 125 s, shown as 02:05; minutes are not wrapped into
        // hours, so 3,725 s shows 62:05.
        long seconds = Math.max(0, (System.currentTimeMillis() - session.getConnectedTime()) / 1000);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String nameOf(String uid) {
        return ChatManager.Instance().getUserInfo(uid, false).displayName;
    }

    /**
     * 多人通话、会议的成员格子：我和每个成员，未接听的标“等待接听”
     */
    public static void fillParticipants(GridLayout grid, AVEngineKit.CallSession session) {
        // Cleared first so that each call rebuilds the grid instead of appending to it; fragments
        // call this again on every state or membership change.
        grid.removeAllViews();
        List<String> names = new ArrayList<>();
        names.add(nameOf(ChatManager.Instance().getUserId()) + "（我）");
        List<String> joined = session.getJoinedIds();
        for (String uid : session.getParticipantIds()) {
            names.add(nameOf(uid) + (joined.contains(uid) ? "" : "\n等待接听"));
        }
        // Square cells are sized from the screen width, not the grid width, and max(1, …) avoids
        // dividing by zero columns. Example: 1080 px wide with 3 columns gives 360 px cells.
        int size = grid.getResources().getDisplayMetrics().widthPixels / Math.max(1, grid.getColumnCount());
        for (String name : names) {
            TextView item = new TextView(grid.getContext());
            item.setText(name);
            item.setTextColor(Color.WHITE);
            item.setGravity(Gravity.CENTER);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            grid.addView(item, params);
        }
    }

    /**
     * 邀请成员：从会话列表里的单聊好友中多选（已在通话中的除外）
     */
    public static void pickParticipants(Context context, AVEngineKit.CallSession session) {
        List<String> exclude = session.getParticipantIds();
        exclude.add(ChatManager.Instance().getUserId());
        List<String> uids = new ArrayList<>();
        // Candidates are single-chat conversation targets, each listed once however many
        // conversations point to it, leaving out current participants and the local user.
        for (ConversationInfo info : ChatManager.Instance().getConversationList(null, null)) {
            Conversation conversation = info.conversation;
            if (conversation.type == Conversation.ConversationType.Single && !exclude.contains(conversation.target)
                    && !uids.contains(conversation.target)) {
                uids.add(conversation.target);
            }
        }
        if (uids.isEmpty()) {
            Toast.makeText(context, "没有可邀请的好友", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[uids.size()];
        // checked is indexed like uids and names; the dialog's choice listener writes it and the
        // invite button reads it.
        boolean[] checked = new boolean[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            names[i] = nameOf(uids.get(i));
        }
        new AlertDialog.Builder(context)
                .setTitle("邀请成员")
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("邀请", (dialog, which) -> {
                    List<String> picked = new ArrayList<>();
                    for (int i = 0; i < uids.size(); i++) {
                        if (checked[i]) {
                            picked.add(uids.get(i));
                        }
                    }
                    // Invites whatever was ticked; with nothing ticked, the list passed is empty.
                    session.inviteNewParticipants(picked);
                })
                .show();
    }
}
