/*
 * Shows a bottle dialog in one of two modes, chosen by the constructor's type: 1 lays out a
 * composer for throwing a new bottle, and any other value lays out a view of a picked-up bottle
 * whose JSON the caller passes to setData. Every click goes through ViewClick, which hands off to
 * small HTTP helpers; each helper sends a request with app headers, parses the reply into a
 * StrBean and acts on resultCode 200. Replying is a chain: a chat check picks either a gift dialog
 * or a reply dialog, and a paid gift sends a chat message before opening that same reply dialog.
 * The parsed bottle in dataDTO is the shared state that every reply, report and throw-back step
 * reads.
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
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class JmBottleDialog extends BaseDialog {

    @BindView(R.id.image_header)
    RoundImageView image_header;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.ll_lao_center)
    LinearLayout ll_lao_center;
    @BindView(R.id.ll_reng_btm)
    LinearLayout ll_reng_btm;
    @BindView(R.id.tv_reng)
    TextView tv_reng;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_reng_center)
    RelativeLayout ll_reng_center;
    @BindView(R.id.tv_throw)
    TextView tv_throw;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_report)
    TextView tv_report;

    /**
     * One Gson instance is reused to parse every server reply, while setData builds its own.
     */
    Gson gson = new Gson();
    Context context;
    /**
     * initView tests only for 1, but ViewClick's reply branch runs only for 2, so a value such as
     * 3 shows the viewing layout while tv_throw does nothing in it.
     */
    int type;
    /**
     * Holds the parsed bottle from setData and stays null until setData runs, so the throw-back,
     * report and reply clicks need setData to be called first.
     */
    private PickBottleBean dataDTO;

    public JmBottleDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottle_jm;
    }

    @Override
    protected void initView() {
        // type 1: throwing a new bottle; otherwise: viewing a picked-up bottle
        if(type==1){
            tv_title.setText("扔一个见面瓶");
            ll_reng_center.setVisibility(View.VISIBLE);
            ll_reng_btm.setVisibility(View.VISIBLE);
            tv_throw.setText("好了，扔出去吧");

        }else {
            tv_title.setText("见面瓶");
            ll_lao_center.setVisibility(View.VISIBLE);
            tv_reng.setVisibility(View.VISIBLE);
            tv_reng.setText("扔回大海");
            tv_throw.setText("回复");
            // In viewing mode the close icon is hidden; the shown code then dismisses after a
            // throw-back, after a successful report or when the reply dialog opens.
            image_close.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_reng, R.id.image_close, R.id.tv_look_other,R.id.tv_report,R.id.tv_throw})
    public void ViewClick(View view) {
        // All five bound buttons call this with the tapped view, and the switch picks the action
        // by that view's id.
        switch (view.getId()) {
            case R.id.tv_reng:
                // Passes the bottle id to DrawSuccessDialog.throwBottleBack and closes this dialog
                // as soon as that call returns.
                DrawSuccessDialog.throwBottleBack(dataDTO.getData().getId(),context);
                dismiss();
                break;
            case R.id.tv_look_other:
                // Replaces whatever the user typed in the editor with a template text fetched from
                // the server.
                HomeGetBottleTemplate();
                break;
            case R.id.image_close:
                dismiss();
                break;
            case R.id.tv_report:
                HomeReportBottle(dataDTO.getData().getId());
                break;
            case R.id.tv_throw:
                // The reply action runs only in mode 2; in throw mode a tap on this button does
                // nothing here.
                if(type==2){
                    // The numeric author id becomes a string by concatenation, for example 1234
                    // becomes "1234", before it goes into the chat check.
                    ifShowDialog(dataDTO.getData().getUser_id()+"");
                }
                break;
        }
    }


    /**
     * Parses the bottle JSON into dataDTO and fills in content, nickname and avatar; it writes to
     * the bound views directly, so those views must already exist when it runs.
     */
    public void setData(String data) {
        Log.e("fhxx", "捞到值--》" + data);
        dataDTO = new Gson().fromJson(data, PickBottleBean.class);
        PickBottleBean.DataDTO bottle = this.dataDTO.getData();
        tv_content.setText(bottle.getContent());
        tv_name.setText(bottle.getNickname());
        // Glide loads the avatar URL into the round image asynchronously.
        Glide.with(context).load(bottle.getHeadimgurl()).into(image_header);
    }

    /**
     * Returns the current editor text; nothing else in this class reads it.
     */
    public String getContent() {
        return et_content.getText().toString();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Sends a GET with the fixed type parameter 4; a 200 result puts its data into et_content, and
     * any other result shows the server message as a toast.
     */
    private void HomeGetBottleTemplate() {
        GetRequest request = EasyHttp.get(AppUrl.HomeGetBottleTemplate)
                .headers(BaseApp.headers(getContext()))
                .params("type", "4");
        request.execute(new SimpleCallBack<String>() {
            // When the request fails, the editor stays as it was and nothing is shown.
            @Override
            public void onError(ApiException e) {
            }
            @Override
            public void onSuccess(String s) {
                StrBean bean = gson.fromJson(s, StrBean.class);
                if(bean.getResultCode()==200){
                    et_content.setText(bean.getData());
                }else {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Posts the bottle id as JSON; a 200 result toasts the server message and closes the dialog,
     * and any other result toasts the message and leaves the dialog open.
     */
    private void HomeReportBottle( int bottle_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bottle_id", bottle_id);
        // The map becomes the request body, so an id of 57 is sent as {"bottle_id":57}.
        JSONObject jsonObject = new JSONObject(params);
        PostRequest request = EasyHttp.post(AppUrl.HomeReportBottle)
                .headers(BaseApp.headers(getContext()))
                .upJson(jsonObject.toString()
                );
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(String s) {
                StrBean bean = gson.fromJson(s, StrBean.class);
                if(bean.getResultCode()==200){
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    dismiss();
                }else {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Asks the chat service about this user: when data is true a HotChatDialog is offered, and
     * when it is false the reply dialog opens in mode 4 and this dialog closes.
     */
    private void ifShowDialog(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        JSONObject jsonObject = new JSONObject(params);
        // This call takes its base URL and headers from Config, while the two helpers above use
        // BaseApp headers.
        PostRequest request = EasyHttp.post(Config.AppUrl+"api/ChatIM/CheckUserChat")
                .headers(Config.headers(context))
                .upJson(jsonObject.toString()
                );
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {
                    // data is cast to Boolean, so at this point the reply must carry a JSON
                    // boolean; a true value shows HotChatDialog with the server message.
                    if ((Boolean) bean.getData()) {
                        HotChatDialog hotChatDialog = new HotChatDialog(context);
                        hotChatDialog.setMsg(bean.getMessage());
                        hotChatDialog.show();
                        // tv_close (the task button) starts an activity through an implicit intent
                        // built from a category and an action; the HotChatDialog is not dismissed by this.
                        hotChatDialog.findViewById(R.id.tv_close).setOnClickListener(view -> {
                            Intent intent = new Intent();
                            intent.addCategory("com.tdplp.goodcomment");
                            intent.setAction("goodCommentActivity");
                            context.startActivity(intent);
                        });
                        hotChatDialog.findViewById(R.id.image_close).setOnClickListener(view -> {
                            hotChatDialog.dismiss();
                        });
                        // Picking a gift forwards its id, image, name and price to TopicGiveGift
                        // together with the dialog, so that TopicGiveGift can close the dialog on
                        // success.
                        hotChatDialog.setSendMsg(new HotChatDialog.SendMsg() {
                            @Override
                            public void sendMsg(String image, String giftName, String price, String giftId) {
                                TopicGiveGift(giftId, dataDTO.getData().getUser_id() + "", image, giftName, price, hotChatDialog);
                            }
                        });
                    } else {
                        // The reply dialog receives the bottle id, the author id and the content
                        // before this dialog closes.
                        BottleReplayDialog dialog=new BottleReplayDialog(context,4);
                        dialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),
                                dataDTO.getData().getContent());
                        dialog.show();
                        dismiss();
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }

        });
    }


    /**
     * Posts gift_id, user_id and topic_id 0. Result 200 sends the gift as a chat message and opens
     * the reply dialog, 607 opens LackGoldDialog, and any other result toasts the server message.
     */
    public void TopicGiveGift(String giftId, String user_id, String imgUrl, String giftName, String price, HotChatDialog hotChatDialog) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id", giftId);
        params.put("user_id", user_id);
        params.put("topic_id", 0);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest request = EasyHttp.post(Config.AppUrl + "api/Topic/GiveGift")
                .headers(Config.headers(context))
                .upJson(jsonObject.toString()
                );
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {
                    // The message content takes the recipient id, gift name, image and price; the
                    // conversation target is the author id from dataDTO, which equals user_id when
                    // called from ifShowDialog.
                    TextImageMessageContent textImageMessageContent = new TextImageMessageContent(user_id, giftName, imgUrl, price);
                    Conversation conversation = new Conversation(Conversation.ConversationType.Single,
                            dataDTO.getData().getUser_id()+"", 2);
                    Message message = new Message();
                    message.conversation = conversation;
                    message.content = textImageMessageContent;
                    // The message is sent with a null callback, so its send result is not observed
                    // here.
                    ChatManager.Instance().sendMessage(message, null);

                    BottleReplayDialog dialog=new BottleReplayDialog(context,4);
                    dialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),
                            dataDTO.getData().getContent());
                    dialog.show();
                    // Only the gift dialog closes; this bottle dialog stays open beneath the reply
                    // dialog.
                    hotChatDialog.dismiss();
                }else if (bean.getResultCode() == 607) {
                    new LackGoldDialog(context).show();
                } else {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
