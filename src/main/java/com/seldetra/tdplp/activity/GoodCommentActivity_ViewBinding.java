/*
 * Wires GoodCommentActivity's annotated views and its click handler to views found under a root
 * view, and undoes that wiring on unbind. The constructor assigns tvTitle and tvMsg, then gives
 * image_back, tv_to_comment and tv_lqjl each a debouncing listener that forwards to ViewClick.
 * Each clicked view is kept in a field so unbind can detach its listener later. The target's
 * fields are valid only between construction and unbind.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class GoodCommentActivity_ViewBinding implements Unbinder {
  private GoodCommentActivity target;

  private View view2131296762;

  private View view2131297774;

  private View view2131297699;

  @UiThread
  public GoodCommentActivity_ViewBinding(GoodCommentActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCommentActivity_ViewBinding(final GoodCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    view2131296762 = view;
    // The debouncing listener suppresses rapid repeated clicks before calling ViewClick with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_comment, "method 'ViewClick'");
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lqjl, "method 'ViewClick'");
    view2131297699 = view;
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
    GoodCommentActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the activity is
    // no longer reachable through these views.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
