/*
 * Shows a notice dialog whose image, title and message depend on type, either 1 or 2. Confirming
 * writes a true flag to shared preferences under a key chosen by the same type and then closes the
 * dialog, while the back key does not close it.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseDialog;
import com.brivivia.base.utils.SPUtil;

public class MakingFriendsPactDialog extends BaseDialog {

    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.image_top)
    ImageView image_top;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Defaults to 1, but the constructor always overwrites it; any value other than 1 or 2 keeps
     * the layout's default content and stores no flag.
     */
    int type=1;

    public MakingFriendsPactDialog(Context context,int type) {
        super(context, R.style.replayDialog);
        this.type=type;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_making_friends;
    }

    @Override
    protected void initView() {
        switch (type){
            case 1:
                image_top.setImageResource(R.mipmap.icon_make_friend_top);
                tv_title.setText("交友公约");
                tv_msg.setText("脱单漂流瓶禁止发布任何涉政、涉黄、低俗、倒流等扰乱平台秩序、法律规定不允许行为，官方将根据严重程度，进行警告或封禁账户3天-1个月，情节严重将永久封禁设备");
                break;
            case 2:
                image_top.setImageResource(R.mipmap.icon_friend_tips);
                tv_title.setText("友情提示");
                tv_msg.setText("禁止发布任何涉政、涉黄、低俗、倒流等扰乱平台秩序、法律规定不允许行为。平台禁止添加第三方软件，以网恋的名义让转账的都是骗子，注意提高个人防范意识！");
                break;
        }

    }

    @Override
    protected void initListener() {

        // Type 1 stores appFriendPact and type 2 stores appFriendTips, each as true; the dialog
        // closes after confirming whatever the type.
        tv_sure.setOnClickListener(view -> {
            switch (type){
                case 1:
                    SPUtil.putBoolean(getContext(),"appFriendPact",true);
                    break;
                case 2:
                    SPUtil.putBoolean(getContext(),"appFriendTips",true);
                    break;
            }
            dismiss();
        });
    }


    // Swallow the back key so the dialog can only be closed by confirming
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is consumed; repeats from a held key and all other keys return
        // false, which reports them as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0) {
            return true;
        }
        return false;
    }
}
