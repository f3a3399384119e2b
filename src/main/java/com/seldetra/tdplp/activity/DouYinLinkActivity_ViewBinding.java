/*
 * Assigns DouYinLinkActivity's six view fields from views found by id, and sets them back to null
 * on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any root it is given. Each lookup is required, so a missing id or a
 * view of the wrong type fails at binding time, naming the field.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class DouYinLinkActivity_ViewBinding implements Unbinder {
  private DouYinLinkActivity target;

  @UiThread
  public DouYinLinkActivity_ViewBinding(DouYinLinkActivity target) {
    // Delegates to the two-argument constructor with the window's root view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouYinLinkActivity_ViewBinding(DouYinLinkActivity target, View source) {
    this.target = target;

    target.editLink = Utils.findRequiredViewAsType(source, R.id.editLink, "field 'editLink'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouYinLinkActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editLink = null;
    target.tv_commit = null;
    target.tvLook = null;
    target.tv_title = null;
    target.tvMsg = null;
    target.image_back = null;
  }
}
