/*
 * Binds the views of MineFragment's layout into its fields and routes taps on four of them to
 * MineFragment.ViewClick through debouncing listeners. The constructor does all the lookups and
 * listener setup, and unbind undoes both. unbind may be called only once.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.google.android.material.tabs.TabLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * References to the clickable views are kept only so that unbind can detach their listeners.
   */
  private View tvNameView;

  private View imageOpenVipView;

  private View tvTopUpGoldView;

  private View imageSetView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout change fails here at binding rather than later.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", ImageView.class);
    // tv_name is both a field and a click target, so it is looked up once as a plain view and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'ViewClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClick(clickedView);
      }
    });
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_open_vip, "method 'ViewClick'");
    imageOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up_gold, "method 'ViewClick'");
    tvTopUpGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_set, "method 'ViewClick'");
    imageSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.image_header = null;
    target.tv_name = null;
    target.tv_vip_time = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // fragment reachable.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imageOpenVipView.setOnClickListener(null);
    imageOpenVipView = null;
    tvTopUpGoldView.setOnClickListener(null);
    tvTopUpGoldView = null;
    imageSetView.setOnClickListener(null);
    imageSetView = null;
  }
}
