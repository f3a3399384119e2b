/*
 * Shows a connected or outgoing multi-party voice call: a participant grid, an elapsed-time label,
 * and speaker, mute, invite, minimize and hang-up actions. The session comes from the hosting
 * VoipBaseActivity, so the fragment only works inside one. A ticker refreshes the duration every
 * second from onCreateView until onDestroyView. State and membership callbacks rebuild the whole
 * grid.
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
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 多人语音通话：成员格子、时长，免提、静音、邀请成员、最小化、挂断
 */
public class MultiCallAudioFragment extends Fragment implements AVEngineKit.CallSessionCallback {
    TextView durationTextView;
    GridLayout audioContainerGridLayout;
    ImageView speakerImageView;
    ImageView muteImageView;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms on the main thread. It shows the waiting text until the session
     * reports a positive connected time.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            durationTextView.setText(session.getConnectedTime() > 0 ? VoipBaseActivity.duration(session) : "等待接听");
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.av_multi_audio_outgoing_connected, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        muteImageView.setSelected(session.isAudioMuted());
        speakerImageView.setSelected(session.isSpeakerOn());
        VoipBaseActivity.fillParticipants(audioContainerGridLayout, session);
        // Runs once straight away so the label is filled before the first second passes; this run
        // also starts the repeating chain.
        ticker.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ticker is removed before unbinding so it cannot write to a released label.
        handler.removeCallbacks(ticker);
        unbinder.unbind();
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // Callbacks can arrive after onDestroyView, when unbind has cleared the field, so in that
        // case the rebuild is skipped.
        if (audioContainerGridLayout != null) {
            VoipBaseActivity.fillParticipants(audioContainerGridLayout, session);
        }
    }

    @Override
    public void didParticipantJoined(String userId) {
        // Joins and leaves go through the state handler, so any membership change refills the
        // whole grid.
        didChangeState(session.getState());
    }

    @Override
    public void didParticipantLeft(String userId) {
        didChangeState(session.getState());
    }

    void speaker() {
        // Each toggle flips the engine's current value and then reads it back, so the icon shows
        // what the session reports.
        session.setSpeakerOn(!session.isSpeakerOn());
        speakerImageView.setSelected(session.isSpeakerOn());
    }

    void mute() {
        session.muteAudio(!session.isAudioMuted());
        muteImageView.setSelected(session.isAudioMuted());
    }

    void minimize() {
        ((VoipBaseActivity) requireActivity()).minimize();
    }

    void addParticipant() {
        VoipBaseActivity.pickParticipants(requireActivity(), session);
    }

    void hangup() {
        session.endCall();
    }
}
