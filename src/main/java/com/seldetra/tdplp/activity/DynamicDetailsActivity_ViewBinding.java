/*
 * Binds DynamicDetailsActivity's title, refresh layout, comment list, comment input and header
 * image by id into the activity's fields. It also sends clicks on the right image, the back button
 * and tv_say_one to the activity's single ViewClick method. The click views are stored so that
 * unbind can detach their listeners, and unbind nulls every bound field and may run only once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  private View image_rightClickView;

  private View imageBackClickView;

  private View tvSayOneClickView;

  /**
   * This constructor searches from the window's decor view, so the activity's layout must already
   * be set.
   */
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // image_right is both a field and a click target, so the view is looked up once, then cast for
    // the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.image_right, "field 'image_right' and method 'ViewClick'");
    // castView throws if the view found under image_right is not an ImageView, and the message
    // names the field.
    target.image_right = Utils.castView(view, R.id.image_right, "field 'image_right'", ImageView.class);
    image_rightClickView = view;
    // The listener is debounced, so quick repeated taps on the right image call ViewClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // These views are bound only as fields and get no click handling here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle_comment = Utils.findRequiredViewAsType(source, R.id.recycle_comment, "field 'recycle_comment'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.image_my_header = Utils.findRequiredViewAsType(source, R.id.image_my_header, "field 'image_my_header'", ImageView.class);
    // The back and tv_say_one views get click listeners but are not stored in any activity field,
    // so ViewClick must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_say_one, "method 'ViewClick'");
    tvSayOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // Throws on a second unbind, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_right = null;
    target.refresh = null;
    target.recycle_comment = null;
    target.et_comment = null;
    target.image_my_header = null;

    // Removing each listener before dropping the reference means none of the views still calls
    // into the activity after unbinding.
    image_rightClickView.setOnClickListener(null);
    image_rightClickView = null;
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    tvSayOneClickView.setOnClickListener(null);
    tvSayOneClickView = null;
  }
}
