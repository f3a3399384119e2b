/*
 * Binds FeedbackActivity. The constructor fills six view fields and attaches click listeners to
 * three views, each forwarding to target.ViewClick, and unbind clears them again.
 * R.id.image_choose is both a field and a click target, while the back arrow and commit button are
 * click targets only. Every lookup is required, so a layout missing any of these ids fails at
 * binding time.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View imageChooseView;

  private View imageBackView;

  private View tvCommitView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View for the listener, then cast to ImageView for the field;
    // castView throws if it is some other type.
    view = Utils.findRequiredView(source, R.id.image_choose, "field 'image_choose' and method 'ViewClick'");
    target.image_choose = Utils.castView(view, R.id.image_choose, "field 'image_choose'", ImageView.class);
    // The same view is kept separately so that unbind can remove its listener after the field is
    // nulled.
    imageChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rg_type must be a RadioGroup and the three inputs must be EditTexts; a type mismatch in the
    // layout throws here.
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.et_feed = Utils.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_phone_model = Utils.findRequiredViewAsType(source, R.id.et_phone_model, "field 'et_phone_model'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The commit button calls the same ViewClick as the other two targets.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'ViewClick'");
    tvCommitView = view;
    // Debouncing means a quick double tap on commit reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this point, a repeat unbind throws IllegalStateException.
    this.target = null;

    // All six fields are set to null, so the activity must not use them after unbind.
    target.image_choose = null;
    target.tvTitle = null;
    target.rg_type = null;
    target.et_feed = null;
    target.et_phone = null;
    target.et_phone_model = null;

    // Listeners are removed before the stored views are dropped.
    imageChooseView.setOnClickListener(null);
    imageChooseView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
