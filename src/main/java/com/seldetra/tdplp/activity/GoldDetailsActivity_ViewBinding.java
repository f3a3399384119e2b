/*
 * Binds GoldDetailsActivity's title, month label, refresh layout and list from its layout, and
 * sends clicks on the month label and back button to ViewClick. unbind nulls those fields and
 * removes both listeners, and it throws if called a second time.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldDetailsActivity_ViewBinding implements Unbinder {
  private GoldDetailsActivity target;

  private View tvTitleTightView;

  private View imageBackView;

  public GoldDetailsActivity_ViewBinding(GoldDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoldDetailsActivity_ViewBinding(final GoldDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The month label is both a field and a click target, so the found view is cast into the field
    // and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_title_tight, "field 'tv_title_tight' and method 'ViewClick'");
    target.tv_title_tight = Utils.castView(view, R.id.tv_title_tight, "field 'tv_title_tight'", TextView.class);
    tvTitleTightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // image_back needs only a click handler and has no field on the activity.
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
    GoldDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_title_tight = null;
    target.refresh = null;
    target.recycle = null;

    // Removing the listeners keeps these views from calling ViewClick on an activity that has been
    // unbound.
    tvTitleTightView.setOnClickListener(null);
    tvTitleTightView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
