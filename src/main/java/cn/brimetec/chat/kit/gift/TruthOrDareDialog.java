/*
 * A bottom dialog listing quick phrases for a one-to-one chat. The constructor stores the peer
 * userId, the line and the phrase type. onCreate attaches a QuickListAdapter built over mList and
 * then requests the phrases; the callback refills that same list and notifies the adapter.
 * sendMessage wraps a string in a TextMessageContent and sends it through ChatManager to the
 * Single conversation made from userId and line. The dialog closes only when the send succeeds.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 真心大冒险
 */
public class TruthOrDareDialog extends Dialog {
    RecyclerView recyclerView;
    /**
     * Changed in place by the request callback, followed by notifyDataSetChanged on the adapter
     * that was constructed with it.
     */
    List<String> mList = new ArrayList<>();
    QuickListAdapter quickListAdapter;
    Gson gson = new Gson();
    /**
     * Target of the Single conversation, and also the user whose gender is sent with the phrase
     * request.
     */
    String userId;
    int line;
    /**
     * Sent unchanged as the type query parameter, for example 2 becomes "2".
     */
    int type;

    public TruthOrDareDialog(@NonNull Context context, String userId, int line, int type) {
        super(context, R.style.tipsDialog);
        this.userId = userId;
        this.line = line;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;  //设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter must exist before getMList runs because the response callback calls
        // notifyDataSetChanged on it.
        quickListAdapter = new QuickListAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(quickListAdapter);

        getMList();
        initListener();
    }

    private void initListener() {

    }

    /**
     * 发送消息
     */
    private void sendMessage(String msg) {
        Message message = new Message();
        TextMessageContent textMessageContent = new TextMessageContent();
        textMessageContent.setContent(msg);
        // Builds a Single conversation from the stored userId and line, so a message always goes
        // to the peer given to the constructor.
        message.conversation = new Conversation(Conversation.ConversationType.Single, userId, line);
        message.content = textMessageContent;
        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                Log.e("fhxx","onSuccess");
                // Only success closes the dialog. On failure or prepare it stays open and just
                // writes a log line under the fhxx tag.
                dismiss();
            }

            @Override
            public void onFail(int errorCode) {
                Log.e("fhxx","onFail");
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {
                Log.e("fhxx","onPrepare");
            }
        });
    }

    /**
     * 获取快捷显示的消息
     */
    private void getMList() {
        // Reads the peer's cached info. Its gender is sent as the sex parameter as a string, so
        // gender 1 becomes "1".
        UserInfo userInfo = ChatManager.Instance().getUserInfo(userId+"",false);
        EasyHttp.get(Config.AppUrl + "api/ChatIM/GetGameWords")
                .headers(Config.headers(getContext()))
                .params("sex", userInfo.gender+"")
                .params("type",type+"")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Clearing before adding makes a repeated load replace the phrases rather
                        // than append to them.
                        mList.clear();
                        QuickBean quickBean = gson.fromJson(s, QuickBean.class);
                        if (quickBean.getResultCode() == 200) {
                            mList.addAll(quickBean.getData());
                            quickListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Request errors are ignored, and the list keeps whatever it held before.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
