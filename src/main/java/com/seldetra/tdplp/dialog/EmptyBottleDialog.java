/*
 * Shows an empty-bottle notice whose only action, the tv_throw button, dismisses it.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;

public class EmptyBottleDialog extends BaseDialog {
    Context context;

    public EmptyBottleDialog(Context context){
        super(context);
        this.context =context;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_empty_bottle;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_throw})
    public void ViewClick(){
        dismiss();
    }
}
