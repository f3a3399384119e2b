/*
 * Assigns CommentTopicActivity's four view fields from views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any root it is given. Each lookup is required, so a missing id or a
 * wrong view type fails at binding time, with the field name in the message.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentTopicActivity_ViewBinding implements Unbinder {
  private CommentTopicActivity target;

  @UiThread
  public CommentTopicActivity_ViewBinding(CommentTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentTopicActivity_ViewBinding(CommentTopicActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTopicActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imageBack = null;
    target.recycle = null;
    target.refresh = null;
  }
}
