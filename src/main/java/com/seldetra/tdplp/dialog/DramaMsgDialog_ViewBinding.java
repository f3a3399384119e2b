/*
 * Wires DramaMsgDialog to its layout: four display views are found and cast, and imageClose and
 * tvStart get debounced listeners that pass the clicked view to ViewClick, where the id decides
 * between closing and starting the story request. The two clickable views are held only so that
 * unbind can detach them; unbind also nulls the dialog's fields and works only once.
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

public class DramaMsgDialog_ViewBinding implements Unbinder {
    private DramaMsgDialog target;

    private View view2131296731;
    private View view2131297592;

    @UiThread
    public DramaMsgDialog_ViewBinding(DramaMsgDialog target) {
        // Looks under the dialog window's decor view, so the layout must already be in place; a
        // missing or mistyped view makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DramaMsgDialog_ViewBinding(final DramaMsgDialog target, View source) {
        this.target = target;

        View view;
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.imageHeader, "field 'imageHeader'", ImageView.class);
        target.tvJq = Utils.findRequiredViewAsType(source, R.id.tvJq, "field 'tvJq'", TextView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain, "field 'tvMain'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageClose, "method 'ViewClick'");
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStart, "method 'ViewClick'");
        view2131297592 = view;
        // Shares ViewClick with imageClose; which branch runs depends only on the view id passed
        // through.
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
        DramaMsgDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageHeader = null;
        target.tvJq = null;
        target.tvMain = null;
        target.tvPrice = null;

        // Detaching both listeners removes the views' references to the dialog.
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131297592.setOnClickListener(null);
        view2131297592 = null;
    }
}
