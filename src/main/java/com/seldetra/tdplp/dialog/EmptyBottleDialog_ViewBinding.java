/*
 * Wires tv_throw in EmptyBottleDialog's layout to its no-argument ViewClick through a debouncing
 * listener. It keeps that view only so that unbind can detach the listener.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class EmptyBottleDialog_ViewBinding implements Unbinder {
  private EmptyBottleDialog target;

  private View view7f0905dd;

  public EmptyBottleDialog_ViewBinding(EmptyBottleDialog target) {
    // Searches the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EmptyBottleDialog_ViewBinding(final EmptyBottleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_throw, "method 'ViewClick'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmptyBottleDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
  }
}
