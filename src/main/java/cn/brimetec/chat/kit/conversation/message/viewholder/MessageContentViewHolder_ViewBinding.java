/*
 * Unbinder for MessageContentViewHolder. It binds no views and only keeps the target; unbind
 * clears it, and a second unbind throws IllegalStateException.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class MessageContentViewHolder_ViewBinding implements Unbinder {
    private MessageContentViewHolder target;

    @UiThread
    public MessageContentViewHolder_ViewBinding(MessageContentViewHolder target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A target that is already null means unbind has run before.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
    }
}
