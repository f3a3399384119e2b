/*
 * Prompt dialog on the shared tip layout that uses the replayDialog style and does not close on
 * the first back press. Both buttons report to one OnDialogClick, set through setDialogClick.
 * Without a callback, confirm does nothing and cancel dismisses. Views are found in initData
 * during onCreate, so setTitle and setMsg need the dialog created first.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldetra.tdplp.R;

/**
 * <p>Title:通用提示框</p>
 **/
public class TipsNoCloseDialog extends Dialog {

    /**
     * Handles both buttons; when null, tv_sure does nothing and tv_cancel dismisses.
     */
    public OnDialogClick mDialogClick;
    /**
     * Assigned in initData; tv_msg2 from the same layout is never looked up here.
     */
    TextView tv_title, tv_msg, tv_cancel, tv_sure;

    public void setDialogClick(OnDialogClick dialogClick) {
        mDialogClick = dialogClick;
    }

    public TipsNoCloseDialog(Context context) {
        super(context,R.style.replayDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        initData();

    }

    private void initData() {
        tv_title = findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(view -> {
            if (mDialogClick!=null){
                mDialogClick.onSureClick();
            }
        });

        tv_cancel.setOnClickListener(view -> {
            if (mDialogClick!=null){
                mDialogClick.onCancelClick();
            }else {
                TipsNoCloseDialog.this.dismiss();
            }
        });
    }

    public void setTitle(String str) {
        if (str != null && !str.equals("")) {
            tv_title.setText(str);
        }
    }

    public void setMsg(String str) {
        // Plain text, not HTML as in TipsDialog.setMsg; null or empty input is ignored.
        if (str != null && !str.equals("")) {
            tv_msg.setText(str);
        }
    }


    /**
     * Returns true for a first back press, which consumes it so the dialog stays open; other keys
     * and repeats return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0;
    }


    public interface OnDialogClick {
        void onSureClick();

        void onCancelClick();
    }
}
