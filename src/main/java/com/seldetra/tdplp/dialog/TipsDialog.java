/*
 * General prompt dialog with a title, two alternative message views, and cancel and confirm
 * buttons whose actions callers supply through two callback interfaces. Views are looked up in
 * onCreate, and the text setters write into them, so callers show the dialog before setting text.
 * Confirm only runs the callback. Cancel runs its own callback when one is set and dismisses
 * otherwise.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.seldetra.tdplp.R;

/**
 * <p>Title:通用提示框</p>
 **/
public class TipsDialog extends Dialog {

    /**
     * Runs when tv_sure is tapped; that tap does not dismiss the dialog, so the callback must
     * close it if needed.
     */
    public OnDialogClick mDialogClick;
    /**
     * When set, a cancel tap calls it instead of dismissing.
     */
    public OnDialogCancelClick mDialogCancelClick;
    /**
     * Assigned in onCreate, so every setter below needs the dialog created first (for example
     * after show()), or it throws NullPointerException.
     */
    TextView tv_title, tv_msg, tv_msg2, tv_cancel, tv_sure;

    public TipsDialog(Context context) {
        super(context, R.style.tipsDialog);
    }


    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.mDialogClick = onDialogClick;
    }

    public void setDialogCancelClick(OnDialogCancelClick onDialogCancelClick) {
        this.mDialogCancelClick = onDialogCancelClick;
    }

    /**
     * Null or empty input keeps the layout's text.
     */
    public void setTitle(String str) {
        if (str != null && !str.equals("")) {
            tv_title.setText(str);
        }
    }

    /**
     * Shows tv_msg and hides tv_msg2; the string is parsed as HTML, so markup such as <b> shows as
     * formatting.
     */
    public void setMsg(String str) {
        tv_msg2.setVisibility(View.GONE);
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText(Html.fromHtml(str));
    }

    /**
     * The reverse of setMsg: only tv_msg2 is visible.
     */
    public void setMsg2(String str) {
        tv_msg2.setVisibility(View.VISIBLE);
        tv_msg.setVisibility(View.GONE);
        tv_msg2.setText(Html.fromHtml(str));
    }

    public void setCancel(String str) {
        if (str != null && !str.equals("")) {
            tv_cancel.setText(str);
        }
    }

    public void setSure(String str) {
        if (str != null && !str.equals("")) {
            tv_sure.setText(str);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Centered and full width, with the height fitting the content.
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        tv_msg = findViewById(R.id.tv_msg);
        tv_msg2 = findViewById(R.id.tv_msg2);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel.setOnClickListener(view -> TipsDialog.this.dismiss());
        tv_sure.setOnClickListener(view -> {
            if (mDialogClick != null) {
                mDialogClick.onSureClick();
            }
        });

        // Replaces the listener set just above, so cancel calls mDialogCancelClick when set and
        // dismisses only otherwise.
        tv_cancel.setOnClickListener(view -> {
            if (mDialogCancelClick != null) {
                mDialogCancelClick.onCancelClick();
            } else {
                TipsDialog.this.dismiss();
            }
        });
    }


    public interface OnDialogClick {
        void onSureClick();
    }

    public interface OnDialogCancelClick {
        void onCancelClick();
    }
}
