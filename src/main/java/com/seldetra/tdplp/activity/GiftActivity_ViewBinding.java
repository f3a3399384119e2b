/*
 * Binds GiftActivity's title label, withdraw button, gold count, tab bar and pager from its
 * layout, and sends clicks on the title label, withdraw button and back button to ViewClick. The
 * clickable views are kept so unbind can remove their listeners. unbind clears the activity's
 * fields and may run only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.google.android.material.tabs.TabLayout;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  private View tvTitleTightView;

  private View tvTixianView;

  private View imageBackView;

  public GiftActivity_ViewBinding(GiftActivity target) {
    // Searches the whole window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // tv_title_tight is both a field and a click source, so it is found once, cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_title_tight, "field 'tv_title_tight' and method 'ViewClick'");
    target.tv_title_tight = Utils.castView(view, R.id.tv_title_tight, "field 'tv_title_tight'", TextView.class);
    tvTitleTightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'ViewClick'");
    target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_gold_count = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tv_gold_count'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back button has no activity field and is bound only for its click.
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
    GiftActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_tight = null;
    target.tv_tixian = null;
    target.tv_gold_count = null;
    target.tablayout = null;
    target.viewpager = null;

    // Detaching the listeners stops these views from calling into the activity after unbind.
    tvTitleTightView.setOnClickListener(null);
    tvTitleTightView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
