/*
 * Binds ChangeMineBgActivity's title view and grid into its fields. Clicks on image_back and
 * tv_sure both go to its Back method, which tells them apart by view id. Both constructors end in
 * the same lookup against a root view, which defaults to the window's decor view. unbind releases
 * the fields and listeners once and throws if it is called again.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ChangeMineBgActivity_ViewBinding implements Unbinder {
  private ChangeMineBgActivity target;

  private View imageBackView;

  private View tvSureView;

  public ChangeMineBgActivity_ViewBinding(ChangeMineBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMineBgActivity_ViewBinding(final ChangeMineBgActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle_bg = Utils.findRequiredViewAsType(source, R.id.recycle_bg, "field 'recycle_bg'", RecyclerView.class);
    View view;
    // Both click views share one handler, so the view passed on is what selects the branch in
    // Back.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'Back'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'Back'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMineBgActivity target = this.target;
    // A null target means the bindings were already released, so a repeat call fails instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle_bg = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
