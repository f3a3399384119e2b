/*
 * Binds DouYinSlDialog's image field under the dialog window's decor view, throwing if that id is
 * missing or is not an ImageView, and nulls the field on unbind.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class DouYinSlDialog_ViewBinding implements Unbinder {
    private DouYinSlDialog target;

    @UiThread
    public DouYinSlDialog_ViewBinding(DouYinSlDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DouYinSlDialog_ViewBinding(DouYinSlDialog target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DouYinSlDialog target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
