/*
 * Attaches NoticeSystemListFragment's refresh layout, list and ll_all container to the views with
 * those ids under the given root, and unbind releases all three. Each lookup throws if its id is
 * absent or the view found has another type. unbind clears target first, so a second call finds
 * null and throws instead of running twice.
 */
package com.seldetra.tdplp.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeSystemListFragment_ViewBinding implements Unbinder {
  private NoticeSystemListFragment target;

  public NoticeSystemListFragment_ViewBinding(NoticeSystemListFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeSystemListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycle = null;
    target.ll_all = null;
  }
}
