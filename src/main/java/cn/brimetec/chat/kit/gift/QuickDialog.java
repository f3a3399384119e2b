/*
 * Shows a bottom sheet of canned chat phrases for one peer and sends the tapped phrase to that
 * peer as a single-chat text message. onCreate positions the window, wires the list to mList,
 * starts the phrase request and sets the tap handler. The phrases arrive later through the HTTP
 * callback, which refills mList and refreshes the adapter. A tap may first have to pass a
 * paid-chat check against the server, which uses the local user's profile and fee from shared
 * preferences and the peer's gender from the chat SDK. Every path that sends a phrase also
 * dismisses the dialog.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import com.seldetra.tdplp.bean.UserInfoBean;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 快捷语
 */
public class QuickDialog extends Dialog {
    RecyclerView recyclerView;
    QuickListAdapter quickListAdapter;
    /**
     * Phrases shown by the list. getMList fills them asynchronously, and each tap reads one by its
     * position.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Formats the current time as a 14-digit local timestamp, used to build the conversation id of
     * a paid chat.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    Gson gson = new Gson();
    String userId;
    /**
     * Passed unchanged as the third argument of the Conversation that every message is sent to.
     */
    int line;

    public QuickDialog(Context context, String userId, int line) {
        super(context, R.style.tipsDialog);
        this.userId = userId;
        this.line = line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quick);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity with full width and wrapped height makes the dialog sit as a sheet along
        // the lower edge of the screen.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter is built on mList while the list is still empty; getMList later fills that
        // list and calls notifyDataSetChanged.
        quickListAdapter = new QuickListAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(quickListAdapter);
        getMList();
        initListener();
    }

    private void initListener() {
        quickListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The local user's profile is stored as JSON under appUserInfo, and its sex is
            // compared with the peer's gender below.
            SharedPreferences shared_bottle = getContext().getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
            String appUserInfo = shared_bottle.getString("appUserInfo", "");
            // An empty stored profile gives null here, so nothing is sent in that case.
            UserInfoBean userInfoBean = gson.fromJson(appUserInfo, UserInfoBean.class);
            if (userInfoBean == null) {
                return;
            }
            //请求付费
            int receiveChatGold = shared_bottle.getInt("receiveChatGold", 0);
            UserInfo userInfo = ChatManager.Instance().getUserInfo("" + userId, false);
            Log.e("fhxx", userInfo.gender + "====" + userInfoBean.getSex() + "======" + receiveChatGold);
            // Payment is needed only when all three conditions hold: a non-zero fee, local sex 1
            // and peer gender 2. For example, a fee of 10 with sex 1 and gender 2 posts a charge
            // of 10 coins, while the same fee with gender 1 sends at once.
            if (receiveChatGold != 0 && userInfoBean.getSex() == 1 && userInfo.gender == 2) {
                //男找女聊天需要付费
                Map<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("pay_coins", receiveChatGold);
                params.put("to_uid", userId);
                // The conversation field is the peer id followed by the current time in
                // yyyyMMddHHmmss form, so peer 123 gives 123 followed by 14 digits.
                params.put("conversation", userId + dateFormat.format(new Date(System.currentTimeMillis())));
                JSONObject jsonObject = new JSONObject(params);
                EasyHttp.post(Config.AppUrl + "api/ChatIM/PayChat")
                        .headers(Config.headers(getContext()))
                        .upJson(jsonObject.toString())
                        .execute(new SimpleCallBack<String>() {
                            // A network failure does not send the message; the user is told of the error.
                            @Override
                            public void onError(ApiException e) {
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String response) {
                                StrBean bean = gson.fromJson(response, StrBean.class);
                                // Only a resultCode of 200 sends the phrase. Any other code opens
                                // LackGoldDialog while this dialog stays open.
                                if (bean.getResultCode() == 200) {
                                    sendMessage(mList.get(position));
                                    dismiss();
                                } else {
                                    new LackGoldDialog(getContext()).show();
                                }
                            }
                        });
            } else {
                sendMessage(mList.get(position));
                dismiss();
            }
        });
    }

    private void sendMessage(String s) {
        Message message = new Message();
        TextMessageContent textMessageContent = new TextMessageContent();
        textMessageContent.setContent(s);
        // The peer id and line together select the single-chat conversation.
        message.conversation = new Conversation(Conversation.ConversationType.Single, userId, line);
        message.content = textMessageContent;
        // Both callers already dismiss after calling this, so the dismiss on success repeats
        // theirs. A failure is only logged and shows nothing to the user.
        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                Log.e("fhxx", "onSuccess");
                dismiss();
            }

            @Override
            public void onFail(int errorCode) {
                Log.e("fhxx", "onFail");
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {
                Log.e("fhxx", "onPrepare");
            }
        });
    }

    private void getMList() {
        // Phrases are requested by the peer's gender from the chat SDK, so peers of different
        // genders can get different lists.
        UserInfo userInfo = ChatManager.Instance().getUserInfo("" + userId, false);
        EasyHttp.post(Config.AppUrl + "api/ChatIM/GetChatWords")
                .headers(Config.headers(getContext()))
                .params("sex", "" + userInfo.gender)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The list is cleared before the result code is checked, so a non-200
                        // reply leaves the sheet empty. A network error keeps the list as it was
                        // and shows the error.
                        mList.clear();
                        QuickBean quickBean = gson.fromJson(response, QuickBean.class);
                        if (quickBean.getResultCode() == 200) {
                            mList.addAll(quickBean.getData());
                            quickListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
