/*
 * Connects VoipMessageViewHolder to its layout by looking up its content text, the llVoip
 * container and the call-type icon. It adds no click handlers of its own. unbind nulls these three
 * fields and then lets the parent binding clear the shared ones.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class VoipMessageViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private VoipMessageViewHolder target;

    public VoipMessageViewHolder_ViewBinding(VoipMessageViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
        target.llVoip = Utils.findRequiredViewAsType(source, R.id.llVoip, "field 'llVoip'", LinearLayout.class);
        target.callTypeImageView = Utils.findRequiredViewAsType(source, R.id.callTypeImageView, "field 'callTypeImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoipMessageViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeated call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTextView = null;
        target.llVoip = null;
        target.callTypeImageView = null;
        super.unbind();
    }
}
