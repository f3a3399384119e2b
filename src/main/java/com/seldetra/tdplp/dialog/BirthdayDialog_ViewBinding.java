/*
 * Connects a BirthdayDialog to its layout. It fills the dataPicker and tv_age_sign fields and
 * routes clicks on tv_sure and tv_cancel into the dialog's ViewClick. The two click views are kept
 * in fields so that unbind can detach their listeners. unbind clears every reference and throws if
 * it is called a second time.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class BirthdayDialog_ViewBinding implements Unbinder {
  private BirthdayDialog target;

  private View tvSureView;
  private View tvCancelView;

  public BirthdayDialog_ViewBinding(BirthdayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayDialog_ViewBinding(final BirthdayDialog target, View source) {
    this.target = target;

    target.dataPicker = Utils.findRequiredViewAsType(source, R.id.dataPicker, "field 'dataPicker'", DateWheelLayout.class);
    target.tv_age_sign = Utils.findRequiredViewAsType(source, R.id.tv_age_sign, "field 'tv_age_sign'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
    tvSureView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to ViewClick, so
    // a quick double tap on confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ViewClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BirthdayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataPicker = null;
    target.tv_age_sign = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the dialog after unbind.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
