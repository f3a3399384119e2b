/*
 * Shows a bottle dialog in one of two modes chosen by the constructor's type: writing a new
 * bottle, or viewing a picked one loaded by setData. In the picked mode the buttons report the
 * bottle, throw it back or start a reply. A reply first goes through ifShowDialog, which either
 * opens HotChatDialog, whose gift choice runs TopicGiveGift, or opens BottleReplayDialog directly.
 * TopicGiveGift also sends a gift message through ChatManager before opening the reply dialog. The
 * parsed PickBottleBean in dataDTO is shared state that every picked-mode action reads, so setData
 * must run before any of those buttons is pressed.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.gift.HotChatDialog;
import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextImageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.PickBottleBean;
import com.seldetra.tdplp.bean.StrBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 脱单瓶，两种模式：type 1 写一个脱单瓶扔出去，其他为捞到的脱单瓶（回复、扔回大海、举报）。
 * 与 PtBottleDialog 同样的布局结构，视图用 findViewById 取。
 */
public class TdBottleDialog extends BaseDialog {

    /**
     * View references filled by initView; the setup code, setData and the click handler all rely
     * on them being set.
     */
    TextView tv_title;
    RelativeLayout rl_reng_center;
    RelativeLayout rl_lao_center;
    LinearLayout ll_reng_btm;
    TextView tv_reng;
    TextView tv_throw;
    EditText et_content;
    TextView tv_lao_msg;
    TextView tv_name;
    ImageView image_header;
    ImageView image_close;
    TextView tv_report;
    /**
     * Kept for Toasts, Glide, the dialogs created here and starting an activity from the network
     * callbacks.
     */
    Context context;

    /**
     * One instance reused for every response this dialog parses.
     */
    Gson gson = new Gson();

    //1扔瓶子,其他为捞到的瓶子
    int type;

