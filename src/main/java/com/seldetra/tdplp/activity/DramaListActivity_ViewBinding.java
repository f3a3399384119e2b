/*
 * Binds DramaListActivity's views by resource id into its fields, and routes clicks on the back
 * button and the confirm button to the activity's ViewClick method. unbind reverses this and may
 * be called only once.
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

public class DramaListActivity_ViewBinding implements Unbinder {
  private DramaListActivity target;

  private View imageBackClickView;

  private View tvSureClickView;

  public DramaListActivity_ViewBinding(DramaListActivity target) {
    // With this constructor the window's decor view is the search root, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public DramaListActivity_ViewBinding(final DramaListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackClickView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on back or confirm reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'ViewClick'");
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DramaListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;
    target.refresh = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, which capture
    // target, alive after unbinding.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
