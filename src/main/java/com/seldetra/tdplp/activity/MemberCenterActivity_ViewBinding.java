/*
 * Binds the member-center screen's views into fields of MemberCenterActivity and routes clicks on
 * seven views to its single ViewClick method, which tells them apart by view id. The constructor
 * looks up each id under a root view, stores typed references on the activity, and keeps its own
 * reference to every clickable view. unbind clears both sets, so the two lists must stay in step
 * whenever a field or click target is added or removed. unbind may run only once per instance.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads it to tell whether the bindings are still live.
   */
  private MemberCenterActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other ...View fields below serve the
   * same purpose.
   */
  private View imageBackView;

  private View llWechatView;

  private View llAlipayView;

  private View tvSureView;

  private View tvOtherPayView;

  private View viewBgView;

  private View llAlipayDialogView;

  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing, so
    // a layout change fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    // image_back is both a field and a click target, so the view is looked up once and then cast;
    // castView throws if it is not an ImageView.
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // waiting for its reset on the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.recycle_tq = Utils.findRequiredViewAsType(source, R.id.recycle_tq, "field 'recycle_tq'", RecyclerView.class);
    target.image_check_alipay = Utils.findRequiredViewAsType(source, R.id.image_check_alipay, "field 'image_check_alipay'", ImageView.class);
    target.image_check_wechat = Utils.findRequiredViewAsType(source, R.id.image_check_wechat, "field 'image_check_wechat'", ImageView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", ImageView.class);
    target.tv_sel_price = Utils.findRequiredViewAsType(source, R.id.tv_sel_price, "field 'tv_sel_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_vip_msg = Utils.findRequiredViewAsType(source, R.id.tv_vip_msg, "field 'tv_vip_msg'", TextView.class);
    // Bound as a plain View, so no type check is made for view_line.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.image_isvip = Utils.findRequiredViewAsType(source, R.id.image_isvip, "field 'image_isvip'", ImageView.class);
    target.rl_pay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rl_pay'", RelativeLayout.class);
    // These click targets have no field on the activity; the view is held only here so its
    // listener can be removed later.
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
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_pay, "method 'ViewClick'");
    tvOtherPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'ViewClick'");
    viewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay_dialog, "method 'ViewClick'");
    llAlipayDialogView = view;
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
    MemberCenterActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views after teardown.
    target.image_back = null;
    target.tv_title = null;
    target.recycle = null;
    target.recycle_tq = null;
    target.image_check_alipay = null;
    target.image_check_wechat = null;
    target.image_header = null;
    target.tv_sel_price = null;
    target.tv_name = null;
    target.tv_vip_msg = null;
    target.view_line = null;
    target.image_isvip = null;
    target.rl_pay = null;

    // Removing the listeners stops clicks from reaching the activity through the anonymous
    // listeners that capture it.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvOtherPayView.setOnClickListener(null);
    tvOtherPayView = null;
    viewBgView.setOnClickListener(null);
    viewBgView = null;
    llAlipayDialogView.setOnClickListener(null);
    llAlipayDialogView = null;
  }
}
