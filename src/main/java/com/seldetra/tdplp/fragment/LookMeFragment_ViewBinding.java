/*
 * Binds a LookMeFragment's refresh layout, list and bottom text to views found under source, and
 * forwards debounced clicks on the bottom text to ViewClick. unbind nulls those fields and
 * detaches the listener. It works once, and a second call throws IllegalStateException.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LookMeFragment_ViewBinding implements Unbinder {
  private LookMeFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's tv_bottom field has been nulled.
   */
  private View tvBottomClickView;

  public LookMeFragment_ViewBinding(LookMeFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom' and method 'ViewClick'");
    target.tv_bottom = Utils.castView(view, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    tvBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycle = null;
    target.tv_bottom = null;

    // Removing the listener matters because it captured the fragment and would otherwise keep
    // forwarding clicks after unbind.
    tvBottomClickView.setOnClickListener(null);
    tvBottomClickView = null;
  }
}
