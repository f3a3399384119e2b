/*
 * Wires a NoticeSettingActivity to its layout. The constructor looks up each required view by id,
 * stores typed references in the activity's fields, and routes taps from five views to the
 * activity's single ViewClick handler, which tells them apart by view id. Views that only take
 * clicks are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind can run once; after it the activity's view fields are null and all five listeners are
 * removed.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private NoticeSettingActivity target;

  private View imageNewsNoticeView;

  private View imageVoiceView;

  private View imageVibrateView;

  private View imageBackView;

  private View rlXtView;

  /**
   * Searches from the window's decor view, so the content view must already be set when this runs,
   * otherwise the required lookups fail.
   */
  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeSettingActivity_ViewBinding(final NoticeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is used only in the exception thrown when the id is missing from the
    // layout, naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.image_news_notice, "field 'image_news_notice' and method 'ViewClick'");
    target.image_news_notice = Utils.castView(view, R.id.image_news_notice, "field 'image_news_notice'", ImageView.class);
    imageNewsNoticeView = view;
    // The debouncing listener ignores further taps on any debounced view until the main thread
    // runs the re-enable it posts after a tap, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_voice, "field 'image_voice' and method 'ViewClick'");
    target.image_voice = Utils.castView(view, R.id.image_voice, "field 'image_voice'", ImageView.class);
    imageVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_vibrate, "field 'image_vibrate' and method 'ViewClick'");
    target.image_vibrate = Utils.castView(view, R.id.image_vibrate, "field 'image_vibrate'", ImageView.class);
    imageVibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // rl_voice and rl_vibrate are bound as fields only, with no listener, so they need no saved
    // click view.
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.rl_vibrate = Utils.findRequiredViewAsType(source, R.id.rl_vibrate, "field 'rl_vibrate'", RelativeLayout.class);
    // image_back and rl_xt have no field in the activity; the view is saved here only so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xt, "method 'ViewClick'");
    rlXtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // A second call throws instead of returning quietly, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_news_notice = null;
    target.image_voice = null;
    target.image_vibrate = null;
    target.rl_voice = null;
    target.rl_vibrate = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    imageNewsNoticeView.setOnClickListener(null);
    imageNewsNoticeView = null;
    imageVoiceView.setOnClickListener(null);
    imageVoiceView = null;
    imageVibrateView.setOnClickListener(null);
    imageVibrateView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    rlXtView.setOnClickListener(null);
    rlXtView = null;
  }
}
