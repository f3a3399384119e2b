/*
 * Connects PtBottleDialog's twelve view fields to ids in its layout. It routes clicks on tv_reng,
 * tv_throw, image_close and tv_report to one ViewClick method, which switches on the clicked
 * view's id. Clickable views are looked up once, cast to the field's type and also kept in private
 * fields so unbind can remove their listeners. The other views are found and typed in a single
 * call. unbind nulls every field and listener and can run only once.
 */
package com.seldetra.tdplp.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetra.tdplp.R;

public class PtBottleDialog_ViewBinding implements Unbinder {
    private PtBottleDialog target;

    private View tvRengView;
    private View tvThrowView;
    private View imageCloseView;
    private View tvReportView;

    public PtBottleDialog_ViewBinding(PtBottleDialog target) {
        // Uses the window's decor view as the lookup root, so the window must exist and already
        // hold the dialog's content.
        this(target, target.getWindow().getDecorView());
    }

    public PtBottleDialog_ViewBinding(final PtBottleDialog target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rl_reng_center = Utils.findRequiredViewAsType(source, R.id.rl_reng_center, "field 'rl_reng_center'", RelativeLayout.class);
        target.rl_lao_center = Utils.findRequiredViewAsType(source, R.id.rl_lao_center, "field 'rl_lao_center'", RelativeLayout.class);
        target.ll_reng_btm = Utils.findRequiredViewAsType(source, R.id.ll_reng_btm, "field 'll_reng_btm'", LinearLayout.class);
        // The description names both the field and the method, so a missing id reports every
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.tv_reng, "field 'tv_reng' and method 'ViewClick'");
        target.tv_reng = Utils.castView(view, R.id.tv_reng, "field 'tv_reng'", TextView.class);
        tvRengView = view;
        // Each listener captures the final target. The debounce ignores further clicks until a
        // queued reset runs on the main thread, so a double tap cannot, for example, start two
        // report requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_throw, "field 'tv_throw' and method 'ViewClick'");
        target.tv_throw = Utils.castView(view, R.id.tv_throw, "field 'tv_throw'", TextView.class);
        tvThrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_lao_msg = Utils.findRequiredViewAsType(source, R.id.tv_lao_msg, "field 'tv_lao_msg'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.image_header = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'image_header'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_close, "field 'image_close' and method 'ViewClick'");
        target.image_close = Utils.castView(view, R.id.image_close, "field 'image_close'", ImageView.class);
        imageCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'ViewClick'");
        target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
        tvReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PtBottleDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rl_reng_center = null;
        target.rl_lao_center = null;
        target.ll_reng_btm = null;
        target.tv_reng = null;
        target.tv_throw = null;
        target.et_content = null;
        target.tv_lao_msg = null;
        target.tv_name = null;
        target.image_header = null;
        target.image_close = null;
        target.tv_report = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog; the view fields
        // are nulled only after, because the removal needs them.
        tvRengView.setOnClickListener(null);
        tvRengView = null;
        tvThrowView.setOnClickListener(null);
        tvThrowView = null;
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
