/*
 * Connects ChangeNameActivity's title and name-input fields to views found under a root view, and
 * routes taps on tv_commit and image_back to ViewClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields, removes both listeners and marks the
 * binding as used up, so a second call throws IllegalStateException.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View tvCommitView;

  private View imageBackView;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    View view;
    // The description text appears in the exception thrown when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'ViewClick'");
    tvCommitView = view;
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
    ChangeNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_name = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
