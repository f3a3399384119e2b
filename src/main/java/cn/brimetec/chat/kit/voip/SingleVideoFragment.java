/*
 * Shows a one-to-one video call through each phase. The peer is resolved as the first participant
 * id, or the initiator when there is none. updateView maps the state to exactly one action bar
 * (incoming, outgoing or connected). Once connected it hides the invitee card, shows the small
 * picture and the duration, and starts the one-second ticker. Actions call the session directly,
 * and state callbacks run updateView again while the view is bound.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 一对一视频通话：来电（接听、语音接听、挂断）、去电（转语音、挂断），通话中（切换摄像头、
 * 转语音、共享屏幕、挂断、最小化、时长；点大画面显示/隐藏操作栏，点小画面交换画面）
 */
public class SingleVideoFragment extends Fragment implements AVEngineKit.CallSessionCallback {
    FrameLayout pipVideoContainer;
    FrameLayout fullscreenVideoContainer;
    ViewGroup outgoingActionContainer;
    ViewGroup incomingActionContainer;
    ViewGroup connectedActionContainer;
    ViewGroup inviteeInfoContainer;
    ImageView portraitImageView;
    TextView nameTextView;
    TextView descTextView;
    TextView durationTextView;
    TextView shareScreenTextView;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;
    /** 大画面是否显示自己（无媒体，只记录） */
    private boolean swapped;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            durationTextView.setText(VoipBaseActivity.duration(session));
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.av_p2p_video_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        String peer = session.getParticipantIds().isEmpty() ? session.getInitiator() : session.getParticipantIds().get(0);
        UserInfo userInfo = ChatManager.Instance().getUserInfo(peer, false);
        nameTextView.setText(userInfo.displayName);
        Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        updateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(ticker);
        unbinder.unbind();
    }

    private void updateView() {
        AVEngineKit.CallState state = session.getState();
        boolean connected = state == AVEngineKit.CallState.Connected;
        // Incoming, Outgoing and Connected each show their own bar; in any other state all three
        // bars are hidden.
        incomingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.VISIBLE : View.GONE);
        outgoingActionContainer.setVisibility(state == AVEngineKit.CallState.Outgoing ? View.VISIBLE : View.GONE);
        connectedActionContainer.setVisibility(connected ? View.VISIBLE : View.GONE);
        // The invitee card stays visible whenever the call is not yet connected.
        inviteeInfoContainer.setVisibility(connected ? View.GONE : View.VISIBLE);
        pipVideoContainer.setVisibility(connected ? View.VISIBLE : View.GONE);
        durationTextView.setVisibility(connected ? View.VISIBLE : View.GONE);
        // The share label is set from the current sharing state on every update.
        shareScreenTextView.setText(session.isScreenSharing() ? "结束共享" : "共享屏幕");
        if (connected) {
            // Removing first keeps repeated Connected updates down to a single ticker chain.
            handler.removeCallbacks(ticker);
            ticker.run();
        } else {
            // Every state except Incoming and Connected shows the waiting text.
            descTextView.setText(state == AVEngineKit.CallState.Incoming ? "邀请你视频通话" : "正在等待对方接受邀请");
        }
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // Skips the update before the view exists and after unbind has cleared the text view.
        if (unbinder != null && descTextView != null) {
            updateView();
        }
    }

    void setSwappedFeeds() {
        // Each call flips the flag and relabels both containers. When swapped, the full-screen
        // container is described as "我" and the small one by the peer's name, and the reverse when
        // not swapped.
        swapped = !swapped;
        fullscreenVideoContainer.setContentDescription(swapped ? "我" : nameTextView.getText());
        pipVideoContainer.setContentDescription(swapped ? nameTextView.getText() : "我");
    }

    void toggleCallControlVisibility() {
        // The bar can only be toggled while connected. The next connected updateView makes it
        // visible again.
        if (session.getState() == AVEngineKit.CallState.Connected) {
            connectedActionContainer.setVisibility(connectedActionContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    void accept() {
        // false answers with video, and audioAccept passes true to answer with voice only.
        session.answerCall(false);
    }

    void audioAccept() {
        session.answerCall(true);
    }

    void audioCall() {
        // Sets the session to audio-only. The host picks the voice screen only when fragmentFor is
        // asked again.
        session.setAudioOnly(true);
    }

    void hangUp() {
        session.endCall();
    }

    void switchCamera() {
        session.switchCamera();
    }

    void shareScreen() {
        session.setScreenSharing(!session.isScreenSharing());
        // The label is read back from the session after toggling, so it matches the state the
        // session actually reports.
        shareScreenTextView.setText(session.isScreenSharing() ? "结束共享" : "共享屏幕");
    }

    void minimize() {
        ((VoipBaseActivity) requireActivity()).minimize();
    }
}
