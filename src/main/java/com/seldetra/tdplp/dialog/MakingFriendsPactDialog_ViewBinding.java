/*
 * Wires the four views of MakingFriendsPactDialog to its fields by id and clears them again on
 * unbind; no click listeners are attached here. Lookups use the dialog's decor view unless another
 * root is passed. Each lookup fails if the layout lacks that id or the view has the wrong type.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class MakingFriendsPactDialog_ViewBinding implements Unbinder {
    private MakingFriendsPactDialog target;

    public MakingFriendsPactDialog_ViewBinding(MakingFriendsPactDialog target) {
        // Uses the window's decor view as the lookup root, so the dialog's window must already
        // exist and hold its content.
        this(target, target.getWindow().getDecorView());
    }

    public MakingFriendsPactDialog_ViewBinding(MakingFriendsPactDialog target, View source) {
        this.target = target;

        target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.image_top = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'image_top'", ImageView.class);
    }

    @Override
    public void unbind() {
        MakingFriendsPactDialog target = this.target;
        // A second unbind finds target null and throws, so each binder can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_sure = null;
        target.tv_title = null;
        target.tv_msg = null;
        target.image_top = null;
    }
}
