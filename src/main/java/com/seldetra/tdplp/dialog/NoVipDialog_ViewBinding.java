/*
 * Binds NoVipDialog's recyclerView field and routes clicks on the close image and the tv_throw
 * view to its ViewClick method, then undoes both on unbind. The two click views are kept in fields
 * only so that unbind can detach their listeners.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class NoVipDialog_ViewBinding implements Unbinder {
    private NoVipDialog target;

    private View imageCloseView;
    private View tvThrowView;

    public NoVipDialog_ViewBinding(NoVipDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoVipDialog_ViewBinding(final NoVipDialog target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
        imageCloseView = view;
        // The debouncing listener ignores further clicks until a queued reset runs on the main
        // thread, so a fast double tap does not, for example, start the member center twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_throw, "method 'ViewClick'");
        tvThrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoVipDialog target = this.target;
        // A second unbind finds target null and throws, so each binder can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Detaching the listeners stops the anonymous classes, which hold the dialog, from keeping
        // it reachable through the views.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        tvThrowView.setOnClickListener(null);
        tvThrowView = null;
    }
}
