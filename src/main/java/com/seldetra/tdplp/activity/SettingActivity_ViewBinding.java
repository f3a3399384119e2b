/*
 * Binds SettingActivity's views: it looks up the title, avatar and chat-set views by id in a root
 * view and stores them in the activity's fields. Each of the twelve clickable ids gets a debounced
 * listener that forwards the clicked view to target.ViewClick, and each such view is kept in a
 * field here so unbind can detach its listener later. The views must already be in the layout when
 * a constructor runs, since a required lookup fails on a missing id. unbind works once: it clears
 * the activity's fields and every listener, and a second call throws.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  private SettingActivity target;

  private View imageHeaderView;

  private View chatSetView;

  private View logoutView;

  private View backView;

  private View safeView;

  private View privacyView;

  private View noticeView;

  private View blackView;

  private View aboutView;

  private View userInfoView;

  private View chatBubblesView;

  private View inviteFriendView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The title only needs a field, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // image_header is both a field and a click target, so the same view is cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.image_header, "field 'image_header' and method 'ViewClick'");
    target.image_header = Utils.castView(view, R.id.image_header, "field 'image_header'", ImageView.class);
    imageHeaderView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so one
    // fast double tap cannot, for example, open two avatar dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_set, "field 'rl_chat_set' and method 'ViewClick'");
    target.rl_chat_set = Utils.castView(view, R.id.rl_chat_set, "field 'rl_chat_set'", RelativeLayout.class);
    chatSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // From here on the ids are click-only: the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'ViewClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_safe, "method 'ViewClick'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'ViewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'ViewClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_black, "method 'ViewClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'ViewClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'ViewClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_bubbles, "method 'ViewClick'");
    chatBubblesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // rlInviteFriend is the twelfth bound id, matching the last entry of ViewClick's @OnClick
    // list.
    view = Utils.findRequiredView(source, R.id.rlInviteFriend, "method 'ViewClick'");
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before anything else, so any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views.
    target.tvTitle = null;
    target.image_header = null;
    target.rl_chat_set = null;

    // Each listener holds target, so it is removed before its view reference is dropped.
    imageHeaderView.setOnClickListener(null);
    imageHeaderView = null;
    chatSetView.setOnClickListener(null);
    chatSetView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    chatBubblesView.setOnClickListener(null);
    chatBubblesView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
  }
}
