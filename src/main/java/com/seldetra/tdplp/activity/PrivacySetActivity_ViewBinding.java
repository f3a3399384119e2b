/*
 * Binds PrivacySetActivity's title and toggle image from the layout and sends taps on image_gxh
 * and image_back to the activity's ViewClick. image_gxh is both a field of the activity and a
 * click source; image_back only takes clicks. unbind clears the fields, removes both listeners and
 * can run once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
  private PrivacySetActivity target;

  private View imageGxhView;

  private View imageBackView;

  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    // The decor view is the lookup root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_gxh, "field 'image_gxh' and method 'ViewClick'");
    // castView checks that the found view is an ImageView and fails with the description if the
    // layout uses another type.
    target.image_gxh = Utils.castView(view, R.id.image_gxh, "field 'image_gxh'", ImageView.class);
    imageGxhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySetActivity target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_gxh = null;

    imageGxhView.setOnClickListener(null);
    imageGxhView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
