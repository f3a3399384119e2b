/*
 * Binds SendDramaActivity's thirteen view fields from the layout and sends taps on image_back,
 * tvSelType and tvSend to the activity's ViewClick, which branches by view id. image_back and
 * tvSelType are both fields and click sources; tvSend only takes clicks. The click views are kept
 * in this object so unbind can detach them after nulling the activity's fields. unbind may be
 * called once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class SendDramaActivity_ViewBinding implements Unbinder {
  private SendDramaActivity target;

  private View imageBackView;

  private View tvSelTypeView;

  private View tvSendView;

  public SendDramaActivity_ViewBinding(SendDramaActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SendDramaActivity_ViewBinding(final SendDramaActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A layout missing any of these ids throws, with the
    // description naming the field or method, so llChoose and llZdy must both exist even though
    // the activity shows only one of them.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'image_back' and method 'ViewClick'");
    target.image_back = Utils.castView(view, R.id.image_back, "field 'image_back'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts, so a quick double tap within that window reaches ViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    target.llZdy = Utils.findRequiredViewAsType(source, R.id.llZdy, "field 'llZdy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelType, "field 'tvSelType' and method 'ViewClick'");
    target.tvSelType = Utils.castView(view, R.id.tvSelType, "field 'tvSelType'", TextView.class);
    tvSelTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
    target.etZxRw = Utils.findRequiredViewAsType(source, R.id.etZxRw, "field 'etZxRw'", EditText.class);
    target.tvDramaMsg = Utils.findRequiredViewAsType(source, R.id.tvDramaMsg, "field 'tvDramaMsg'", TextView.class);
    target.tvMQ = Utils.findRequiredViewAsType(source, R.id.tvMQ, "field 'tvMQ'", TextView.class);
    target.tvDramaType = Utils.findRequiredViewAsType(source, R.id.tvDramaType, "field 'tvDramaType'", TextView.class);
    target.tvDramaTime = Utils.findRequiredViewAsType(source, R.id.tvDramaTime, "field 'tvDramaTime'", TextView.class);
    target.tvHowGold = Utils.findRequiredViewAsType(source, R.id.tvHowGold, "field 'tvHowGold'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    // tvSend has no field in the activity, so only this object keeps the view, for unbind.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'ViewClick'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendDramaActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.tv_title = null;
    target.llChoose = null;
    target.llZdy = null;
    target.tvSelType = null;
    target.etMsg = null;
    target.etZxRw = null;
    target.tvDramaMsg = null;
    target.tvMQ = null;
    target.tvDramaType = null;
    target.tvDramaTime = null;
    target.tvHowGold = null;
    target.tvTips = null;

    // Each saved view's listener is removed before the reference is dropped, so the views stop
    // holding listeners that capture the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvSelTypeView.setOnClickListener(null);
    tvSelTypeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
