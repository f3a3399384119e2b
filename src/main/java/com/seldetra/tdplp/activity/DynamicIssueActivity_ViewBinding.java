/*
 * Connects DynamicIssueActivity's view fields and click handler to the inflated layout. The
 * constructor finds each view by id, assigns it to the activity, and routes clicks on the back
 * button, the visible-range row and the send button to ViewClick through debouncing listeners.
 * unbind reverses all of this and may be called only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class DynamicIssueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DynamicIssueActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0901fa;

  private View view7f090428;

  private View view7f0905d1;

  public DynamicIssueActivity_ViewBinding(DynamicIssueActivity target) {
    // With no root given, the window's decor view is searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicIssueActivity_ViewBinding(final DynamicIssueActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // image_back is both a bound field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_where = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tv_where'", TextView.class);
    target.tv_visible_range = Utils.findRequiredViewAsType(source, R.id.tv_visible_range, "field 'tv_visible_range'", TextView.class);
    target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
    target.recycle_topics = Utils.findRequiredViewAsType(source, R.id.recycle_topics, "field 'recycle_topics'", RecyclerView.class);
    target.edit_msg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'edit_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_visible_range, "method 'ViewClick'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'ViewClick'");
    view7f0905d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicIssueActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_back = null;
    target.tv_where = null;
    target.tv_visible_range = null;
    target.recycle_image = null;
    target.recycle_topics = null;
    target.edit_msg = null;

    // Listeners are removed so the views no longer hold the activity through their anonymous
    // listeners.
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0905d1.setOnClickListener(null);
    view7f0905d1 = null;
  }
}
