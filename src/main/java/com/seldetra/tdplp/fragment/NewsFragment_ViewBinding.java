/*
 * Binds NewsFragment's ten view fields by id and sends clicks on the three tab labels and the
 * clear label to ViewClick through debounced listeners. The four clickable views are also kept
 * here so that unbind can detach their listeners. unbind nulls every field and listener, and it
 * throws if called a second time.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View tvTabChatView;
  private View tvTabNoticeView;
  private View tvTabSystemView;
  private View tvClearView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener; castView checks the type and throws
    // if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_chat, "field 'tv_tab_chat' and method 'ViewClick'");
    target.tv_tab_chat = Utils.castView(view, R.id.tv_tab_chat, "field 'tv_tab_chat'", TextView.class);
    tvTabChatView = view;
    // ViewClick switches on the view id, so all four listeners can share the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_notice, "field 'tv_tab_notice' and method 'ViewClick'");
    target.tv_tab_notice = Utils.castView(view, R.id.tv_tab_notice, "field 'tv_tab_notice'", TextView.class);
    tvTabNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_system, "field 'tv_tab_system' and method 'ViewClick'");
    target.tv_tab_system = Utils.castView(view, R.id.tv_tab_system, "field 'tv_tab_system'", TextView.class);
    tvTabSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'ViewClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Stored as plain Views, because selTab only toggles their visibility.
    target.view_tab_chat = Utils.findRequiredView(source, R.id.view_tab_chat, "field 'view_tab_chat'");
    target.view_tab_notice = Utils.findRequiredView(source, R.id.view_tab_notice, "field 'view_tab_notice'");
    target.view_tab_system = Utils.findRequiredView(source, R.id.view_tab_system, "field 'view_tab_system'");
    // Not clickable; NewsFragment sets its text and visibility only through setUnreadCount.
    target.tv_notice_unread = Utils.findRequiredViewAsType(source, R.id.tv_notice_unread, "field 'tv_notice_unread'", TextView.class);
    target.recycle_chat = Utils.findRequiredViewAsType(source, R.id.recycle_chat, "field 'recycle_chat'", RecyclerView.class);
    target.fl_notice = Utils.findRequiredViewAsType(source, R.id.fl_notice, "field 'fl_notice'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets NewsFragment code that checks them, such as the unread-count
    // response, see that the view is gone.
    target.tv_tab_chat = null;
    target.tv_tab_notice = null;
    target.tv_tab_system = null;
    target.tv_clear = null;
    target.view_tab_chat = null;
    target.view_tab_notice = null;
    target.view_tab_system = null;
    target.tv_notice_unread = null;
    target.recycle_chat = null;
    target.fl_notice = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    tvTabChatView.setOnClickListener(null);
    tvTabChatView = null;
    tvTabNoticeView.setOnClickListener(null);
    tvTabNoticeView = null;
    tvTabSystemView.setOnClickListener(null);
    tvTabSystemView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
