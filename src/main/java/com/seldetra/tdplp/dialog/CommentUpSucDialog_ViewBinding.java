/*
 * Binds CommentUpSucDialog's tv_comment field to the view with the same id, clears it again on
 * unbind, and the single-argument constructor finds it under the dialog window's decor view.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class CommentUpSucDialog_ViewBinding implements Unbinder {
    private CommentUpSucDialog target;

    @UiThread
    public CommentUpSucDialog_ViewBinding(CommentUpSucDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentUpSucDialog_ViewBinding(CommentUpSucDialog target, View source) {
        this.target = target;

        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentUpSucDialog target = this.target;
        // unbind works only once: the nulled target makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_comment = null;
    }
}
