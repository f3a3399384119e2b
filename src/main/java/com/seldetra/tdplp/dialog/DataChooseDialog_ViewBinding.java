/*
 * Wires DataChooseDialog to its layout: it assigns tv_title and data_wheel, then attaches
 * debounced listeners on tv_cancel and tv_sure, and both call ViewClick with the clicked view. The
 * listener views are kept in fields only so that unbind can detach them; unbind also nulls the
 * dialog's fields and may be called only once.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DataChooseDialog_ViewBinding implements Unbinder {
    private DataChooseDialog target;

    private View view2131297632;
    private View view2131297754;

    @UiThread
    public DataChooseDialog_ViewBinding(DataChooseDialog target) {
        // Uses the window's decor view as the search root, which needs the dialog's layout to be
        // set already; required lookups throw when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataChooseDialog_ViewBinding(final DataChooseDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.data_wheel = Utils.findRequiredViewAsType(source, R.id.data_wheel, "field 'data_wheel'", DateWheelLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ViewClick'");
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        // tv_sure shares tv_cancel's handler, and the dialog tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.data_wheel = null;

        // Detaching the listeners drops the anonymous classes' reference to the dialog.
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131297754.setOnClickListener(null);
        view2131297754 = null;
    }
}
