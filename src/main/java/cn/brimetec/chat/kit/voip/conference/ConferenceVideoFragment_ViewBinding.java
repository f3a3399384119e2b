/*
 * Wires a ConferenceVideoFragment to its inflated layout using Butterknife helpers. The
 * constructor looks up ten required views by id and stores them in the fragment's fields. It then
 * attaches a click listener to each of seven control views, forwarding clicks to the fragment's
 * minimize, addParticipant, mute, switchCamera, video, hangup and shareScreen methods. unbind
 * reverses this: it clears the fragment's fields, detaches each listener and drops the stored
 * views, and it may run only once per binding.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/** @noinspection ALL*/
public class ConferenceVideoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value marks a binding that has
     * already been released and makes a second unbind call fail.
     */
    private ConferenceVideoFragment target;

    /**
     * These seven view fields are not written to the fragment; the binding keeps them only so
     * unbind can reach each clicked view again and remove its listener.
     */
    private View minimizeImageView;

    private View manageParticipantView;

    private View muteView;

    private View switchCameraImageView;

    private View videoView;

    private View hangupView;

    private View shareScreenView;

    /**
     * Every lookup is required, so a layout without any one of these ids makes construction fail,
     * and the quoted description names the field or method that needed it.
     */
    public ConferenceVideoFragment_ViewBinding(ConferenceVideoFragment target, View source) {
        this.target = target;

        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootLinearLayout'", RelativeLayout.class);
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", LinearLayout.class);
        target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottomPanel, "field 'bottomPanel'", FrameLayout.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.manageParticipantTextView = Utils.findRequiredViewAsType(source, R.id.manageParticipantTextView, "field 'manageParticipantTextView'", TextView.class);
        target.participantGridView = Utils.findRequiredViewAsType(source, R.id.videoContainerGridLayout, "field 'participantGridView'", GridLayout.class);
        target.focusVideoContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.focusVideoContainerFrameLayout, "field 'focusVideoContainerFrameLayout'", FrameLayout.class);
        target.muteImageView = Utils.findRequiredViewAsType(source, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        target.videoImageView = Utils.findRequiredViewAsType(source, R.id.videoImageView, "field 'videoImageView'", ImageView.class);
        target.shareScreenImageView = Utils.findRequiredViewAsType(source, R.id.shareScreenImageView, "field 'shareScreenImageView'", ImageView.class);

        View view;
        // The same local is reused for each clickable view; it is copied into its own field first,
        // because after the next lookup the earlier view could not be reached to detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeImageView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. Each anonymous listener captures
        // target, so the fragment stays reachable from the view until unbind replaces the listener
        // with null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minimize();
            }
        });
        view = Utils.findRequiredView(source, R.id.manageParticipantView, "method 'addParticipant'");
        manageParticipantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addParticipant();
            }
        });
        view = Utils.findRequiredView(source, R.id.muteView, "method 'mute'");
        muteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
        switchCameraImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.videoView, "method 'video'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.video();
            }
        });
        view = Utils.findRequiredView(source, R.id.hangupView, "method 'hangup'");
        hangupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareScreenView, "method 'shareScreen'");
        shareScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareScreen();
            }
        });
    }

    @Override
    public void unbind() {
        ConferenceVideoFragment target = this.target;
        // Copying the field to a local before nulling it lets the rest of the method keep working
        // while the binding is already marked cleared; a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLinearLayout = null;
        target.topBarView = null;
        target.bottomPanel = null;
        target.durationTextView = null;
        target.manageParticipantTextView = null;
        target.participantGridView = null;
        target.focusVideoContainerFrameLayout = null;
        target.muteImageView = null;
        target.videoImageView = null;
        target.shareScreenImageView = null;

        // Listeners are removed before the view fields are nulled, since those fields are the only
        // way back to the views and their listeners still hold the fragment.
        minimizeImageView.setOnClickListener(null);
        minimizeImageView = null;
        manageParticipantView.setOnClickListener(null);
        manageParticipantView = null;
        muteView.setOnClickListener(null);
        muteView = null;
        switchCameraImageView.setOnClickListener(null);
        switchCameraImageView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        hangupView.setOnClickListener(null);
        hangupView = null;
        shareScreenView.setOnClickListener(null);
        shareScreenView = null;
    }
}
