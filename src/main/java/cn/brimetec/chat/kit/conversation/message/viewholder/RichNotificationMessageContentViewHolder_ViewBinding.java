/*
 * Binds a rich-notification holder on top of the base binding. Five display views (title,
 * description, data container, portrait image and name) are found by id and cast to their widget
 * types. The content item view has no field of its own and only gets a debouncing click listener
 * that calls the holder's onClick. unbind clears those fields and the listener, then runs the base
 * unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class RichNotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private RichNotificationMessageContentViewHolder target;

  private View view432;

  public RichNotificationMessageContentViewHolder_ViewBinding(
      RichNotificationMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.dataContainerLayout = Utils.findRequiredViewAsType(source, R.id.dataContainerLayout, "field 'dataContainerLayout'", LinearLayout.class);
    target.exPortraitImageView = Utils.findRequiredViewAsType(source, R.id.exPortraitImageView, "field 'exPortraitImageView'", ImageView.class);
    target.exNameTextView = Utils.findRequiredViewAsType(source, R.id.exNameTextView, "field 'exNameTextView'", TextView.class);
    // This view is looked up only for its click handler, so it is kept in view432 alone, where
    // unbind can still reach it to remove the listener.
    View view = Utils.findRequiredView(source, R.id.richNotificationContentItemView, "method 'onClick'");
    view432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RichNotificationMessageContentViewHolder target = this.target;
    // Nulling target first makes a repeat unbind fail fast instead of running super.unbind a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descTextView = null;
    target.dataContainerLayout = null;
    target.exPortraitImageView = null;
    target.exNameTextView = null;

    view432.setOnClickListener(null);
    view432 = null;

    super.unbind();
  }
}
