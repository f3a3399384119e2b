/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up
 * tv_xieyi and image_check, assigning them into the activity, and attaches debouncing click
 * listeners on image_check and ll_login that both forward to LoginActivity.Click. unbind reverses
 * all of this and may be called only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View imageCheckView;

  private View llLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.image_check, "field 'image_check' and method 'Click'");
    target.image_check = Utils.castView(view, R.id.image_check, "field 'image_check'", ImageView.class);
    imageCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'Click'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xieyi = null;
    target.image_check = null;

    // Clearing the listeners drops their references to the activity before the views themselves
    // are released.
    imageCheckView.setOnClickListener(null);
    imageCheckView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
  }
}
