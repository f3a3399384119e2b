/*
 * Adds a true-words panel action: it gets a question from the server, charges coins for it, and
 * then sends it to the peer as text. OpenWord loads the price from shared preferences into a field
 * and calls getMList. getMList asks GetGameWords for a prompt of type "1" matched to the peer's
 * gender, and its callback passes the prompt to payChat. payChat calls sendMessage only when
 * PayChat returns 200. Each step runs inside the previous step's asynchronous callback, so the
 * calls always happen in this order.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.brimetec.chat.kit.gift.StrBean;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.SendMessageCallback;

import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

//聊天框菜单 - 真心话
public class TrueWordsExt extends ConversationExt {

    /**
     * One instance parses both the prompt response and the payment response into StrBean.
     */
    Gson gson = new Gson();

    /**
     * Formats the current time as 14 digits, year to second, which are appended to the peer id as
     * the conversation key.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    /**
     * The coin price is set on each tap and read later by the prompt callback when payment starts.
     */
    int receiveChatGold;
    SharedPreferences sp;

    @ExtContextMenuItem
    public void OpenWord(View itemView, Conversation conversation) {
        // The preferences are opened on every tap, so a newly stored price is picked up without
        // recreating this action.
        sp = activity.getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
        // When no price has been stored, 0 is used and sent as the charge.
        receiveChatGold = sp.getInt("receiveChatGold", 0);
        getMList(conversation);
    }

    @Override
    public int priority() {
        // Same priority value, 100, as the other panel actions in this package.
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_zxh;
    }

    @Override
    public String title(Context context) {
        return "真心话";
    }

    @Override
    public String contextMenuTitle(Context context, String fragmentTag) {
        // The long-press menu shows the same label as the panel entry.
        return title(context);
    }

    private void getMList(Conversation conversation) {
        // Only the gender is taken from the peer's cached profile and sent as the sex parameter.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(conversation.target + "", false);
        // Type "1" here, against "2" in the adventure action, picks the kind of prompt from the
        // shared endpoint.
        GetRequest getRequest = EasyHttp.get(Config.AppUrl + "api/ChatIM/GetGameWords")
            .headers(Config.headers(fragment.requireContext()))
            .params("sex", userInfo.gender + "")
            .params("type", "1");
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //失败
                ToastUtils.s(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                //成功
                StrBean bean = gson.fromJson(str, StrBean.class);
                // A result code of 200 moves on to payment, with the data field's string form as
                // the message text; any other code shows the server's message in a toast and
                // stops.
                if (bean.getResultCode() == 200) {
                    payChat(receiveChatGold, conversation, bean.getData().toString());
                }else{
                    ToastUtils.s(activity,bean.getMessage());
                }
            }
        });
    }

    /**
     * Wraps the text in a plain text message for this conversation; the outcome is only logged,
     * and nothing is shown to the user.
     */
    private void sendMessage(String msg, Conversation conversation) {
        Message message = new Message();
        TextMessageContent content = new TextMessageContent();
        content.setContent(msg);
        message.conversation = conversation;
        message.content = content;

        ChatManager.Instance().sendMessage(message, new SendMessageCallback() {
            @Override
            public void onSuccess(long messageUid, long timestamp) {
                //消息发送成功，messageUid 是服务器分配的消息uid，timestamp是服务器消息时间戳（用于消息撤回等操作）
                Log.e("fhxx", "onSuccess");
            }

            @Override
            public void onFail(int errorCode) {
                //消息发送失败
                Log.e("fhxx", "onFail");
            }

            @Override
            public void onPrepare(long messageId, long savedTime) {
                //消息已存入本地、开始发送，messageId 是消息的本地id，savedTime 是消息存入本地的时间
                Log.e("fhxx", "onPrepare");
            }
        });

    }

    /**
     * The posted JSON has a fixed type of 1, the price as pay_coins, the peer id as to_uid, and a
     * conversation key of the peer id plus a 14-digit timestamp.
     */
    private void payChat(int payGold, Conversation conversation, String sendMsg) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("pay_coins", payGold);
        map.put("to_uid", conversation.target);
        map.put("conversation", conversation.target + dateFormat.format(new Date(System.currentTimeMillis())));
        //数据流的方式传递，传入的json数据方式
        JSONObject jsonObject = new JSONObject(map);
        PostRequest request = EasyHttp.post(Config.AppUrl + "api/ChatIM/PayChat")
            .headers(Config.headers(activity))
            .upJson(jsonObject.toString());
        // Network errors show a toast: no message is sent and no dialog is shown.
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //失败
                ToastUtils.s(activity, e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                //成功
                StrBean bean = gson.fromJson(str, StrBean.class);
                // The prompt is sent only after a 200; every other code opens the lack-of-gold
                // dialog, and the prompt is dropped.
                if (bean.getResultCode() == 200) {
                    sendMessage(sendMsg, conversation);
                } else {
                    new LackGoldDialog(activity).show();
                }
            }
        });
    }

}
