/*
 * Wires CancellationActivity's two view fields and its four clickable views to the activity. The
 * constructor looks up each view by id under the given root, which is the window's decor view by
 * default. It assigns tv_title and image_check into the activity and routes clicks on image_check,
 * image_back, tv_think and tv_logOff to ViewClick. Each clicked view is kept so that unbind can
 * detach its listener and drop the reference, after which the binding cannot be used again.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private CancellationActivity target;

  private View imageCheckView;

  private View imageBackView;

  private View tvThinkView;

  private View tvLogOffView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // image_check is both a bound field and a click source, so one lookup feeds both the cast and
    // the listener. A missing id throws an exception whose message includes this description.
    view = Utils.findRequiredView(source, R.id.image_check, "field 'image_check' and method 'ViewClick'");
    target.image_check = Utils.castView(view, R.id.image_check, "field 'image_check'", ImageView.class);
    imageCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // image_back, tv_think and tv_logOff are click-only, so they are found but never stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_think, "method 'ViewClick'");
    tvThinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logOff, "method 'ViewClick'");
    tvLogOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and then each view's listener, so that after this call neither
   * the views nor this object reach the activity.
   */
  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_check = null;

    imageCheckView.setOnClickListener(null);
    imageCheckView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvThinkView.setOnClickListener(null);
    tvThinkView = null;
    tvLogOffView.setOnClickListener(null);
    tvLogOffView = null;
  }
}
