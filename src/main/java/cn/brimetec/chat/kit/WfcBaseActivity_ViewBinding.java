/*
 * Empty ButterKnife binding for WfcBaseActivity that keeps the target only so unbind can clear it,
 * and subclass bindings extend it. A second unbind throws IllegalStateException.
 */
package cn.brimetec.chat.kit;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * WfcBaseActivity 自身没有绑定的视图；子类的绑定继承它
 */
public class WfcBaseActivity_ViewBinding implements Unbinder {
    private WfcBaseActivity target;

    public WfcBaseActivity_ViewBinding(WfcBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WfcBaseActivity_ViewBinding(WfcBaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
