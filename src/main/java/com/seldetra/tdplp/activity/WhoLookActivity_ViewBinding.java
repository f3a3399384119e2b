/*
 * Connects WhoLookActivity's five annotated fields to their views by id, failing if any one is
 * missing. No click listeners are set, so unbind only has to clear the fields and the stored
 * target.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.google.android.material.tabs.TabLayout;

public class WhoLookActivity_ViewBinding implements Unbinder {
  private WhoLookActivity target;

  public WhoLookActivity_ViewBinding(WhoLookActivity target) {
    // Uses the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WhoLookActivity_ViewBinding(WhoLookActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    WhoLookActivity target = this.target;
    // A second unbind call fails here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.view_line = null;
    target.image_back = null;
  }
}
