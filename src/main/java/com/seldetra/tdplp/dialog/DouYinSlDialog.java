/*
 * An image-only dialog built from dialog_douyin_sl. initView makes a tap on the bound image
 * dismiss the dialog, which relies on image being bound before initView runs; initListener adds
 * nothing.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;

/*
 * 抖音图片弹窗，点击图片关闭
 */
public class DouYinSlDialog extends BaseDialog {
    @BindView(R.id.image)
    ImageView image;

    public DouYinSlDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        image.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_douyin_sl;
    }

    @Override
    protected void initListener() {

    }
}
