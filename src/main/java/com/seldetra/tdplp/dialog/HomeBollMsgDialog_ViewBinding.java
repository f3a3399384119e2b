/*
 * Connects a HomeBollMsgDialog to its layout. Eight typed views are looked up under a root and
 * stored in the dialog's fields, and the close, profile and chat views get debouncing click
 * listeners that forward to ViewClick. The three clicked views are kept here so unbind can remove
 * their listeners. unbind clears target first, so a second call throws.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.utils.RoundImageView;

public class HomeBollMsgDialog_ViewBinding implements Unbinder {
  private HomeBollMsgDialog target;

  private View imageCloseView;

  private View tvZhuyeView;

  private View tvChatView;

  /**
   * Searches from the window's decor view, so the dialog's layout must already be set.
   */
  public HomeBollMsgDialog_ViewBinding(HomeBollMsgDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched view type throws at this point, with the description string in
   * the message.
   */
  public HomeBollMsgDialog_ViewBinding(final HomeBollMsgDialog target, View source) {
    this.target = target;

    View view;
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", RoundImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_aboutmyself = Utils.findRequiredViewAsType(source, R.id.tv_aboutmyself, "field 'tv_aboutmyself'", TextView.class);
    target.tv_regest_day = Utils.findRequiredViewAsType(source, R.id.tv_regest_day, "field 'tv_regest_day'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.image_sex = Utils.findRequiredViewAsType(source, R.id.image_sex, "field 'image_sex'", ImageView.class);
    target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
    // image_close, tv_zhuye and tv_chat have no fields in the dialog. They are found only to
    // attach listeners, and all three share ViewClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuye, "method 'ViewClick'");
    tvZhuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'ViewClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeBollMsgDialog target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_header = null;
    target.tv_nickName = null;
    target.tv_aboutmyself = null;
    target.tv_regest_day = null;
    target.tv_city = null;
    target.tv_start = null;
    target.image_sex = null;
    target.rl_sex = null;

    // Detaching the listeners releases the anonymous listeners, each of which refers to the
    // dialog.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    tvZhuyeView.setOnClickListener(null);
    tvZhuyeView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
