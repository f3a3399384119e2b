/*
 * Shows a conference in progress. When its view is created it takes the session from the host
 * VoipBaseActivity, mutes audience members who did not start the conference, and fills in the
 * controls and participants. A main-thread ticker rewrites the title and elapsed time every second
 * until the view is destroyed. The host forwards state and join or leave callbacks here, and each
 * one redraws the participant grid. The control methods toggle session state and then refresh the
 * selected icons.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * 会议中：标题和时长、参会者格子和人数，静音、开关视频、切换摄像头、共享屏幕、邀请参会者、
 * 最小化、挂断
 */
public class ConferenceVideoFragment extends Fragment implements AVEngineKit.CallSessionCallback {
    RelativeLayout rootLinearLayout;
    LinearLayout topBarView;
    FrameLayout bottomPanel;
    TextView durationTextView;
    TextView manageParticipantTextView;
    GridLayout participantGridView;
    FrameLayout focusVideoContainerFrameLayout;
    ImageView muteImageView;
    ImageView videoImageView;
    ImageView shareScreenImageView;

    private Unbinder unbinder;
    private AVEngineKit.CallSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second and writes to durationTextView, so it must be removed before the
     * views are unbound.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            durationTextView.setText(session.getTitle() + "  " + VoipBaseActivity.duration(session));
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.av_conference_video_connected, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = ((VoipBaseActivity) requireActivity()).getSession();
        // Audience sessions start muted unless the local user is the initiator, who keeps the
        // microphone on.
        if (session.isAudience() && !session.getInitiator().equals(cn.wildfirechat.remote.ChatManager.Instance().getUserId())) {
            // 观众模式：参会者进会时静音
            session.muteAudio(true);
        }
        updateControls();
        updateParticipants();
        // Runs once now so the time shows immediately; that run schedules the next tick.
        ticker.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopped before unbind so that no pending tick writes to an unbound view.
        handler.removeCallbacks(ticker);
        unbinder.unbind();
    }

    private void updateControls() {
        muteImageView.setSelected(session.isAudioMuted());
        // The video button shows as off both when video is muted and when the call is audio-only.
        videoImageView.setSelected(session.isVideoMuted() || session.isAudioOnly());
        shareScreenImageView.setSelected(session.isScreenSharing());
    }

    private void updateParticipants() {
        VoipBaseActivity.fillParticipants(participantGridView, session);
        // The +1 counts the local user, who gets a separate cell in fillParticipants; for example,
        // 3 joined ids show 4.
        manageParticipantTextView.setText("参会者(" + (session.getJoinedIds().size() + 1) + ")");
    }

    @Override
    public void didChangeState(AVEngineKit.CallState state) {
        // The host can forward callbacks while no view is bound, and ButterKnife clears bound
        // fields on unbind, so the grid is refreshed only when it exists.
        if (participantGridView != null) {
            updateParticipants();
        }
    }

    @Override
    public void didParticipantJoined(String userId) {
        // Joins and leaves need the same full grid redraw as a state change.
        didChangeState(session.getState());
    }

    @Override
    public void didParticipantLeft(String userId) {
        didChangeState(session.getState());
    }

    void minimize() {
        ((VoipBaseActivity) requireActivity()).minimize();
    }

    void addParticipant() {
        VoipBaseActivity.pickParticipants(requireActivity(), session);
    }

    void mute() {
        // Each toggle flips the session's current flag and redraws the icons from the session, so
        // the icons follow the session rather than any local state.
        session.muteAudio(!session.isAudioMuted());
        updateControls();
    }

    void switchCamera() {
        session.switchCamera();
    }

    void video() {
        session.muteVideo(!session.isVideoMuted());
        updateControls();
    }

    void hangup() {
        session.endCall();
    }

    void shareScreen() {
        session.setScreenSharing(!session.isScreenSharing());
        updateControls();
    }
}
