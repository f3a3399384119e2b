/*
 * Connects VisibleRangeDialog's view fields and its click handler to views in the layout. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * looks up the RecyclerView and the title TextView by id and routes clicks on both the cancel and
 * sure buttons to VieClick through debouncing listeners. It keeps those two views so unbind can
 * detach them. unbind works once; a second call throws IllegalStateException.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class VisibleRangeDialog_ViewBinding implements Unbinder {
  private VisibleRangeDialog target;

  /**
   * Cancel button, kept only so unbind can remove its listener.
   */
  private View view7f090560;

  private View view7f0905da;

  @UiThread
  public VisibleRangeDialog_ViewBinding(VisibleRangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisibleRangeDialog_ViewBinding(final VisibleRangeDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing view makes binding fail rather than leaving the field null.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'VieClick'");
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel and sure share one handler, which tells them apart by view id.
        target.VieClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'VieClick'");
    view7f0905da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.VieClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisibleRangeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.recycle = null;
    target.tv_title = null;

    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
  }
}
