/*
 * A centered dialog with a close icon and three claim actions. Two actions launch an activity
 * through an implicit intent built from a custom action and category, then close this dialog. The
 * third action opens a ShareWxDialog on top and leaves this dialog showing.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

/**
 * 任务中心
 */
public class TaskDialog extends Dialog {
    ImageView image_close;
    TextView tvLqHp, tvLqTg, tvLqFx;

    public TaskDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;  //设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        image_close = findViewById(R.id.image_close);
        tvLqHp = findViewById(R.id.tvLqHp);
        tvLqTg = findViewById(R.id.tvLqTg);
        tvLqFx = findViewById(R.id.tvLqFx);
        initListener();
    }

    private void initListener() {
        image_close.setOnClickListener(view -> {
            dismiss();
        });
        tvLqHp.setOnClickListener(view -> {
            // The intent names no component, so Android resolves it by its action and category
            // against declared intent filters. If no activity matches, startActivity throws
            // ActivityNotFoundException.
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.goodcomment");
            intent.setAction("goodCommentActivity");
            getContext().startActivity(intent);
            // Dismissal comes after startActivity, so it is skipped when the launch throws.
            dismiss();
        });
        tvLqTg.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.douyinLink");
            intent.setAction("douyinLinkActivity");
            getContext().startActivity(intent);
            dismiss();
        });
        tvLqFx.setOnClickListener(view -> {
            // This handler does not dismiss, so closing the share dialog brings the user back to
            // this task list.
            new ShareWxDialog(getContext()).show();
        });
    }
}
