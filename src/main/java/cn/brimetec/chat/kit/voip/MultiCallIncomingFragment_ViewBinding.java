/*
 * Binds the incoming-call fragment's invitor avatar, invitor name, participant list and accept
 * button to its fields. It routes accept and hangup taps through debounced listeners to the
 * fragment's methods. unbind reverses this once, and throws if called again.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class MultiCallIncomingFragment_ViewBinding implements Unbinder {
  private MultiCallIncomingFragment target;

  private View acceptView;

  private View hangupView;

  public MultiCallIncomingFragment_ViewBinding(final MultiCallIncomingFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is absent or the view type
    // differs.
    target.invitorImageView = Utils.findRequiredViewAsType(source, R.id.invitorImageView, "field 'invitorImageView'", ImageView.class);
    target.invitorTextView = Utils.findRequiredViewAsType(source, R.id.invitorTextView, "field 'invitorTextView'", TextView.class);
    // The field receives the view with id participantGridView, which must be a RecyclerView.
    target.participantRecyclerView = Utils.findRequiredViewAsType(source, R.id.participantGridView, "field 'participantRecyclerView'", RecyclerView.class);
    View view;
    // The accept view is both a fragment field and a click target, so it is looked up once and
    // cast.
    view = Utils.findRequiredView(source, R.id.acceptImageView, "field 'acceptImageView' and method 'accept'");
    target.acceptImageView = Utils.castView(view, R.id.acceptImageView, "field 'acceptImageView'", ImageView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accept();
      }
    });
    // Hangup has a handler but no fragment field, so only hangupView holds it for unbind.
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
    MultiCallIncomingFragment target = this.target;
    // Nulling target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitorImageView = null;
    target.invitorTextView = null;
    target.participantRecyclerView = null;
    target.acceptImageView = null;

    // Removing listeners releases the anonymous classes that capture the fragment.
    acceptView.setOnClickListener(null);
    acceptView = null;
    hangupView.setOnClickListener(null);
    hangupView = null;
  }
}
