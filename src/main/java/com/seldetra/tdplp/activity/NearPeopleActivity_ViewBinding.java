/*
 * Binds the title views, refresh layout and list of NearPeopleActivity, and forwards taps on the
 * right-hand title text and the back image to ViewClick. It keeps references to both clickable
 * views so that unbind can remove their listeners after clearing the activity's fields. unbind
 * throws if it is called a second time.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NearPeopleActivity_ViewBinding implements Unbinder {
  private NearPeopleActivity target;

  private View tvTitleTightView;

  private View imageBackView;

  @UiThread
  public NearPeopleActivity_ViewBinding(NearPeopleActivity target) {
    // The decor view is the search root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearPeopleActivity_ViewBinding(final NearPeopleActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_tight is both a field and a click target, so it is found once and then cast;
    // binding fails if it is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_title_tight, "field 'tv_title_tight' and method 'ViewClick'");
    target.tv_title_tight = Utils.castView(view, R.id.tv_title_tight, "field 'tv_title_tight'", TextView.class);
    tvTitleTightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout must hold a SmartRefreshLayout under this id, or the type check throws at bind
    // time.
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
  @CallSuper
  public void unbind() {
    NearPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_tight = null;
    target.tvTitle = null;
    target.refresh = null;
    target.recycle = null;

    tvTitleTightView.setOnClickListener(null);
    tvTitleTightView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
