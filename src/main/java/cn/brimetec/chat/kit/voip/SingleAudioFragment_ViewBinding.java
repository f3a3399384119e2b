/*
 * Connects a SingleAudioFragment to its layout with ButterKnife. The constructor looks up each
 * view by id in the source view, stores it in the fragment's fields, and attaches click listeners
 * that forward to fragment methods; unbind undoes both steps. The constructor must run before any
 * of those fragment fields are read. Each binding can be unbound only once, after which the
 * fragment's view fields are null again.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind so a second unbind can be detected; null means the binding has already been
     * cleared.
     */
    private SingleAudioFragment target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener, including the four
     * views the fragment holds no field for.
     */
    private View muteImageViewClickable;
    private View speakerImageViewClickable;
    private View incomingHangupImageViewClickable;
    private View outgoingHangupImageViewClickable;
    private View acceptImageViewClickable;
    private View minimizeImageViewClickable;

    public SingleAudioFragment_ViewBinding(final SingleAudioFragment target, View source) {
        this.target = target;

        // A required lookup throws, with the quoted description in its message, if the id is
        // missing or the view has another type, so a layout lacking any of these ids cannot be
        // bound.
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view stored in
        // muteImageView is the same object that receives the listener.
        view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        muteImageViewClickable = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
        // double tap does not call mute twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'spearImageView' and method 'speakerClick'");
        target.spearImageView = Utils.castView(view, R.id.speakerImageView, "field 'spearImageView'", ImageView.class);
        speakerImageViewClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakerClick();
            }
        });
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        // The incoming and outgoing hangup buttons both route to the same hangup method.
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
        incomingHangupImageViewClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
        outgoingHangupImageViewClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        // The accept button is bound only as a click target; no fragment field is set for this
        // view.
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
        acceptImageViewClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        minimizeImageViewClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minimize();
            }
        });
    }

    @Override
    public void unbind() {
        SingleAudioFragment target = this.target;
        // Clearing target before anything else makes a second call fail at this check instead of
        // touching fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view references lets the views be released while the fragment
        // object itself stays alive.
        target.portraitImageView = null;
        target.nameTextView = null;
        target.muteImageView = null;
        target.spearImageView = null;
        target.incomingActionContainer = null;
        target.outgoingActionContainer = null;
        target.descTextView = null;
        target.durationTextView = null;

        // Listeners are removed because each anonymous listener captures the fragment, which would
        // otherwise stay reachable from the views; the holder fields are then nulled as well.
        muteImageViewClickable.setOnClickListener(null);
        muteImageViewClickable = null;
        speakerImageViewClickable.setOnClickListener(null);
        speakerImageViewClickable = null;
        incomingHangupImageViewClickable.setOnClickListener(null);
        incomingHangupImageViewClickable = null;
        outgoingHangupImageViewClickable.setOnClickListener(null);
        outgoingHangupImageViewClickable = null;
        acceptImageViewClickable.setOnClickListener(null);
        acceptImageViewClickable = null;
        minimizeImageViewClickable.setOnClickListener(null);
        minimizeImageViewClickable = null;
    }
}
