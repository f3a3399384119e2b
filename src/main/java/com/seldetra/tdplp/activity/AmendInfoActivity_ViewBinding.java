/*
 * Binds AmendInfoActivity's annotated fields to views looked up in a root view, and routes clicks
 * on five views to ViewClick. The views that get a listener are kept in fields so that unbind can
 * detach them later. unbind clears every bound field and listener, and a second call throws.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class AmendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private AmendInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View tvEmotionView;
  private View tvOtherPeopleView;
  private View imageBackView;
  private View llChooseBirthdayView;
  private View tvSaveView;

  public AmendInfoActivity_ViewBinding(AmendInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AmendInfoActivity_ViewBinding(final AmendInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted description becomes
    // part of the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_xz = Utils.findRequiredViewAsType(source, R.id.tv_xz, "field 'tv_xz'", TextView.class);
    target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
    target.tv_boy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // tv_emotion is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_emotion, "field 'tv_emotion' and method 'ViewClick'");
    target.tv_emotion = Utils.castView(view, R.id.tv_emotion, "field 'tv_emotion'", TextView.class);
    tvEmotionView = view;
    // The debouncing listener drops a click that follows another one too closely, so one tap can't
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.et_about_me = Utils.findRequiredViewAsType(source, R.id.et_about_me, "field 'et_about_me'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_other_people, "field 'tv_other_people' and method 'ViewClick'");
    target.tv_other_people = Utils.castView(view, R.id.tv_other_people, "field 'tv_other_people'", TextView.class);
    tvOtherPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // image_back, ll_choose_birthday and tv_save have no field; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_birthday, "method 'ViewClick'");
    llChooseBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'ViewClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmendInfoActivity target = this.target;
    // Throws on a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_birthday = null;
    target.tv_xz = null;
    target.tv_girl = null;
    target.tv_boy = null;
    target.tv_city = null;
    target.tv_emotion = null;
    target.et_about_me = null;
    target.tv_other_people = null;

    // Removing the listeners stops these views from still referring to the activity through the
    // anonymous listeners.
    tvEmotionView.setOnClickListener(null);
    tvEmotionView = null;
    tvOtherPeopleView.setOnClickListener(null);
    tvOtherPeopleView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    llChooseBirthdayView.setOnClickListener(null);
    llChooseBirthdayView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
