/*
 * Binds AddGoodCommentDialog's views with ButterKnife. The one-argument constructor searches the
 * dialog window's decor view, fills image_add and image_add2, and sends clicks on image_add,
 * tv_cancel and tv_comment to ViewClick. The three view7f fields keep those click views so unbind
 * can detach their listeners.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class AddGoodCommentDialog_ViewBinding implements Unbinder {
    private AddGoodCommentDialog target;

    private View view7f0901f7;
    private View view7f090560;
    private View view7f09056b;

    public AddGoodCommentDialog_ViewBinding(AddGoodCommentDialog target) {
        // Needs the dialog's content already set, because the lookup runs over the window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public AddGoodCommentDialog_ViewBinding(AddGoodCommentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so
        // renaming a view id breaks binding here.
        view = Utils.findRequiredView(source, R.id.image_add, "field 'image_add' and method 'ViewClick'");
        target.image_add = Utils.castView(view, R.id.image_add, "field 'image_add'", ImageView.class);
        view7f0901f7 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to ViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.image_add2 = Utils.findRequiredViewAsType(source, R.id.image_add2, "field 'image_add2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'ViewClick'");
        view7f090560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'ViewClick'");
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddGoodCommentDialog target = this.target;
        // A second unbind throws. Otherwise the fields and listeners are cleared, so the views no
        // longer call back into the dialog.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image_add = null;
        target.image_add2 = null;

        view7f0901f7.setOnClickListener(null);
        view7f0901f7 = null;
        view7f090560.setOnClickListener(null);
        view7f090560 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
    }
}
