/*
 * Shows a centered, full-width lock dialog with a countdown built from the seconds passed to
 * setTime, and a button that opens the member center. onCreate parses that time, prints it, and
 * posts the first message to mHandler. Each handled message prints its arg1 and posts another a
 * second later with arg1 one lower, so the remaining seconds travel through the message chain
 * rather than through a field. When arg1 reaches zero the dialog dismisses itself, but only if the
 * activity is not finishing and the dialog is still showing. The unCloseDialog style and the
 * back-key override keep the user from closing it early.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;

import com.google.gson.Gson;

public class ChatLockDialog extends Dialog {
    LinearLayout ll_look_ad,ll_to_vip;
    String time;
    TextView tv_msg,tv_time;
    /**
     * Kept so the countdown can check isFinishing before it dismisses the dialog.
     */
    Activity activity;
    Gson gson=new Gson();

    public ChatLockDialog(@NonNull Activity activity) {
        super(activity, R.style.unCloseDialog);
        this.activity=activity;
    }
    /**
     * Must be called with a numeric string before the dialog is first shown, since onCreate parses
     * it only once.
     */
    public void setTime(String time){
        this.time=time;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chat_lock);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity= Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        tv_msg= findViewById(R.id.tv_msg);
        tv_time=findViewById(R.id.tv_time);
        ll_look_ad=findViewById(R.id.ll_look_ad);
        ll_to_vip=findViewById(R.id.ll_to_vip);
        Double d=Double.valueOf(time);
        // Any fraction is dropped, so "30.7" gives 30 seconds.
        int i=new Double(d).intValue();
        tv_time.setText(showTime(i));
        // Implicit intent: it opens whichever activity declares this action and category.
        ll_to_vip.setOnClickListener((view)->{
            Intent intent=new Intent();
            intent.addCategory("com.tdplp.memberCenter");
            intent.setAction("MemberCenterActivity");
            getContext().startActivity(intent);
        });
        Message message=new Message();
        message.what=100;
        message.arg1=i;
        mHandler.sendMessageDelayed(message,1000);
    }
    // Swallows the first back key press so the dialog cannot be closed with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return false;
    }
    // Counts down once per second and dismisses the dialog when the time runs out
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==100){
                if(msg.arg1>0){
                    tv_time.setText(showTime(msg.arg1));
                    Message message=new Message();
                    message.what=100;
                    message.arg1=msg.arg1-1;
                    mHandler.sendMessageDelayed(message,1000);
                }else {
                    if(!activity.isFinishing()&&ChatLockDialog.this.isShowing()) {
                        ChatLockDialog.this.dismiss();
                    }
                }
            }
        }
    };
    /**
     * Formats seconds as minutes and seconds, so 90 gives "1:30" and 45 gives "00:45".
     */
    private String showTime(int time){
        String text;
        if(time>=60){
            text=time/60+":"+(time%60<10?"0":"")+time%60;
        }else {
            text="00:"+(time<10?"0":"")+time;
        }
        return text;
    }
}
