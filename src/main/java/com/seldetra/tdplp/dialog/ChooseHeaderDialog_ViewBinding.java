/*
 * Connects ChooseHeaderDialog to its layout. The constructor looks up the header RecyclerView and
 * three clickable views, and every click goes to the dialog's ViewClick with the clicked view, so
 * that one handler tells the three apart by id. unbind reverses each of these steps and may run
 * only once per binding.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class ChooseHeaderDialog_ViewBinding implements Unbinder {
    private ChooseHeaderDialog target;

    private View view2131297636;
    private View view2131297732;
    private View view2131297682;

    @UiThread
    public ChooseHeaderDialog_ViewBinding(ChooseHeaderDialog target) {
        // Views are searched under the dialog window's decor view, so the dialog's content must
        // already be set; a missing id makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseHeaderDialog_ViewBinding(final ChooseHeaderDialog target, View source) {
        this.target = target;

        View view;
        target.recycle_header = Utils.findRequiredViewAsType(source, R.id.recycle_header, "field 'recycle_header'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_random_header, "method 'ViewClick'");
        view2131297732 = view;
        // A debounced listener that passes the clicked view through, so that ViewClick can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_clr, "method 'ViewClick'");
        view2131297636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_into, "method 'ViewClick'");
        view2131297682 = view;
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
        ChooseHeaderDialog target = this.target;
        // A second unbind call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_header = null;

        // Removing the listeners means the views no longer hold the dialog after unbinding.
        view2131297732.setOnClickListener(null);
        view2131297732 = null;
        view2131297636.setOnClickListener(null);
        view2131297636 = null;
        view2131297682.setOnClickListener(null);
        view2131297682 = null;
    }
}
