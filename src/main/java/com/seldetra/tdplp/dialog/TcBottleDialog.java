/*
 * Shows a single "same-city bottle" dialog in one of two modes, picked by the constructor's type:
 * composing a new bottle, or viewing a picked-up bottle that setData fills in from a JSON
 * response. In viewing mode the buttons throw the bottle back, report it, or start a reply. Before
 * the reply opens, the server decides whether a gift must be sent first. Every network step posts
 * a JSON body through EasyHttp and reacts to the parsed result code. The parsed bottle kept by
 * setData is read by all of these later steps.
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

import butterknife.BindView;
import butterknife.OnClick;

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
import com.brivivia.base.utils.SPUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TcBottleDialog extends BaseDialog {
    /**
     * 1 selects the compose layout, and any other value selects the viewing layout; only 2 makes
     * the tv_throw tap do anything.
     */
    int type;
    Context context;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_reng_center)
    RelativeLayout rl_reng_center;
    @BindView(R.id.rl_lao_center)
    RelativeLayout rl_lao_center;
    @BindView(R.id.ll_reng_btm)
    LinearLayout ll_reng_btm;
    @BindView(R.id.tv_reng)
    TextView tv_reng;
    @BindView(R.id.tv_throw)
    TextView tv_throw;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_lao_msg)
    TextView tv_lao_msg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.image_header)
    ImageView image_header;
    /**
     * Holds the whole parsed response from setData; the click handlers and the gift and reply
     * callbacks all read it, so setData must run before tv_reng, tv_report or (type 2) tv_throw is
     * tapped.
     */
    private PickBottleBean dataDTO;
    @BindView(R.id.image_close)
    ImageView image_close;
    /**
     * Shared by all three network callbacks to parse their response strings.
     */
    Gson gson =new Gson();

    public TcBottleDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottle_tc;
    }

    @Override
    protected void initView() {
        // Each branch only switches views to VISIBLE or GONE, so the layout's default visibility
        // decides what the other mode's views look like.
        if (type==1){
            tv_title.setText("扔一个同城瓶");
            rl_reng_center.setVisibility(View.VISIBLE);
            ll_reng_btm.setVisibility(View.VISIBLE);
            tv_throw.setText("好了，扔出去吧");
            // The city comes from shared preferences under "appCity" and is only displayed, not
            // sent anywhere by this class.
            tv_city.setText(SPUtil.getString(context,"appCity"));
        }else {
            tv_title.setText("同城瓶");
            rl_lao_center.setVisibility(View.VISIBLE);
            tv_reng.setVisibility(View.VISIBLE);
            tv_reng.setText("扔回大海");
            tv_throw.setText("回复");
            // In viewing mode the close icon is hidden, so the dialog is left through throw-back,
            // a successful report, or the reply flow.
            image_close.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initListener() {

    }
    @BindView(R.id.tv_report)
    TextView tv_report;

    @OnClick({R.id.image_close, R.id.tv_reng, R.id.tv_throw,R.id.tv_report})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_reng:
                // Dismisses right after starting the throw-back call without waiting for its
                // result.
                DrawSuccessDialog.throwBottleBack(dataDTO.getData().getId(),context);
                dismiss();
                break;
            case R.id.tv_throw:
                // In compose mode this button has no handler in this method.
                if (type==2) {
                    ifShowDialog(dataDTO.getData().getUser_id() + "");
                }
                break;
            case R.id.tv_report:
                HomeReportBottle(dataDTO.getData().getId());
                break;
        }
    }

    public void setData(String data) {
        Log.e("fhxx","捞到值--》"+data);
        // Parses with a fresh Gson rather than the field; a response without a "data" object gives
        // a null getData() and the next line fails.
        PickBottleBean response = new Gson().fromJson(data,PickBottleBean.class);
        dataDTO = response;
        // This local shadows the field of the same name, so the views below read the inner data
        // object while the field keeps the outer response.
        PickBottleBean.DataDTO dataDTO = response.getData();
        tv_lao_msg.setText(dataDTO.getContent());
        tv_name.setText(dataDTO.getNickname());
        Glide.with(context).load(dataDTO.getHeadimgurl()).into(image_header);

    }

    /**
     * Returns the compose-mode text; no method in this class reads it.
     */
    public String getContent() {
        return et_content.getText().toString();
    }


    /**
     * Reports the shown bottle. On a 200 result the server message is shown and the dialog closes;
     * on any other code only the message is shown. Network errors show the error message.
     */
    private void HomeReportBottle(int bottle_id) {

        // Sends {"bottle_id": id} with headers from BaseApp, unlike the two chat calls below,
        // which use Config.
        Map map = new HashMap();
        map.put("bottle_id", bottle_id);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.HomeReportBottle).headers((BaseApp.headers(getContext()))).upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                StrBean response = gson.fromJson(s,StrBean.class);
                //成功
                if (response.getResultCode() == 200) {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Asks CheckUserChat whether chatting with the bottle owner first needs a gift. A true data
     * value opens HotChatDialog, a false one goes straight to BottleReplayDialog, and a non-200
     * code shows the server message.
     */
    private void ifShowDialog(String user_id) {

        Map map = new HashMap();
        map.put("user_id",user_id);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(Config.AppUrl + "api/ChatIM/CheckUserChat").headers(Config.headers(context)).upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean response = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (response.getResultCode() == 200) {
                    // The cast needs getData() to deserialize as a Boolean; any other JSON type
                    // throws ClassCastException here.
                    boolean data = (boolean) response.getData();
                    if (data) {
                        final HotChatDialog hotChatDialog = new HotChatDialog(context);
                        hotChatDialog.setMsg(response.getMessage());
                        hotChatDialog.show();
                        // tv_close starts an activity by implicit intent (category plus action)
                        // and leaves the gift dialog open behind it.
                        hotChatDialog.findViewById(R.id.tv_close).setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.addCategory("com.tdplp.goodcomment");
                            intent.setAction("goodCommentActivity");
                            context.startActivity(intent);
                        });
                        hotChatDialog.findViewById(R.id.image_close).setOnClickListener(view -> {
                            hotChatDialog.dismiss();
                        });
                        // A gift picked in HotChatDialog is forwarded to TopicGiveGift along with
                        // the bottle owner's id, so the gift dialog is closed only once that call
                        // succeeds.
                        hotChatDialog.setSendMsg(new HotChatDialog.SendMsg() {
                            @Override
                            public void sendMsg(String gift_image, String giftName, String s, String gift_id) {
                                TopicGiveGift(gift_id, dataDTO.getData().getUser_id()+"", gift_image, giftName, s,hotChatDialog);
                            }
                        });
                    } else {
//                    弹出回复
                        BottleReplayDialog bottleReplayDialog = new BottleReplayDialog(context, 3);
                        // The reply dialog is opened in mode 3 with the bottle id, owner id and
                        // bottle text, after which this dialog closes.
                        bottleReplayDialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),dataDTO.getData().getContent());
                        bottleReplayDialog.show();
                        dismiss();
                    }

                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Posts the gift purchase. On 200 it sends a text-image chat message to the bottle owner,
     * opens the reply dialog and closes the gift dialog. On 607 it shows LackGoldDialog and keeps
     * the gift dialog open. Any other code shows the server message.
     */
    public void TopicGiveGift(String gift_id, String user_id, String icon, String giftName, String price,
                              HotChatDialog hotChatDialog) {
        Map map = new HashMap();
        map.put("gift_id", gift_id);
        map.put("user_id", user_id);
        // A fixed topic_id of 0 is sent with every gift from this dialog.
        map.put("topic_id", 0);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(Config.AppUrl + "api/Topic/GiveGift").headers(Config.headers(context)).upJson(jsonObject.toString()).
                execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                        cn.brimetec.chat.kit.gift.StrBean response = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                        if (response.getResultCode() == 200) {
                            // price is the string passed through SendMsg as its third argument.
                            TextImageMessageContent textImageMessageContent = new TextImageMessageContent(user_id, giftName, icon, price);
                            // The single-chat target is the bottle owner's id, taken from dataDTO
                            // rather than from the user_id parameter.
                            Conversation conversation = new Conversation(Conversation.ConversationType.Single,
                                    dataDTO.getData().getUser_id() + "", 2);
                            Message message = new Message();
                            message.conversation = conversation;
                            message.content =textImageMessageContent;
                            // No callback is passed, so a failed send is not seen here and the
                            // reply dialog opens regardless.
                            ChatManager.Instance().sendMessage(message, null);
//                    弹出回复
                            BottleReplayDialog bottleReplayDialog = new BottleReplayDialog(context, 3);
                            bottleReplayDialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),dataDTO.getData().getContent());
                            bottleReplayDialog.show();
                            hotChatDialog.dismiss();
                        }else if (response.getResultCode()==607){
                            LackGoldDialog lackGoldDialog =new LackGoldDialog(context);
                            lackGoldDialog.show();
                        }else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }


}
