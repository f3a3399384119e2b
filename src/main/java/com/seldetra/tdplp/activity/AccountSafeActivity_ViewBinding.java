/*
 * Binds AccountSafeActivity. tvTitle is looked up by id, and two views get listeners that call
 * target.ViewClick. unbind clears the field, removes the listeners and drops every reference.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View imageBackView;

  private View rlCancellationView;

  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // The decor view holds the whole window, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when R.id.tv_title is absent or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    // The debouncing listener drops clicks that arrive before its posted main-thread task has
    // re-enabled clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation, "method 'ViewClick'");
    rlCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    rlCancellationView.setOnClickListener(null);
    rlCancellationView = null;
  }
}
