/*
 * Shows a connected or outgoing multi-party video call: a participant grid, the elapsed time in
 * two labels, and mute, video on/off, camera switch, screen share, invite, minimize and hang-up
 * actions. The session comes from the hosting VoipBaseActivity. A ticker refreshes both labels
 * every second while the view exists, and state or membership callbacks rebuild the grid.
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
import android.widget.RelativeLayout;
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
 * 多人视频通话：成员格子、时长，静音、开关视频、切换摄像头、共享屏幕、邀请成员、最小化、挂断
 */
public class MultiCallVideoFragment extends Fragment implements AVEngineKit.CallSessionCallback {
    RelativeLayout rootLinearLayout;
    TextView durationTextView;
    TextView fullScreenDurationTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;
    View topActionContainer;
    View callControlActionContainer;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // The same text goes to the normal and the full-screen label, so whichever one is
            // visible stays current. The waiting text stays until there is a positive connected
            // time.
            String text = session.getConnectedTime() > 0 ? VoipBaseActivity.duration(session) : "等待接听";
            durationTextView.setText(text);
            fullScreenDurationTextView.setText(text);
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.av_multi_video_outgoing_connected, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        muteImageView.setSelected(session.isAudioMuted());
        // A selected video icon means the camera is muted, in the same way that a selected mute
        // icon means the audio is muted.
        videoImageView.setSelected(session.isVideoMuted());
        VoipBaseActivity.fillParticipants(participantGridView, session);
        // The first run fills both labels at once and starts the one-second chain.
        ticker.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the ticker before unbinding keeps it from writing to released labels.
        handler.removeCallbacks(ticker);
        unbinder.unbind();
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // A null grid means the view is gone and unbound, so the rebuild is skipped.
        if (participantGridView != null) {
            VoipBaseActivity.fillParticipants(participantGridView, session);
        }
    }

    @Override
    public void didParticipantJoined(String userId) {
        // Any join or leave refills the grid through the state handler.
        didChangeState(session.getState());
    }

    @Override
    public void didParticipantLeft(String userId) {
        didChangeState(session.getState());
    }

    void mute() {
        session.muteAudio(!session.isAudioMuted());
        muteImageView.setSelected(session.isAudioMuted());
    }

    void video() {
        // Flips video muting from the session's current value and shows the result on the icon.
        session.muteVideo(!session.isVideoMuted());
        videoImageView.setSelected(session.isVideoMuted());
    }

    void minimize() {
        ((VoipBaseActivity) requireActivity()).minimize();
    }

    void addParticipant() {
        VoipBaseActivity.pickParticipants(requireActivity(), session);
    }

    void switchCamera() {
        session.switchCamera();
    }

    void hangup() {
        session.endCall();
    }

    void shareScreen() {
        // Toggles screen sharing based on the session's current state.
        session.setScreenSharing(!session.isScreenSharing());
    }
}
