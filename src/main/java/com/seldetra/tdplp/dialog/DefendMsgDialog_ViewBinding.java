/*
 * Connects DefendMsgDialog to its layout: five display fields are looked up and cast, the header
 * as a RoundImageView, and image_close gets a debounced listener that calls the no-argument
 * ViewClick. unbind clears the fields and the listener, and it throws if called again.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import cn.brimetec.chat.kit.utils.RoundImageView;

public class DefendMsgDialog_ViewBinding implements Unbinder {
    private DefendMsgDialog target;

    private View view2131296783;

    @UiThread
    public DefendMsgDialog_ViewBinding(DefendMsgDialog target) {
        // The search root is the window's decor view, so the dialog's content must already be
        // inflated; each required lookup throws when its id is absent or the view has another
        // type.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefendMsgDialog_ViewBinding(final DefendMsgDialog target, View source) {
        this.target = target;

        View view;
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", RoundImageView.class);
        target.imagesh = Utils.findRequiredViewAsType(source, R.id.imagesh, "field 'imagesh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
        view2131296783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded, because the dialog's handler takes no
                // argument.
                target.ViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DefendMsgDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGiftName = null;
        target.tvDay = null;
        target.tvRemark = null;
        target.image_header = null;
        target.imagesh = null;

        // Removing the listener breaks the view's link back to the dialog.
        view2131296783.setOnClickListener(null);
        view2131296783 = null;
    }
}
