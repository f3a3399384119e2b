/*
 * A one-button dialog built from dialog_comment_up_suc: a tap on tv_comment just closes it.
 * initListener relies on tv_comment having been filled in by the binding before it attaches the
 * listener.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;

/*
 * 评论发布成功弹窗
 */
public class CommentUpSucDialog extends BaseDialog {
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    public CommentUpSucDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment_up_suc;
    }

    @Override
    protected void initListener() {
        tv_comment.setOnClickListener(view -> {
            dismiss();
        });
    }
}
