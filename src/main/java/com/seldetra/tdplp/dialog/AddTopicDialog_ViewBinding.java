/*
 * Binds AddTopicDialog's views with ButterKnife. The one-argument constructor searches the dialog
 * window's decor view, fills the six annotated fields, and routes clicks on image_refresh,
 * image_search, tv_cancel and tv_sure to ViewClick through debouncing listeners. The four view7f
 * fields keep those click views so unbind can remove their listeners. image_search, tv_cancel and
 * tv_sure are bound only for clicks and are not stored in the dialog.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class AddTopicDialog_ViewBinding implements Unbinder {
    private AddTopicDialog target;

    private View view7f090239;
    private View view7f09023c;
    private View view7f090560;
    private View view7f0905da;

    public AddTopicDialog_ViewBinding(AddTopicDialog target) {
        // Requires the dialog's content view to be set, because every lookup searches the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddTopicDialog_ViewBinding(AddTopicDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the layout has no view with
        // that id or the view has another type.
        target.recycle_hot = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'recycle_hot'", RecyclerView.class);
        target.recycle_sel = Utils.findRequiredViewAsType(source, R.id.recycle_sel, "field 'recycle_sel'", RecyclerView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // image_refresh is both a field and a click source. It is looked up once, cast, and kept
        // so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.image_refresh, "field 'image_refresh' and method 'ViewClick'");
        target.image_refresh = Utils.castView(view, R.id.image_refresh, "field 'image_refresh'", ImageView.class);
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.ll_sel = Utils.findRequiredViewAsType(source, R.id.ll_sel, "field 'll_sel'", LinearLayout.class);
        target.tv_sel_topic = Utils.findRequiredViewAsType(source, R.id.tv_sel_topic, "field 'tv_sel_topic'", TextView.class);
        // image_search has no field in the dialog; only its click is bound.
        view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
        view7f09023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ViewClick'");
        view7f090560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'ViewClick'");
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTopicDialog target = this.target;
        // Unbinding twice throws. The target is detached first, then every bound field is cleared
        // and each stored view loses its listener, so a dismissed dialog's views stop forwarding
        // clicks.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycle_hot = null;
        target.recycle_sel = null;
        target.et_search = null;
        target.image_refresh = null;
        target.ll_sel = null;
        target.tv_sel_topic = null;

        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f09023c.setOnClickListener(null);
        view7f09023c = null;
        view7f090560.setOnClickListener(null);
        view7f090560 = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
    }
}
