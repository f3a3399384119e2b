package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

/**
 * Fills ToMarketDialog.tv_to_marker from the layout and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. The lookup throws if the id is
 * missing or is not a TextView, and a second unbind throws IllegalStateException.
 */
public class ToMarketDialog_ViewBinding implements Unbinder {
  private ToMarketDialog target;

  public ToMarketDialog_ViewBinding(ToMarketDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToMarketDialog_ViewBinding(ToMarketDialog target, View source) {
    this.target = target;

    target.tv_to_marker = Utils.findRequiredViewAsType(source, R.id.tv_to_marker, "field 'tv_to_marker'", TextView.class);
  }

  @Override
  public void unbind() {
    ToMarketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tv_to_marker = null;
  }
}
