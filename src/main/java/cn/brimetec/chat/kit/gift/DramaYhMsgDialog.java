/*
 * Shows a story's introduction and main task, parsed from the JSON passed to setMsg, with a round
 * header image loaded from the URL passed to setHeaderUrl. Both setters must run before the dialog
 * is first shown, because onCreate reads them once and a later call changes nothing on screen.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.RoundImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class DramaYhMsgDialog extends Dialog {
    ImageView imageClose;
    RoundImageView imageHeader;
    TextView tvJq,tvMain;
    String msg,headerUrl;
    StoryChatBean.DataDTO storyChatData;
    Gson gson=new Gson();
    public DramaYhMsgDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }
    public void setMsg(String msg){
        this.msg=msg;
    }
    public void setHeaderUrl(String url){
        this.headerUrl=url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yh_drama_msg);
        tvJq= findViewById(R.id.tvJq);
        tvMain= findViewById(R.id.tvMain);
        imageClose= findViewById(R.id.imageClose);
        imageHeader= findViewById(R.id.imageHeader);
        // Gson returns null for a null string, so msg has to be set before the dialog is shown.
        storyChatData=gson.fromJson(msg, StoryChatBean.DataDTO.class);
        // Each label is wrapped in a gray font tag and the value follows in the default color;
        // Html.fromHtml turns this into styled text.
        String descHtml="<font color="+"#999999"+">"+"剧情介绍："+"</font>"+storyChatData.getDesc();
        String mainTaskHtml="<font color="+"#999999"+">"+"主线任务："+"</font>"+storyChatData.getMain_task();
        tvJq.setText(Html.fromHtml(descHtml));
        tvMain.setText(Html.fromHtml(mainTaskHtml));
        Glide.with(getContext()).load(headerUrl).into(imageHeader);
        imageClose.setOnClickListener((view)->{
            this.dismiss();
        });
    }
}
