/*
 * Base for dialogs with a fixed setup order in onCreate: inflate the subclass layout, bind its
 * ButterKnife fields, then call initView and then initListener.
 */
package com.brivivia.base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.brivivia.base.R;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        // Without an explicit theme, the dialog uses R.style.dialog.
        this(context, R.style.dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated. initView and initListener can therefore use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化组件
     */
    protected abstract void initView();

    /**
     * 监听处理
     */
    protected abstract void initListener();
}
