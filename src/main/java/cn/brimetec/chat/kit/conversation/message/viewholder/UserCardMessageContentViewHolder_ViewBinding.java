/*
 * Connects UserCardMessageContentViewHolder to its layout. The constructor looks up the portrait,
 * name and user-id views and sends taps on the content layout to onUserCardClick, and unbind
 * undoes both steps. The parent binding runs first in the constructor and last in unbind, so this
 * class's fields are cleared before the shared ones.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class UserCardMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
    private UserCardMessageContentViewHolder target;

    /**
     * Kept so that unbind can remove the click listener installed on it. The holder itself never
     * stores this view.
     */
    private View contentLayoutView;

    public UserCardMessageContentViewHolder_ViewBinding(final UserCardMessageContentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.userCardPortraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.userCardNameTextView, "field 'nameTextView'", TextView.class);
        target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.userIdTextView, "field 'userIdTextView'", TextView.class);

        contentLayoutView = Utils.findRequiredView(source, R.id.contentLayout, "method 'onUserCardClick'");
        // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap triggers
        // onUserCardClick once rather than twice.
        contentLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserCardClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserCardMessageContentViewHolder target = this.target;
        // A repeated unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;
        target.userIdTextView = null;

        contentLayoutView.setOnClickListener(null);
        contentLayoutView = null;

        super.unbind();
    }
}
