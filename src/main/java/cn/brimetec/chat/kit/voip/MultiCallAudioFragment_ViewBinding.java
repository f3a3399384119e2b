/*
 * Connects the audio call fragment to its inflated layout. The constructor finds each view in
 * source by id and stores four of them in the fragment's fields. It attaches debounced click
 * listeners that forward taps to the fragment's speaker, mute, minimize, addParticipant and hangup
 * methods. It keeps each clicked view in its own field so that unbind, called once after
 * construction, can detach the listeners and clear the fragment's view fields.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MultiCallAudioFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null means the bindings are already cleared.
   */
  private MultiCallAudioFragment target;

  /**
   * Kept so unbind can remove the listener; the minimize, addParticipant and hangup views exist
   * only in these fields, not on the fragment.
   */
  private View speakerView;

  private View muteView;

  private View minimizeView;

  private View addParticipantView;

  private View hangupView;

  public MultiCallAudioFragment_ViewBinding(final MultiCallAudioFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException if source lacks the id or the view has a
    // different type, so layout mismatches fail here instead of later.
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.audioContainerGridLayout = Utils.findRequiredViewAsType(source, R.id.audioContainerGridLayout, "field 'audioContainerGridLayout'", GridLayout.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'speakerImageView' and method 'speaker'");
    target.speakerImageView = Utils.castView(view, R.id.speakerImageView, "field 'speakerImageView'", ImageView.class);
    speakerView = view;
    // Rapid repeated taps are ignored until the debounce resets, so a double tap does not toggle
    // the speaker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
    target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
    muteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mute();
      }
    });
    // Only a click handler is bound; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
    minimizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minimize();
      }
    });
    view = Utils.findRequiredView(source, R.id.addParticipantImageView, "method 'addParticipant'");
    addParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addParticipant();
      }
    });
    view = Utils.findRequiredView(source, R.id.hangupImageView, "method 'hangup'");
    hangupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hangup();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before any cleanup, so a second unbind call throws instead of clearing
    // again.
    MultiCallAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment stops referencing views that outlive its layout.
    target.durationTextView = null;
    target.audioContainerGridLayout = null;
    target.speakerImageView = null;
    target.muteImageView = null;

    // The listeners capture target, so detaching them drops the views' hold on the fragment.
    speakerView.setOnClickListener(null);
    speakerView = null;
    muteView.setOnClickListener(null);
    muteView = null;
    minimizeView.setOnClickListener(null);
    minimizeView = null;
    addParticipantView.setOnClickListener(null);
    addParticipantView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
  }
}
