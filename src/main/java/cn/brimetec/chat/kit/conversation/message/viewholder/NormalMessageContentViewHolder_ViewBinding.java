/*
 * Binds a NormalMessageContentViewHolder's view fields to views found under a source view, on top
 * of the superclass bindings, and attaches click handlers for retrying and for group receipts. The
 * target is kept so that unbind can null every bound field and detach the listeners set here.
 * Required views must exist in the layout, while optional ones may be left null.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class NormalMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private NormalMessageContentViewHolder target;

    /**
     * Listener owners, kept so unbind can detach the handlers it attached.
     */
    private View errorLinearLayoutView;
    /**
     * Stays null when the layout has no group receipt frame.
     */
    private View groupReceiptFrameLayoutView;

    public NormalMessageContentViewHolder_ViewBinding(final NormalMessageContentViewHolder target, View source) {
        // The superclass binds its shared fields before these are added.
        super(target, source);

        this.target = target;

        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        // Fetched as a plain View first, so the same reference serves the cast, the listener and
        // later removal.
        View view = Utils.findRequiredView(source, R.id.errorLinearLayout, "field 'errorLinearLayout'");
        target.errorLinearLayout = Utils.castView(view, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
        errorLinearLayoutView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onRetryClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryClick(clickedView);
            }
        });

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        // Optional lookup, so a layout without this id leaves the field null instead of failing.
        target.singleReceiptImageView = Utils.findOptionalViewAsType(source, R.id.singleReceiptImageView, "field 'singleReceiptImageView'", ImageView.class);
        view = source.findViewById(R.id.groupReceiptFrameLayout);
        target.groupReceiptFrameLayout = Utils.castView(view, R.id.groupReceiptFrameLayout, "field 'groupReceiptFrameLayout'", FrameLayout.class);
        // The click handler is attached only when the optional frame exists.
        if (view != null) {
            groupReceiptFrameLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.OnGroupMessageReceiptClick(clickedView);
                }
            });
        }

        target.deliveryProgressBar = Utils.findOptionalViewAsType(source, R.id.deliveryProgressBar, "field 'deliveryProgressBar'", ProgressBar.class);
        target.readProgressBar = Utils.findOptionalViewAsType(source, R.id.readProgressBar, "field 'readProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NormalMessageContentViewHolder target = this.target;
        // A second unbind throws, so a holder can be unbound once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.portraitImageView = null;
        target.errorLinearLayout = null;
        target.nameTextView = null;
        target.progressBar = null;
        target.checkBox = null;
        target.singleReceiptImageView = null;
        target.groupReceiptFrameLayout = null;
        target.deliveryProgressBar = null;
        target.readProgressBar = null;

        // Not null-checked, because the required lookup in the constructor guaranteed this view.
        errorLinearLayoutView.setOnClickListener(null);
        errorLinearLayoutView = null;
        if (groupReceiptFrameLayoutView != null) {
            groupReceiptFrameLayoutView.setOnClickListener(null);
            groupReceiptFrameLayoutView = null;
        }
        // Superclass bindings are released last, mirroring the constructor's order.
        super.unbind();
    }
}
