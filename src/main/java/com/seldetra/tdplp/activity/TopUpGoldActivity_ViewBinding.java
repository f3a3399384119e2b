/*
 * Wires TopUpGoldActivity's annotated fields and click handlers to views in its layout, in the
 * style of ButterKnife's binding classes. The constructor looks up each view by id, failing if one
 * is missing, and routes all five clickable views to the activity's ViewClick. The views with
 * listeners are kept in fields so that unbind can later detach their listeners and clear every
 * field it set.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class TopUpGoldActivity_ViewBinding implements Unbinder {
  private TopUpGoldActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View imageBackView;

  private View tvToPayView;

  private View llWechatView;

  private View llAlipayView;

  private View tvGoldDetailView;

  public TopUpGoldActivity_ViewBinding(TopUpGoldActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpGoldActivity_ViewBinding(final TopUpGoldActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a double tap on the pay button
    // does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.image_check_alipay = Utils.findRequiredViewAsType(source, R.id.image_check_alipay, "field 'image_check_alipay'", ImageView.class);
    target.image_check_wechat = Utils.findRequiredViewAsType(source, R.id.image_check_wechat, "field 'image_check_wechat'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'ViewClick'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    tvToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_gold_count = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tv_gold_count'", TextView.class);
    // ll_wechat, ll_alipay and tv_gold_detail have no field in the activity, so only their
    // listeners are set.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'ViewClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'ViewClick'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold_detail, "method 'ViewClick'");
    tvGoldDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpGoldActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.tv_title = null;
    target.view_line = null;
    target.image_check_alipay = null;
    target.image_check_wechat = null;
    target.recycle = null;
    target.tv_to_pay = null;
    target.tv_gold_count = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvGoldDetailView.setOnClickListener(null);
    tvGoldDetailView = null;
  }
}
