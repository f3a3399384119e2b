/*
 * Assigns DetailsGiftListActivity's title, refresh layout and list fields from views found by id,
 * and sets them back to null on unbind. Without an explicit root, lookups search the activity's
 * window decor view. A missing id or a wrong view type fails at binding time.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DetailsGiftListActivity_ViewBinding implements Unbinder {
  private DetailsGiftListActivity target;

  @UiThread
  public DetailsGiftListActivity_ViewBinding(DetailsGiftListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsGiftListActivity_ViewBinding(DetailsGiftListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsGiftListActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refresh = null;
    target.recycle = null;
  }
}
