/*
 * Binds AboutUsActivity's views. The constructor finds its two TextViews by id and puts click
 * listeners on four views that all call target.ViewClick, and unbind reverses every step. The
 * activity's own ViewClick tells the clicks apart by view id.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as cleared.
   */
  private AboutUsActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View imageBackView;

  private View rlAgreementView;

  private View rlPrivacyPolicyView;

  private View rlFeedbackView;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // Searches the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    // DebouncingOnClickListener ignores clicks on any view until a task it posts to the main
    // thread has run, so a fast double tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'ViewClick'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'ViewClick'");
    rlPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'ViewClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners leaves nothing here that holds the activity or its views.
    target.tvTitle = null;
    target.tv_version = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    rlPrivacyPolicyView.setOnClickListener(null);
    rlPrivacyPolicyView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
