/*
 * Binds PayStatusActivity's title, message and image views from the layout and routes taps on
 * tv_back and image_back to the activity's ViewClick, which tells them apart by id. The two click
 * views are held here only so unbind can remove their listeners. unbind clears the activity's
 * fields and may be called once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  private PayStatusActivity target;

  private View tvBackView;

  private View imageBackView;

  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.image_center = Utils.findRequiredViewAsType(source, R.id.image_center, "field 'image_center'", ImageView.class);
    // tv_back has no field in the activity. A missing id raises an exception whose message
    // includes the given description.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'ViewClick'");
    tvBackView = view;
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
    PayStatusActivity target = this.target;
    // Repeat unbind calls fail here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_msg = null;
    target.image_center = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
