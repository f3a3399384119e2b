/*
 * Shows a notice about a shortage of gold, with a close icon and a button that opens the gold
 * top-up screen. The message can be set before or after the dialog is created.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

public class LackGoldDialog extends Dialog {
    ImageView image_close;
    TextView tv_to_buy,tvMsg;
    String msg="";

    public LackGoldDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        // The view only exists once the dialog has been created
        if(tvMsg!=null&&!msg.equals("")){
            tvMsg.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lack_gold);
        image_close = findViewById(R.id.image_close);
        tv_to_buy = findViewById(R.id.tv_to_buy);
        tvMsg=findViewById(R.id.tvMsg);
        if(msg!=null&&!msg.equals("")){
            tvMsg.setText(msg);
        }
        image_close.setOnClickListener(view -> {
            this.dismiss();
        });
        // Opens the top-up screen by action and category and leaves this dialog open.
        tv_to_buy.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.addCategory("com.tdplp.topupgold");
            intent.setAction("TopUpGoldActivity");
            getContext().startActivity(intent);
        });
    }
}
