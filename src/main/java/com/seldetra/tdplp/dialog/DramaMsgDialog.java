/*
 * Shows one story entry and lets the user start it. setMsg must supply the entry as JSON before
 * initView runs, because initView parses it into dataDTO and reads the logged-in user from the
 * "appUserInfo" preference. It uses both at once to fill the header image and three HTML-styled
 * text lines. tvStart posts the entry's id to the StoryChat endpoint, and the reply decides
 * whether to open a chat with the entry's owner, show LackGoldDialog or show the server message.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.brimetec.chat.kit.gift.StrBean;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.DramaBuyListBean;
import com.seldetra.tdplp.bean.UserInfoBean;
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

import org.json.JSONObject;

/**
 * 剧情信息
 */
public class DramaMsgDialog extends BaseDialog {
    @BindView(R.id.imageHeader)
    ImageView imageHeader;
    @BindView(R.id.tvJq)
    TextView tvJq;
    @BindView(R.id.tvMain)
    TextView tvMain;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    Gson gson = new Gson();
    private DramaBuyListBean.DataDTO dataDTO;
    private UserInfoBean userInfoBean;

    String msg = "";//上个页面传过来的剧情数据(JSON)
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DramaMsgDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }

    @Override
    protected void initView() {
        // Neither parse is null-checked, so msg and the stored user info must both be valid JSON
        // for these beans.
        dataDTO = gson.fromJson(msg, DramaBuyListBean.DataDTO.class);
        String info = SPUtil.getString(getContext(), "appUserInfo");
        userInfoBean = gson.fromJson(info, UserInfoBean.class);

        Glide.with(getContext()).load(dataDTO.getHeadimgurl()).into(imageHeader);

        String jqStr = "<font color=" + "#999999" + ">" + "剧情介绍：" + "</font>" + dataDTO.getDesc();
        String mainStr = "<font color=" + "#999999" + ">" + "主线任务：" + "</font>" + dataDTO.getMain_task();
        String priceLabel;
        // Only sex value 1 gets the cost label; every other value, not just the female one, gets
        // the reward label.
        if (userInfoBean.getSex() == 1) {//男
            priceLabel = "<font color=" + "#999999" + ">" + "任务消耗：" + "</font>";
        } else {//女
            priceLabel = "<font color=" + "#999999" + ">" + "任务奖励：" + "</font>";
        }
        // The price is coloured on its own and the unit is appended as plain text, so a price of
        // 10 shows as the grey label, a red 10 and then 金币/消息.
        String priceValue = "<font color=" + "#FF5566" + ">" + dataDTO.getPrice() + "</font>";
        String priceUnit = "金币/消息";

        tvJq.setText(Html.fromHtml(jqStr));
        tvMain.setText(Html.fromHtml(mainStr));
        tvPrice.setText(Html.fromHtml(priceLabel + priceValue + priceUnit));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drama_msg;
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.imageClose, R.id.tvStart})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.imageClose://关闭
                dismiss();
                break;
            case R.id.tvStart://进入剧情
                // The numeric id is turned into a string before it is sent.
                StoryChat(dataDTO.getId() + "");
                break;
        }
    }

    private void StoryChat(String id) {
        // The body is a single-field JSON object, e.g. {"story_id":"42"}, sent with the app's
        // common headers.
        HashMap params = new HashMap<>();
        params.put("story_id", id);
        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.StoryChat)
                .headers(BaseApp.headers(getContext()))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean bean = gson.fromJson(s, StrBean.class);
                        // On result code 200 the dialog closes and a single chat with the entry's
                        // owner opens, with "剧情" passed as the where extra.
                        if (bean.getResultCode() == 200) {
                            dismiss();
                            Intent intent = new Intent(getContext(), ConversationActivity.class);
                            Conversation conversation = new Conversation(Conversation.ConversationType.Single, dataDTO.getUser_id() + "", 3);
                            intent.putExtra("conversation", conversation);
                            intent.putExtra("where", "剧情");
                            getContext().startActivity(intent);
                        } else if (bean.getResultCode() == 607) {
                            LackGoldDialog alertDialog = new LackGoldDialog(getContext());
                            alertDialog.show();
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                });
    }

}
