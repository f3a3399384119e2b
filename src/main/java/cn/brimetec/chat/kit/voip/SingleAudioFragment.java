/*
 * Shows a one-to-one voice call through each of its phases. The peer is the first participant id,
 * or the initiator when that list is empty, and the peer's name and portrait are loaded once.
 * updateView derives everything else from the session state: the answer/decline bar only while
 * Incoming, the other bar in every other state, and a one-second duration ticker while Connected.
 * State callbacks run updateView again while the view is bound.
 */
package cn.brimetec.chat.kit.voip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 一对一语音通话：来电（接听/挂断）、去电和通话中（静音、免提、挂断、最小化、时长）
 */
public class SingleAudioFragment extends Fragment implements AVEngineKit.CallSessionCallback {
    ImageView portraitImageView;
    TextView nameTextView;
    ImageView muteImageView;
    ImageView spearImageView;
    ViewGroup incomingActionContainer;
    ViewGroup outgoingActionContainer;
    TextView descTextView;
    TextView durationTextView;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;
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
        View view = inflater.inflate(R.layout.av_p2p_audio_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        // For example, with no participant ids the initiator is used as the peer; otherwise the
        // first id is.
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
        incomingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.VISIBLE : View.GONE);
        // The two action bars are mutually exclusive, switched only by whether the state is
        // Incoming.
        outgoingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.GONE : View.VISIBLE);
        muteImageView.setSelected(session.isAudioMuted());
        spearImageView.setSelected(session.isSpeakerOn());
        if (state == AVEngineKit.CallState.Connected) {
            descTextView.setText("通话中");
            durationTextView.setVisibility(View.VISIBLE);
            // Removing the ticker first means repeated Connected updates restart a single chain
            // instead of adding another one that would double the update rate.
            handler.removeCallbacks(ticker);
            ticker.run();
        } else {
            // Outgoing, and any other state that is neither Connected nor Incoming, shows the
            // waiting text.
            descTextView.setText(state == AVEngineKit.CallState.Incoming ? "邀请你语音通话" : "正在等待对方接受邀请");
            durationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // Before onCreateView the unbinder is null, and after unbind the text view is null, so
        // either check skips an update with no view.
        if (unbinder != null && descTextView != null) {
            updateView();
        }
    }

    void mute() {
        session.muteAudio(!session.isAudioMuted());
        muteImageView.setSelected(session.isAudioMuted());
    }

    void speakerClick() {
        session.setSpeakerOn(!session.isSpeakerOn());
        spearImageView.setSelected(session.isSpeakerOn());
    }

    void hangup() {
        session.endCall();
    }

    void onCallConnect() {
        // true answers the call as audio only.
        session.answerCall(true);
    }

    void minimize() {
        ((VoipBaseActivity) requireActivity()).minimize();
    }
}
