/*
 * Shows the dialog_to_market layout and binds tv_to_marker to a field; initView and initListener
 * are empty, so the class adds nothing beyond the layout.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;

public class ToMarketDialog extends BaseDialog {
    @BindView(R.id.tv_to_marker)
    TextView tv_to_marker;
    public ToMarketDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_to_market;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
