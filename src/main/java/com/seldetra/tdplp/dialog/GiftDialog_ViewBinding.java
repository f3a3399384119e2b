/*
 * Wires a GiftDialog to its layout. The constructor looks up each required view under a root view,
 * stores typed references in the dialog's fields, and routes clicks from seven views to the
 * dialog's ViewClick method through debouncing listeners. The seven clicked views are also kept in
 * this object's own fields so that unbind can detach their listeners. Binding happens once, in the
 * constructor, and unbind reverses it once; a second unbind call throws.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.utils.RoundImageView;

import com.seldetra.tdplp.R;
import com.youth.banner.Banner;

public class GiftDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private GiftDialog target;

  /**
   * Clicked views are held here because four of them (tv_send, tv_to_cz, llWeChat, llAli) have no
   * field in the dialog, and unbind needs every one to clear its listener.
   */
  private View tvGiftView;

  private View tvVipView;

  private View tvShView;

  private View tvSendView;

  private View tvToCzView;

  private View llWeChatView;

  private View llAliView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be in place; otherwise the first required lookup fails.
   */
  public GiftDialog_ViewBinding(GiftDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw IllegalStateException with the description string in
   * the message, and a view of another type makes castView or findRequiredViewAsType throw. A
   * layout change that drops or retypes a view therefore fails here, at bind time.
   */
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tv_gift' and method 'ViewClick'");
    target.tv_gift = Utils.castView(view, R.id.tv_gift, "field 'tv_gift'", TextView.class);
    tvGiftView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding. Every click in
    // this binding reaches the same ViewClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_gold_count = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tv_gold_count'", TextView.class);
    target.tv_gift_indicator = Utils.findRequiredView(source, R.id.tv_gift_indicator, "field 'tv_gift_indicator'");
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'ViewClick'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "field 'tv_sh' and method 'ViewClick'");
    target.tv_sh = Utils.castView(view, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    tvShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.view_indicator_vip = Utils.findRequiredView(source, R.id.view_indicator_vip, "field 'view_indicator_vip'");
    target.view_indicator_sh = Utils.findRequiredView(source, R.id.view_indicator_sh, "field 'view_indicator_sh'");
    target.banner_gift = Utils.findRequiredViewAsType(source, R.id.banner_gift, "field 'banner_gift'", Banner.class);
    target.banner_sh = Utils.findRequiredViewAsType(source, R.id.banner_sh, "field 'banner_sh'", Banner.class);
    target.recycleVip = Utils.findRequiredViewAsType(source, R.id.recycleVip, "field 'recycleVip'", RecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.llPay, "field 'llPay'", LinearLayout.class);
    target.llDefendMsg = Utils.findRequiredViewAsType(source, R.id.llDefendMsg, "field 'llDefendMsg'", LinearLayout.class);
    target.imageWechat = Utils.findRequiredViewAsType(source, R.id.imageWechat, "field 'imageWechat'", ImageView.class);
    target.imageAli = Utils.findRequiredViewAsType(source, R.id.imageAli, "field 'imageAli'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTopRemark = Utils.findRequiredViewAsType(source, R.id.tvTopRemark, "field 'tvTopRemark'", TextView.class);
    target.imageShBg = Utils.findRequiredViewAsType(source, R.id.imageShBg, "field 'imageShBg'", ImageView.class);
    target.imageHeaderTop = Utils.findRequiredViewAsType(source, R.id.imageHeaderTop, "field 'imageHeaderTop'", RoundImageView.class);
    // From here on, views are bound for clicks only. The dialog holds no field for them, so only
    // this object keeps a reference.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'ViewClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_cz, "method 'ViewClick'");
    tvToCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChat, "method 'ViewClick'");
    llWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAli, "method 'ViewClick'");
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftDialog target = this.target;
    // Clearing target before anything else makes a second call fail at this check instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, dialog code that reads these fields sees null.
    target.tv_gift = null;
    target.tv_gold_count = null;
    target.tv_gift_indicator = null;
    target.tv_vip = null;
    target.tv_sh = null;
    target.view_indicator_vip = null;
    target.view_indicator_sh = null;
    target.banner_gift = null;
    target.banner_sh = null;
    target.recycleVip = null;
    target.llPay = null;
    target.llDefendMsg = null;
    target.imageWechat = null;
    target.imageAli = null;
    target.tvTopTitle = null;
    target.tvTopRemark = null;
    target.imageShBg = null;
    target.imageHeaderTop = null;

    // Removing each listener cuts the link from the view to its anonymous listener, which holds
    // the dialog.
    tvGiftView.setOnClickListener(null);
    tvGiftView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvShView.setOnClickListener(null);
    tvShView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvToCzView.setOnClickListener(null);
    tvToCzView = null;
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
  }
}
