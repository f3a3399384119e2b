/*
 * Binds FilterDialog's four text views and sends clicks on the three option views through
 * debouncing listeners to ViewClick. tv_sure gets no listener here, because FilterDialog sets that
 * one itself in initListener. unbind clears the fields and detaches the three listeners.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  private View view7f09055a;

  private View view7f090587;

  private View view7f09054d;

  public FilterDialog_ViewBinding(FilterDialog target) {
    // Searches the dialog window's decor view, which must already hold the dialog_filter content.
    this(target, target.getWindow().getDecorView());
  }

  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // Each option view is looked up once and serves as both the field and the click source;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_boy, "field 'tv_boy' and method 'ViewClick'");
    target.tv_boy = Utils.castView(view, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_girl, "field 'tv_girl' and method 'ViewClick'");
    target.tv_girl = Utils.castView(view, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    view7f090587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'ViewClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Bound as a field only, with no click routing.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_boy = null;
    target.tv_girl = null;
    target.tv_all = null;
    target.tv_sure = null;

    // Only the three option views got listeners here, so only those are cleared; tv_sure keeps the
    // listener set by FilterDialog.
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
  }
}
