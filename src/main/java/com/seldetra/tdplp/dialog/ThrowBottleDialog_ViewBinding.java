/*
 * Connects ThrowBottleDialog's view fields to its layout, and sends taps on image_close and
 * tv_throw to ViewClick through debounced listeners. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. unbind clears the fields
 * and listeners and works only once; a second call throws IllegalStateException.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ThrowBottleDialog_ViewBinding implements Unbinder {
  private ThrowBottleDialog target;

  private View imageCloseView;
  private View tvThrowView;

  public ThrowBottleDialog_ViewBinding(ThrowBottleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThrowBottleDialog_ViewBinding(final ThrowBottleDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType and findRequiredView throw if the id is missing or the view has
    // another type, so the layout must keep these ids and view classes.
    target.recycle_bottle = Utils.findRequiredViewAsType(source, R.id.recycle_bottle, "field 'recycle_bottle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_close, "field 'image_close' and method 'ViewClick'");
    target.image_close = Utils.castView(view, R.id.image_close, "field 'image_close'", ImageView.class);
    // Kept so unbind can remove this listener later.
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The same view is stored in tv_throw and given a listener, so ViewClick tells the two buttons
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_throw, "field 'tv_throw' and method 'ViewClick'");
    target.tv_throw = Utils.castView(view, R.id.tv_throw, "field 'tv_throw'", TextView.class);
    tvThrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ThrowBottleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_bottle = null;
    target.image_close = null;
    target.tv_throw = null;
    target.tv_title = null;

    // Removing the listeners stops later taps from calling ViewClick on a target whose fields are
    // now null.
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    tvThrowView.setOnClickListener(null);
    tvThrowView = null;
  }
}
