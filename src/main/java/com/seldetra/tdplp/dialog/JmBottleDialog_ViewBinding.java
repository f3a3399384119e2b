/*
 * Binds JmBottleDialog's annotated view fields and its click method by looking up each id in the
 * dialog's view tree, and undoes this in unbind. The constructor assigns every field and wires
 * five click listeners that all call ViewClick, keeping each clickable view so unbind can later
 * clear its listener. unbind nulls the fields and may run only once.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.utils.RoundImageView;

public class JmBottleDialog_ViewBinding implements Unbinder {
  private JmBottleDialog target;

  /**
   * Clickable views are kept in these fields only so unbind can detach their listeners;
   * tv_look_other has no field on the dialog, so view7f0905a2 is its only reference here.
   */
  private View view7f0905c8;

  private View view7f0905dd;

  private View view7f09020f;

  private View view7f0905ca;

  private View view7f0905a2;

  /**
   * Uses the window's decor view as the search root, so the dialog's content view must already be
   * set; otherwise the required lookups below throw.
   */
  public JmBottleDialog_ViewBinding(JmBottleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public JmBottleDialog_ViewBinding(final JmBottleDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type, so a layout that lacks one of these views fails here rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_reng_center = Utils.findRequiredViewAsType(source, R.id.ll_reng_center, "field 'll_reng_center'", RelativeLayout.class);
    target.ll_lao_center = Utils.findRequiredViewAsType(source, R.id.ll_lao_center, "field 'll_lao_center'", LinearLayout.class);
    target.ll_reng_btm = Utils.findRequiredViewAsType(source, R.id.ll_reng_btm, "field 'll_reng_btm'", LinearLayout.class);
    // One lookup serves both the field assignment, through castView, and the click listener
    // attached below.
    view = Utils.findRequiredView(source, R.id.tv_reng, "field 'tv_reng' and method 'ViewClick'");
    target.tv_reng = Utils.castView(view, R.id.tv_reng, "field 'tv_reng'", TextView.class);
    view7f0905c8 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still pending, so a
    // quick double tap calls ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_throw, "field 'tv_throw' and method 'ViewClick'");
    target.tv_throw = Utils.castView(view, R.id.tv_throw, "field 'tv_throw'", TextView.class);
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "field 'image_close' and method 'ViewClick'");
    target.image_close = Utils.castView(view, R.id.image_close, "field 'image_close'", ImageView.class);
    view7f09020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'ViewClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    view7f0905ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // tv_look_other is bound only for the click method; no dialog field receives it.
    view = Utils.findRequiredView(source, R.id.tv_look_other, "method 'ViewClick'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JmBottleDialog target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_reng_center = null;
    target.ll_lao_center = null;
    target.ll_reng_btm = null;
    target.tv_reng = null;
    target.tv_throw = null;
    target.tv_content = null;
    target.et_content = null;
    target.tv_name = null;
    target.image_header = null;
    target.image_close = null;
    target.tv_report = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the dialog.
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f0905ca.setOnClickListener(null);
    view7f0905ca = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
  }
}
