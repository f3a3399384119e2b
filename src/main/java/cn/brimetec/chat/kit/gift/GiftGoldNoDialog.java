/*
 * Shows a centered, full-width notice about not having enough gold, with buttons to open the gold
 * top-up screen or to close.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

public class GiftGoldNoDialog extends Dialog {
    TextView tv_close, tv_to_cz, tvMsg;
    /**
     * Starts empty so that, without setMsg, the layout's own text and the top-up button are shown.
     * Set it before the first show, since onCreate reads it only once.
     */
    String msg="";

    public GiftGoldNoDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_gold_no);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        tv_close = findViewById(R.id.tv_close);
        tv_to_cz = findViewById(R.id.tv_to_cz);
        tvMsg=findViewById(R.id.tvMsg);
        if(msg!=null&&!msg.isEmpty()){
            tvMsg.setText(msg);
            // A custom message hides top-up with INVISIBLE, which keeps its space so the close
            // button does not shift. It also relabels the close button.
            tv_to_cz.setVisibility(View.INVISIBLE);
            tv_close.setText("关闭");
        }
        // Opens the top-up screen through an implicit intent matched by action and category.
        tv_to_cz.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.topupgold");
            intent.setAction("TopUpGoldActivity");
            getContext().startActivity(intent);
        });
        tv_close.setOnClickListener(view -> {
            this.dismiss();
        });
    }
}
