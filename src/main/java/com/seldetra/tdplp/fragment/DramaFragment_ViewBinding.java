/*
 * Connects a DramaFragment to its layout. It looks up the list and refresh views by id, stores
 * them in the fragment, and routes clicks on image_send to the fragment's ViewClick. The send view
 * is kept in a field, so unbind can remove its listener and drop the reference along with the
 * fragment's view fields.
 */
package com.seldetra.tdplp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DramaFragment_ViewBinding implements Unbinder {
  private DramaFragment target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View imageSendView;

  public DramaFragment_ViewBinding(final DramaFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_send, "method 'ViewClick'");
    imageSendView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a quick double tap opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DramaFragment target = this.target;
    // Calling unbind twice throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refresh = null;

    imageSendView.setOnClickListener(null);
    imageSendView = null;
  }
}
