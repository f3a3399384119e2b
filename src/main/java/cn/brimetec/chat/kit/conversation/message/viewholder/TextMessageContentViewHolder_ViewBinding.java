/*
 * Binds contentTextView and refTextView by id after the normal-message base binding. Their clicks
 * are routed through debouncing listeners to the holder's onClick and onRefClick respectively.
 * Both views are also kept in fields, so unbind can detach the listeners before clearing the
 * holder's fields and running the base unbind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class TextMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private TextMessageContentViewHolder target;

  private View view432;

  private View view509;

  public TextMessageContentViewHolder_ViewBinding(TextMessageContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // One local variable serves both lookups, and each view is saved to its own field before the
    // local is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.contentTextView, "field 'contentTextView' and method 'onClick'");
    target.contentTextView = Utils.castView(view, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    view432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refTextView, "field 'refTextView' and method 'onRefClick'");
    target.refTextView = Utils.castView(view, R.id.refTextView, "field 'refTextView'", TextView.class);
    view509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TextMessageContentViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here before touching any
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
    target.refTextView = null;

    view432.setOnClickListener(null);
    view432 = null;
    view509.setOnClickListener(null);
    view509 = null;

    super.unbind();
  }
}
