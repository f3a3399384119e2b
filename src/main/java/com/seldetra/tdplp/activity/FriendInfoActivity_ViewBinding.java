/*
 * Binds nine views of a FriendInfoActivity to its fields by id and sets them back to null on
 * unbind, registering no click listeners. Construct it once the activity's layout is inflated, and
 * call unbind exactly once.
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
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds FriendInfoActivity's list, title bar, refresh layout and bottom buttons; the activity
 * sets its click listeners itself, so nothing is routed here.
 */
public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private FriendInfoActivity target;

  /**
   * Looks views up from the window's decor view, so the content view must already be set; a
   * missing required view makes the lookup throw.
   */
  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target, View source) {
    this.target = target;

    target.recycle_topic = Utils.findRequiredViewAsType(source, R.id.recycle_topic, "field 'recycle_topic'", RecyclerView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // view_line is bound as a plain View, so no type check or cast is done for it.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_send_msg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tv_send_msg'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tv_gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'tv_gz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoActivity target = this.target;
    // unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later unbind call throw.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recycle_topic = null;
    target.imageBack = null;
    target.image_right = null;
    target.rl_title = null;
    target.tv_left = null;
    target.view_line = null;
    target.tv_send_msg = null;
    target.refresh = null;
    target.tv_gz = null;
  }
}
