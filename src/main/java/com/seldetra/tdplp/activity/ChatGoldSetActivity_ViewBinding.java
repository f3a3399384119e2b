/*
 * Connects ChatGoldSetActivity to its layout. It finds the title, the back button and the three
 * price labels by id and writes them into the activity's fields. Clicks on the chat, voice and
 * video rows and on the save button all go to the activity's single ViewClick method, which tells
 * them apart by view id. The clickable views are kept here only so unbind can detach their
 * listeners; unbind also nulls the activity's fields and works only once.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ChatGoldSetActivity_ViewBinding implements Unbinder {
  private ChatGoldSetActivity target;

  /**
   * Held only so unbind can remove the click listener set on this row.
   */
  private View rlChatSetView;

  private View rlVoiceSetView;

  private View rlVideoSetView;

  private View tvSaveView;

  /**
   * Searches the window's decor view, so the ids are looked up across the whole window.
   */
  public ChatGoldSetActivity_ViewBinding(ChatGoldSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatGoldSetActivity_ViewBinding(final ChatGoldSetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_chat_gold = Utils.findRequiredViewAsType(source, R.id.tv_chat_gold, "field 'tv_chat_gold'", TextView.class);
    target.tv_voice_gold = Utils.findRequiredViewAsType(source, R.id.tv_voice_gold, "field 'tv_voice_gold'", TextView.class);
    target.tv_video_gold = Utils.findRequiredViewAsType(source, R.id.tv_video_gold, "field 'tv_video_gold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chat_set, "method 'ViewClick'");
    rlChatSetView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast repeat tap does not reach ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_voice_set, "method 'ViewClick'");
    rlVoiceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_set, "method 'ViewClick'");
    rlVideoSetView = view;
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
    ChatGoldSetActivity target = this.target;
    // Makes a second unbind call fail instead of dereferencing views the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image_back = null;
    target.tv_chat_gold = null;
    target.tv_voice_gold = null;
    target.tv_video_gold = null;

    rlChatSetView.setOnClickListener(null);
    rlChatSetView = null;
    rlVoiceSetView.setOnClickListener(null);
    rlVoiceSetView = null;
    rlVideoSetView.setOnClickListener(null);
    rlVideoSetView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
