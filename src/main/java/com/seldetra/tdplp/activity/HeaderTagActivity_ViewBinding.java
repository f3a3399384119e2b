/*
 * Connects HeaderTagActivity's title and tag list fields to views under a root view and routes
 * clicks on image_back and tv_save to ViewClick. Each clickable view is stored so unbind can
 * remove its listener. unbind also clears the activity's fields and its own reference to the
 * activity.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class HeaderTagActivity_ViewBinding implements Unbinder {
  private HeaderTagActivity target;

  private View view2131296762;

  private View view2131297739;

  @UiThread
  public HeaderTagActivity_ViewBinding(HeaderTagActivity target) {
    // The decor view is the search root here, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaderTagActivity_ViewBinding(final HeaderTagActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if recycle_tag is missing or is not a RecyclerView.
    target.recycle_tag = Utils.findRequiredViewAsType(source, R.id.recycle_tag, "field 'recycle_tag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // tv_save is given the same forwarding listener as the back arrow, so both clicks reach
    // ViewClick with their own view.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'ViewClick'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTagActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle_tag = null;

    // Detaching the listeners drops the last references from these views back to the activity.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
  }
}
