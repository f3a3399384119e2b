/*
 * Binds WithdrawHistoryActivity's four view fields from a layout tree and routes clicks on the
 * back image and the title-right text to its ViewClick method. tv_title_tight is both a field and
 * a click target, so its view is also stored here for unbind to detach the listener after the
 * activity's field is cleared. The binding must be built before the activity reads those fields
 * and unbound exactly once.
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

public class WithdrawHistoryActivity_ViewBinding implements Unbinder {
  private WithdrawHistoryActivity target;

  private View tvTitleTightView;

  private View imageBackView;

  public WithdrawHistoryActivity_ViewBinding(WithdrawHistoryActivity target) {
    // The decor view is the search root, so all four ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawHistoryActivity_ViewBinding(final WithdrawHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener; castView throws if it is not a TextView.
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
    WithdrawHistoryActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_title_tight = null;
    target.refresh = null;
    target.recycle = null;

    // The activity's tv_title_tight was nulled above, but this private reference still holds the
    // view, so its listener can still be removed.
    tvTitleTightView.setOnClickListener(null);
    tvTitleTightView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
