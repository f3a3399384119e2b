/*
 * Binds the views of FrogActivity's layout into the activity's fields and sends clicks on six of
 * them to its single ViewClick handler. The constructor finds each view by id under a root view
 * and casts it to the field's type. For clickable views it also attaches a debouncing listener and
 * keeps the view here so unbind can detach it later. unbind may run only once; afterwards the
 * activity's view fields are null and clicks no longer reach it.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.utils.RadiusImageView;

public class FrogActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private FrogActivity target;

  /**
   * Clickable views are held separately because unbind must remove their listeners, and image_back
   * has no activity field to reach it through.
   */
  private View tvWaView;

  private View tvBqView;

  private View tvSaveView;

  private View tvChangeView;

  private View tvFatieView;

  private View imageBackView;

  public FrogActivity_ViewBinding(FrogActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FrogActivity_ViewBinding(final FrogActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same lookup can be cast into the activity field and
    // also given a listener.
    View view;
    // The find calls throw if an id is absent or the view has another type; the description string
    // only feeds that error message.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wa, "field 'tv_wa' and method 'ViewClick'");
    target.tv_wa = Utils.castView(view, R.id.tv_wa, "field 'tv_wa'", TextView.class);
    tvWaView = view;
    // Every clickable view forwards to the same ViewClick, which tells them apart by the view
    // passed in; the debouncing listener drops further clicks on bound views until the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bq, "field 'tv_bq' and method 'ViewClick'");
    target.tv_bq = Utils.castView(view, R.id.tv_bq, "field 'tv_bq'", TextView.class);
    tvBqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_pause = Utils.findRequiredViewAsType(source, R.id.tv_pause, "field 'tv_pause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'ViewClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'ViewClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fatie, "field 'tv_fatie' and method 'ViewClick'");
    target.tv_fatie = Utils.castView(view, R.id.tv_fatie, "field 'tv_fatie'", TextView.class);
    tvFatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", RadiusImageView.class);
    target.ll_game_rule = Utils.findRequiredViewAsType(source, R.id.ll_game_rule, "field 'll_game_rule'", LinearLayout.class);
    // image_back is bound only for its click, so it is found without a cast and assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FrogActivity target = this.target;
    // Reading and then nulling the target makes a second unbind fail fast instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.tv_wa = null;
    target.tv_bq = null;
    target.tv_pause = null;
    target.tv_save = null;
    target.tv_name = null;
    target.tv_msg = null;
    target.tv_change = null;
    target.tv_fatie = null;
    target.image_header = null;
    target.ll_game_rule = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, so these views
    // can no longer call into it.
    tvWaView.setOnClickListener(null);
    tvWaView = null;
    tvBqView.setOnClickListener(null);
    tvBqView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvFatieView.setOnClickListener(null);
    tvFatieView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
