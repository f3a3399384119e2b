/*
 * Binds ListDialog's title and wheel fields and routes the cancel and confirm buttons to ViewClick
 * through debounced listeners. It keeps those two views so that unbind can remove their listeners
 * and clear the fields.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View view7f090560;

  private View view7f0905da;

  public ListDialog_ViewBinding(ListDialog target) {
    // Searches the window's decor view, so the dialog's layout must already be in place or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
  public void unbind() {
    ListDialog target = this.target;
    // Throws if unbind has already run, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wheelView = null;

    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
  }
}
