/*
 * Connects TcBottleDialog's annotated fields and click method to its views. The constructor looks
 * up each view by id, stores it in the dialog's field and attaches a listener on the four
 * clickable views that routes to ViewClick. unbind later clears every field and listener. Binding
 * must run after the dialog's content is in place, and unbind may run only once.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class TcBottleDialog_ViewBinding implements Unbinder {
  private TcBottleDialog target;

  /**
   * These four views are kept so unbind can remove their listeners; the non-clickable views need
   * only their field cleared.
   */
  private View tvRengView;
  private View tvThrowView;
  private View imageCloseView;
  private View tvReportView;

  public TcBottleDialog_ViewBinding(TcBottleDialog target) {
    // Uses the dialog window's decor view as the search root, so the layout must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TcBottleDialog_ViewBinding(final TcBottleDialog target, View view) {
    this.target = target;

    View view1;
    // A missing id or a view of the wrong class throws here, so the layout must contain every
    // bound view, including those hidden in the current mode.
    target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_reng_center = Utils.findRequiredViewAsType(view, R.id.rl_reng_center, "field 'rl_reng_center'", RelativeLayout.class);
    target.rl_lao_center = Utils.findRequiredViewAsType(view, R.id.rl_lao_center, "field 'rl_lao_center'", RelativeLayout.class);
    target.ll_reng_btm = Utils.findRequiredViewAsType(view, R.id.ll_reng_btm, "field 'll_reng_btm'", LinearLayout.class);
    // Looked up once and then cast, so the same view object serves both as the field and as the
    // click source.
    view1 = Utils.findRequiredView(view, R.id.tv_reng, "field 'tv_reng' and method 'ViewClick'");
    target.tv_reng = Utils.castView(view1, R.id.tv_reng, "field 'tv_reng'", TextView.class);
    tvRengView = view1;
    // The debouncing listener drops rapid repeat taps, which keeps one tap from firing two network
    // requests through ViewClick.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_throw, "field 'tv_throw' and method 'ViewClick'");
    target.tv_throw = Utils.castView(view1, R.id.tv_throw, "field 'tv_throw'", TextView.class);
    tvThrowView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(view, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_lao_msg = Utils.findRequiredViewAsType(view, R.id.tv_lao_msg, "field 'tv_lao_msg'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image_header = Utils.findRequiredViewAsType(view, R.id.image_header, "field 'image_header'", ImageView.class);
    view1 = Utils.findRequiredView(view, R.id.image_close, "field 'image_close' and method 'ViewClick'");
    target.image_close = Utils.castView(view1, R.id.image_close, "field 'image_close'", ImageView.class);
    imageCloseView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_report, "field 'tv_report' and method 'ViewClick'");
    target.tv_report = Utils.castView(view1, R.id.tv_report, "field 'tv_report'", TextView.class);
    tvReportView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TcBottleDialog target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_reng_center = null;
    target.rl_lao_center = null;
    target.ll_reng_btm = null;
    target.tv_reng = null;
    target.tv_throw = null;
    target.tv_city = null;
    target.et_content = null;
    target.tv_lao_msg = null;
    target.tv_name = null;
    target.image_header = null;
    target.image_close = null;
    target.tv_report = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    tvRengView.setOnClickListener(null);
    tvRengView = null;
    tvThrowView.setOnClickListener(null);
    tvThrowView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}