    /**
     * type must be stored here because initView and ViewClick both branch on it.
     */
    public TdBottleDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        // Both modes share this layout; initView decides which parts become visible.
        return R.layout.dialog_bottle_td;
    }

    @Override
    protected void initView() {
        tv_title = findViewById(R.id.tv_title);
        rl_reng_center = findViewById(R.id.rl_reng_center);
        rl_lao_center = findViewById(R.id.rl_lao_center);
        ll_reng_btm = findViewById(R.id.ll_reng_btm);
        tv_reng = findViewById(R.id.tv_reng);
        tv_throw = findViewById(R.id.tv_throw);
        et_content = findViewById(R.id.et_content);
        tv_lao_msg = findViewById(R.id.tv_lao_msg);
        tv_name = findViewById(R.id.tv_name);
        image_header = findViewById(R.id.image_header);
        image_close = findViewById(R.id.image_close);
        tv_report = findViewById(R.id.tv_report);
        // 布局里两种模式的视图默认都隐藏，这里只打开当前模式的
        if (type == 1) {
            tv_title.setText("扔一个脱单瓶");
            rl_reng_center.setVisibility(View.VISIBLE);
            ll_reng_btm.setVisibility(View.VISIBLE);
            // In write mode the label is set here, but the click handling comes from the caller,
            // as the note in ViewClick says.
            tv_throw.setText("好了，扔出去吧");
        } else {
            tv_title.setText("脱单瓶");
            rl_lao_center.setVisibility(View.VISIBLE);
            // tv_reng is shown only in the picked mode; in write mode it stays hidden, so its
            // handler, which reads dataDTO, is not reachable there.
            tv_reng.setVisibility(View.VISIBLE);
            tv_reng.setText("扔回大海");
            tv_throw.setText("回复");
            // 捞到的瓶子不显示关闭，只能扔回、举报或回复
            image_close.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Every button goes to ViewClick, which switches on the view id.
        image_close.setOnClickListener(this::ViewClick);
        tv_throw.setOnClickListener(this::ViewClick);
        tv_reng.setOnClickListener(this::ViewClick);
        tv_report.setOnClickListener(this::ViewClick);
    }

    /**
     * The whole parsed response from setData, not just the bottle; the handlers reach the bottle
     * through getData(). It is null until setData runs, so the picked-mode buttons depend on that
     * call.
     */
    private PickBottleBean dataDTO;

    /**
     * 捞到的瓶子：须在 show() 之后、点按钮之前调用
     */
    public void setData(String data) {
        Log.e("fhxx", "捞到值--》" + data);
        // The data object is used without checking resultCode, so setData expects the string of a
        // successful pick.
        dataDTO = gson.fromJson(data, PickBottleBean.class);
        PickBottleBean.DataDTO bean = dataDTO.getData();
        tv_lao_msg.setText(bean.getContent());
        tv_name.setText(bean.getNickname());
        // Glide loads the avatar asynchronously into image_header.
        Glide.with(context).load(bean.getHeadimgurl()).into(image_header);
    }

    public String getContent() {
        // Returns the text typed in write mode, or an empty string if nothing was entered, for the
        // caller that performs the throw.
        return et_content.getText().toString();
    }

    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_throw:
                // 扔瓶子模式下由调用方（ThrowBottleDialog）换掉这个按钮的点击
                if (type == 2) {
                    // The thrower's user_id goes out as a string, e.g. 1024 becomes "1024", for
                    // the chat check.
                    ifShowDialog(dataDTO.getData().getUser_id() + "");
                }
                break;
            case R.id.tv_report:
                // The report is keyed by the bottle id, not by the user.
                HomeReportBottle(dataDTO.getData().getId());
                break;
            case R.id.tv_reng:
                // A static helper on DrawSuccessDialog does the throw-back; this dialog closes at
                // once without waiting for its result.
                DrawSuccessDialog.throwBottleBack(dataDTO.getData().getId(), context);
                dismiss();
                break;
        }
    }

    /**
     * 举报瓶子，成功后提示并关闭
     */
    private void HomeReportBottle(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bottle_id", id);
        JSONObject jsonObject = new JSONObject(params);
        // The body is JSON like {"bottle_id":12}. Headers come from BaseApp here, while the chat
        // check and gift calls use Config.headers.
        PostRequest reportRequest = EasyHttp.post(AppUrl.HomeReportBottle).headers(BaseApp.headers(getContext())).upJson(jsonObject.toString());
        reportRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On a request failure the message is shown and the dialog stays open, so the user
                // can try again.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                StrBean bean = gson.fromJson(s, StrBean.class);
                // Only 200 closes the dialog; any other code shows the server message and leaves
                // it open.
                if (bean.getResultCode() == 200) {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 回复前问一下是否要先送礼物：data 为 true 打开送礼弹窗，false 直接打开回复弹窗
     */
    private void ifShowDialog(String toId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", toId);
        JSONObject jsonObject = new JSONObject(params);
        // This endpoint is BaseUrl plus a path, unlike the other calls, which use AppUrl
        // constants.
        PostRequest checkRequest = EasyHttp.post(AppUrl.BaseUrl + "api/ChatIM/CheckUserChat").headers(Config.headers(context)).upJson(jsonObject.toString());
        checkRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.e("fhxx", "error->" + e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                // Uses the chat kit's StrBean because its data is cast to boolean below, which
                // this package's StrBean, whose data is a String, cannot provide.
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {
                    if ((boolean) bean.getData()) {
                        //安排弹窗
                        HotChatDialog hotChatDialog = new HotChatDialog(context);
                        hotChatDialog.setMsg(bean.getMessage());
                        hotChatDialog.show();
                        // 去好评（任务按钮）
                        hotChatDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
                            Intent intent = new Intent();
                            // Launched by category and action, so the target is whichever activity
                            // declares both.
                            intent.addCategory("com.tdplp.goodcomment");
                            intent.setAction("goodCommentActivity");
                            context.startActivity(intent);
                        });
                        // The close icon dismisses only the gift dialog; this bottle dialog stays
                        // open.
                        hotChatDialog.findViewById(R.id.image_close).setOnClickListener(v -> hotChatDialog.dismiss());
                        hotChatDialog.setSendMsg(new HotChatDialog.SendMsg() {
                            @Override
                            public void sendMsg(String imgUrl, String chatName, String price, String gid) {
                                // The gift dialog reports the chosen gift's image, name, price and
                                // id; the gift goes to the bottle's thrower.
                                TopicGiveGift(gid, dataDTO.getData().getUser_id() + "", imgUrl, chatName, price, hotChatDialog);
                            }
                        });
                    } else {
                        //打开回复弹窗
                        BottleReplayDialog dialog = new BottleReplayDialog(context, 2);
                        // Passes the bottle id, thrower id and bottle text so the reply dialog can
                        // show and address them.
                        dialog.setId(dataDTO.getData().getId(), dataDTO.getData().getUser_id(), dataDTO.getData().getContent());
                        dialog.show();
                        // This dialog closes only after the reply dialog is shown.
                        dismiss();
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });
    }

    /**
     * 送礼物（不关联话题，topic_id 为 0），成功后发一条礼物消息并打开回复弹窗；607 金币不足
     */
    public void TopicGiveGift(String gid, String userId, String imgUrl, String chatName, String price, HotChatDialog dialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id", gid);
        params.put("user_id", userId);
        params.put("topic_id", 0);
        JSONObject jsonObject = new JSONObject(params);
        // Same JSON-body pattern as the other calls, with Config.headers for authentication.
        PostRequest giftRequest = EasyHttp.post(AppUrl.TopicGiveGift).headers(Config.headers(context)).upJson(jsonObject.toString());
        giftRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {
                    // The message content is built from the userId, gift name, image URL and price
                    // passed in from HotChatDialog.
                    TextImageMessageContent textContent = new TextImageMessageContent(userId, chatName, imgUrl, price);

                    // Targets a single chat with the bottle's thrower, whose id is taken again
                    // from dataDTO rather than from the userId argument.
                    Conversation conversation = new Conversation(Conversation.ConversationType.Single, "" + dataDTO.getData().getUser_id(), 2);
                    Message sendMsg = new Message();
                    sendMsg.conversation = conversation;
                    sendMsg.content = textContent;
                    // Sent with a null callback, so the send result is not observed and the flow
                    // goes on to the reply dialog either way.
                    ChatManager.Instance().sendMessage(sendMsg, null);

                    //打开回复弹窗
                    BottleReplayDialog bDialog = new BottleReplayDialog(context, 2);
                    // The same bottle id, thrower id and content as in the direct reply path, so
                    // both routes open an identical reply dialog.
                    bDialog.setId(dataDTO.getData().getId(), dataDTO.getData().getUser_id(), dataDTO.getData().getContent());
                    bDialog.show();
                    // Both the gift dialog and this dialog close, leaving only the reply dialog.
                    dialog.dismiss();
                    dismiss();
                } else if (bean.getResultCode() == 607) {
                    // The gift dialog is not dismissed here, so it stays open behind
                    // LackGoldDialog and the user can return to it.
                    new LackGoldDialog(context).show();
                } else {
                    // Any other code shows the server message and leaves both dialogs open.
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
