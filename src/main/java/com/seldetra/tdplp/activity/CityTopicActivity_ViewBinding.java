/*
 * Connects CityTopicActivity to its layout. It finds the title text view, the refresh layout and
 * the list by id and stores them in the activity's fields, and routes back-button clicks to
 * ViewClick. unbind clears those fields and the listener and can be called only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CityTopicActivity_ViewBinding implements Unbinder {
  private CityTopicActivity target;

  private View imageBackView;

  public CityTopicActivity_ViewBinding(CityTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityTopicActivity_ViewBinding(final CityTopicActivity target, View source) {
    this.target = target;

    View view;
    // The tv_title view is stored in the activity field named textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textView'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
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
    CityTopicActivity target = this.target;
    // Makes a second unbind call fail instead of touching the listener view the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.refresh = null;
    target.recycle = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
