/*
 * Connects a ChatBubblesActivity to its layout. The constructor finds the title text view and the
 * list by id, stores them in the activity's fields, and routes back-button clicks to the
 * activity's ViewClick method. unbind later clears those fields and removes the listener.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ChatBubblesActivity_ViewBinding implements Unbinder {
  private ChatBubblesActivity target;

  private View imageBackView;

  /**
   * Uses the window's decor view as the search root, so the ids below are looked up across the
   * whole window.
   */
  public ChatBubblesActivity_ViewBinding(ChatBubblesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatBubblesActivity_ViewBinding(final ChatBubblesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    ChatBubblesActivity target = this.target;
    // Makes a second unbind call fail here, before it reaches the listener view that the first
    // call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
