/*
 * Wires WithdrawActivity's view fields and click handling to a layout tree. The constructor looks
 * up six views by id and stores them in the activity's fields, then attaches debounced listeners
 * to three clickable views that all forward to the activity's ViewClick. The clickable views are
 * also kept in this object's own fields so unbind can detach their listeners later. Construction
 * must come before any use of the activity's bound fields, and unbind may run only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.utils.RoundImageView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View imageBackView;

  private View rlWechatView;

  private View tvHistoryView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view is not of the given class, and the
    // description string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_edit = Utils.findRequiredViewAsType(source, R.id.tv_price_edit, "field 'tv_price_edit'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", RoundImageView.class);
    // These three views have no field on the activity; only their listener matters, so the view is
    // kept here just so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'ViewClick'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'ViewClick'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Clearing target first makes a second call fail fast with this exception instead of nulling
    // already-null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_price = null;
    target.tv_price_edit = null;
    target.tv_name = null;
    target.tvMsg = null;
    target.image_header = null;

    // Removing listeners drops the anonymous classes' references to the activity, which they
    // captured through the final target parameter.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
