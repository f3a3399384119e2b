/*
 * Sets UnkownMessageContentViewHolder's contentTextView to the view with that id under the given
 * root, after the parent binding has filled in the shared fields. unbind clears the field again.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class UnkownMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private UnkownMessageContentViewHolder target;

    public UnkownMessageContentViewHolder_ViewBinding(UnkownMessageContentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        UnkownMessageContentViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTextView = null;

        super.unbind();
    }
}
