/*
 * Connects DrawSuccessDialog's annotated fields and its click handler to views in the dialog's
 * layout, and undoes this on unbind. The one-argument constructor searches the dialog window's
 * decor view. The two-argument constructor does the lookups and routes clicks on close, tv_reng
 * and throw through debouncing listeners to ViewClick. The three clickable views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.CircleTextProgressbar;

public class DrawSuccessDialog_ViewBinding implements Unbinder {
  private DrawSuccessDialog target;

  private View view7f09020f;

  private View view7f0905c8;

  private View view7f0905dd;

  public DrawSuccessDialog_ViewBinding(DrawSuccessDialog target) {
    // The lookups only find views already placed in the window, so the dialog's content must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DrawSuccessDialog_ViewBinding(final DrawSuccessDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleTextProgressbar.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
    target.tv_dis_type = Utils.findRequiredViewAsType(source, R.id.tv_dis_type, "field 'tv_dis_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
    view7f09020f = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot call ViewClick
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reng, "method 'ViewClick'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_throw, "method 'ViewClick'");
    view7f0905dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawSuccessDialog target = this.target;
    // A second unbind throws here instead of failing later on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the dialog and its views.
    target.circle_progress = null;
    target.image_type = null;
    target.tv_title_type = null;
    target.tv_dis_type = null;

    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
    view7f0905dd.setOnClickListener(null);
    view7f0905dd = null;
  }
}
