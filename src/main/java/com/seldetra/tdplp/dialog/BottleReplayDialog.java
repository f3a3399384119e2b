/*
 * Presents a centered, full-width box for replying to a bottle message. The caller must call setId
 * before the user taps anything, because the bottle id, the sender's user id and the bottle text
 * are read only at click time. The throw-back button passes the bottle id to
 * DrawSuccessDialog.throwBottleBack and closes the dialog. The send button sends the typed text
 * through ChatManager as a single-chat text message to that user. On success it saves a local
 * record of the exchange and then dismisses.
 */
package com.seldetra.tdplp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.conversation.BottleLitePal;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;

//回复弹窗
public class BottleReplayDialog extends Dialog {
    Context context;
    int id;
    int userId;
    /**
     * The only constructor overwrites this default. The value is later stored with the saved reply
     * record.
     */
    int BottleType = 1;
    String msg;

    EditText et_content;
    TextView tv_throw;
    TextView tv_reng;
    private Gson gson;
    UserInfoBean myUserInfo;

    public BottleReplayDialog(Context context,int BottleType) {
        super(context, R.style.replayDialog);
        this.context = context;
        this.BottleType = BottleType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottle_replay);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        gson = new Gson();
        // The signed-in user's profile is parsed from the JSON stored under "appUserInfo". Its id
        // becomes the owner of the record saved after a successful reply.
        myUserInfo = gson.fromJson(SPUtil.getString(context, "appUserInfo"), UserInfoBean.class);

        tv_throw = findViewById(R.id.tv_throw);
        tv_reng = findViewById(R.id.tv_reng);
        et_content = findViewById(R.id.et_content);
        initData();
    }

    public void setId(int bottleId, int userId, String bottleMsg) {
        this.id = bottleId;
        this.userId = userId;
        this.msg = bottleMsg;
    }

    private void initData() {

        // Throwing back does not look at the typed text. It closes the dialog right after handing
        // off the bottle id.
        tv_reng.setOnClickListener(view -> {
            DrawSuccessDialog.throwBottleBack(id, context);
            dismiss();
        });

        tv_throw.setOnClickListener(view -> {
            // Empty input only shows a toast and sends nothing. TextUtils.isEmpty checks length
            // only, so text made only of spaces still counts as content and is sent.
            if (!TextUtils.isEmpty(et_content.getText().toString())) {
                replay();
            } else {
                Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void replay() {
        Message message = new Message();

        TextMessageContent textMessageContent = new TextMessageContent();
        textMessageContent.setContent(et_content.getText().toString());
        // The recipient is looked up by the numeric userId turned into a string. The success
        // callback below also uses this userInfo for the saved portrait and display name.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId + "", false);

        Log.e("fhxx", "获取信息--》" + userInfo.uid + "----" + userInfo.displayName);

        Conversation conversation = new Conversation(Conversation.ConversationType.Single, userInfo.uid, 2);

        message.conversation = conversation;
        message.content = textMessageContent;

        // Only onSuccess dismisses the dialog. On failure a toast is shown and the typed text
        // stays in place so the user can try again.
        ChatManager.Instance().sendMessage(
                message, new SendMessageCallback() {
                    @Override
                    public void onSuccess(long messageUid, long timestamp) {
                        Log.e("fhxx", "onSuccess");

                        Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();

                        // The record pairs the current user's id with the recipient's id. It also
                        // holds the bottle type, the original bottle text, the recipient's
                        // portrait and name, and the current time in milliseconds.
                        BottleLitePal bottleLitePal = new BottleLitePal();
                        bottleLitePal.setUserId(myUserInfo.getId() + "");
                        bottleLitePal.setFriendId(userId + "");
                        bottleLitePal.setBottleType(BottleType);
                        bottleLitePal.setBottleMsg(msg);
                        bottleLitePal.setFriendHeader(userInfo.portrait);
                        bottleLitePal.setTime(System.currentTimeMillis());
                        bottleLitePal.setFriendName(userInfo.displayName);
                        bottleLitePal.save();

                        dismiss();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        Log.e("fhxx", "onFail");
                        Toast.makeText(context, "回复失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onPrepare(long messageId, long savedTime) {
                        Log.e("fhxx", "onPrepare");
                    }
                }
        );


    }
}
