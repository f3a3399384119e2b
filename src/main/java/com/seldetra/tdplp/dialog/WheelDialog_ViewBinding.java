/*
 * Connects WheelDialog's wheelView field and its click handler to views in the layout. The
 * one-argument constructor searches the dialog window's decor view. The two-argument constructor
 * routes clicks on both the cancel and sure buttons to ViewClick through debouncing listeners and
 * keeps those views so unbind can detach them. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class WheelDialog_ViewBinding implements Unbinder {
  private WheelDialog target;

  /**
   * Cancel button, kept only so unbind can remove its listener.
   */
  private View view7f090560;

  private View view7f0905da;

  @UiThread
  public WheelDialog_ViewBinding(WheelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelDialog_ViewBinding(final WheelDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing wheel view makes binding fail rather than leaving the field null.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ViewClick'");
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
    view7f0905da = view;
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
    WheelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.wheelView = null;

    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
  }
}
