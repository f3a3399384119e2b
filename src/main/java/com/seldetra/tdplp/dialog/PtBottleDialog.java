/*
 * Shows a bottle dialog in one of two modes chosen by the constructor's type. Type 1 lays out an
 * editor for writing a new bottle. Any other value lays out a received bottle with its sender,
 * plus reply, throw-back and report buttons. For a received bottle the caller must pass the server
 * JSON to setData before any button is used, because the handlers read the parsed dataDTO. A reply
 * first asks the server whether a gift is needed. If so, a gift dialog runs TopicGiveGift, which
 * sends the gift as a chat message. Both paths then open BottleReplayDialog and dismiss this
 * dialog.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class PtBottleDialog extends BaseDialog {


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
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_lao_msg)
    TextView tv_lao_msg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.image_header)
    ImageView image_header;
    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.tv_report)
    TextView tv_report;
    /**
     * Used for toasts, Glide, the chat-kit headers and the follow-up dialogs; only the report
     * request takes its headers from getContext().
     */
    Context context;


    Gson gson = new Gson();

    //1扔瓶子,其他为捞到的瓶子
    int type;

    public PtBottleDialog(Context context,int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottle_pt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        // With type 1 the received-bottle views stay hidden. With 2 the close image is hidden, so
        // this code dismisses the dialog only through throw-back, a successful report or the reply
        // flow.
        if(type==1){
            tv_title.setText("扔一个秘密瓶");
            rl_reng_center.setVisibility(View.VISIBLE);
            ll_reng_btm.setVisibility(View.VISIBLE);
            tv_throw.setText("好了，扔出去吧");
        }else{
            tv_title.setText("秘密瓶");
            rl_lao_center.setVisibility(View.VISIBLE);
            tv_reng.setVisibility(View.VISIBLE);
            tv_reng.setText("扔回大海");
            tv_throw.setText("回复");
            image_close.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {

    }

    private PickBottleBean dataDTO;
    /**
     * Parses the picked-bottle JSON and fills the received layout. The stored dataDTO is what the
     * click handlers read later, and the JSON must carry a data object or bean is null on the next
     * line.
     */
    public void setData(String data) {
        Log.e("fhxx", "捞到值--》"+data);
        dataDTO = gson.fromJson(data,PickBottleBean.class);
        PickBottleBean.DataDTO bean = dataDTO.getData();
        tv_lao_msg.setText(bean.getContent());
        tv_name.setText(bean.getNickname());
        Glide.with(context).load(bean.getHeadimgurl()).into(image_header);
    }

    /**
     * Returns the typed text for a type 1 bottle; a tv_throw click with type 1 does nothing in
     * this class.
     */
    public String getContent(){
        return et_content.getText().toString();
    }

    @OnClick({R.id.image_close,R.id.tv_throw,R.id.tv_reng,R.id.tv_report})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_close:
                dismiss();

                break;
            case R.id.tv_throw:
                if(type==2){
                    ifShowDialog(dataDTO.getData().getUser_id()+"");
                }

                break;
            case R.id.tv_report:
                // Reporting and throwing back use the bottle's own id, while replying uses the
                // sender's user id.
                HomeReportBottle(dataDTO.getData().getId());
                break;
            case R.id.tv_reng:
                // The dialog closes right after throwBottleBack returns.
                DrawSuccessDialog.throwBottleBack(dataDTO.getData().getId(),context);
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Reports the bottle; on success the server message is shown and the dialog closes, otherwise
     * only the message is shown. Network errors show the error message.
     */
    private void HomeReportBottle(int id) {
        // The bottle id goes into a JSON body, for example {"bottle_id":42}, posted with the app's
        // standard headers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bottle_id",id);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest reportRequest = EasyHttp.post(AppUrl.HomeReportBottle).headers(BaseApp.headers(getContext())).upJson(jsonObject.toString());
        reportRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                StrBean bean = gson.fromJson(s, StrBean.class);
                // Only result code 200 closes the dialog; any other code shows the message and
                // leaves it open.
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
     * Asks the server whether chatting with toId needs a gift first. A 200 with data true opens
     * the gift dialog and keeps this one open. A 200 with false opens the reply dialog and closes
     * this one. Any other code only shows the message.
     */
    private void ifShowDialog(String toId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id",toId);
        JSONObject jsonObject = new JSONObject(params);
        // This request uses the chat kit's base URL and headers rather than the AppUrl and BaseApp
        // ones used by the report.
        PostRequest checkRequest = EasyHttp.post(Config.AppUrl + "api/ChatIM/CheckUserChat").headers(Config.headers(context)).upJson(jsonObject.toString());
        checkRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.e("fhxx", "error->" + e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {
                    // The cast requires data to be a JSON boolean; a null data would fail when
                    // unboxed.
                    if((boolean)bean.getData()){
                        //安排弹窗
                        HotChatDialog hotChatDialog = new HotChatDialog(context);
                        hotChatDialog.setMsg(bean.getMessage());
                        hotChatDialog.show();
                        // The gift dialog's close view launches an activity by implicit intent
                        // with this action and category, leaving the gift dialog open;
                        // startActivity throws if no activity matches.
                        hotChatDialog.findViewById(R.id.tv_close).setOnClickListener(v->{
                            Intent intent = new Intent();
                            intent.addCategory("com.tdplp.goodcomment");
                            intent.setAction("goodCommentActivity");
                            context.startActivity(intent);
                        });
                        hotChatDialog.findViewById(R.id.image_close).setOnClickListener(v->hotChatDialog.dismiss());
                        // The gift dialog hands back the chosen gift's image, name, price and id;
                        // the recipient is always the bottle's sender.
                        hotChatDialog.setSendMsg(new HotChatDialog.SendMsg() {
                            @Override
                            public void sendMsg(String imgUrl, String chatName, String price, String gid) {
                                TopicGiveGift(gid,dataDTO.getData().getUser_id()+"",imgUrl, chatName, price, hotChatDialog);
                            }
                        });
                    }else{
                        //打开回复弹窗
                        BottleReplayDialog dialog = new BottleReplayDialog(context,1);
                        dialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),dataDTO.getData().getContent());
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
     * Posts the gift with topic_id 0. On 200 it sends a text-image chat message with the gift's
     * name, image and price to the sender, opens the reply dialog and closes both dialogs. Code
     * 607 opens LackGoldDialog and leaves both dialogs open; other codes only show the message.
     */
    public void TopicGiveGift(String gid, String userId,String imgUrl, String chatName,String price,HotChatDialog dialog){
        HashMap<String, Object> params = new HashMap<>();
        params.put("gift_id",gid);
        params.put("user_id", userId);
        params.put("topic_id",0);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest giftRequest = EasyHttp.post(Config.AppUrl + "api/Topic/GiveGift").headers(Config.headers(context)).upJson(jsonObject.toString());
        giftRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String s) {
                cn.brimetec.chat.kit.gift.StrBean bean = gson.fromJson(s, cn.brimetec.chat.kit.gift.StrBean.class);
                if (bean.getResultCode() == 200) {

                    cn.wildfirechat.message.TextImageMessageContent textContent = new TextImageMessageContent(userId,  chatName,imgUrl,price);

                    // The conversation target is read from dataDTO rather than userId; the one
                    // call shown passes the same sender id.
                    Conversation conversation = new Conversation(Conversation.ConversationType.Single, ""+dataDTO.getData().getUser_id(), 2);
                    Message sendMsg = new Message();
                    sendMsg.conversation = conversation;
                    sendMsg.content = textContent;
                    // With a null callback, whether the chat message was sent is not reported back
                    // here.
                    ChatManager.Instance().sendMessage(sendMsg, null);

                    //打开回复弹窗
                    BottleReplayDialog bDialog = new BottleReplayDialog(context,1);
                    bDialog.setId(dataDTO.getData().getId(),dataDTO.getData().getUser_id(),dataDTO.getData().getContent());
                    bDialog.show();
                    // Both dialogs close after the reply dialog is shown, so it replaces them on
                    // screen.
                    dialog.dismiss();
                    dismiss();
                }else if (bean.getResultCode() == 607){
                    new LackGoldDialog(context).show();
                }else {
                    Toast.makeText(context, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
