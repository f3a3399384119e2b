/*
 * Shows a short profile card for one user. setBean supplies the user as a JSON string, initView
 * parses it with Gson into a FilterListBean.DataDTO, and initListener fills the avatar, name,
 * self-introduction, registration line, sex badge, city and star text from it. Clicks on three
 * views go to ViewClick, which opens a chat, opens the user's profile page, or only closes the
 * dialog.
 */
package com.seldetra.tdplp.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.bean.FilterListBean;
import cn.brimetec.chat.kit.utils.RoundImageView;
import com.brivivia.base.base.BaseDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class HomeBollMsgDialog extends BaseDialog {

    @BindView(R.id.image_header)
    RoundImageView image_header;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_aboutmyself)
    TextView tv_aboutmyself;
    @BindView(R.id.tv_regest_day)
    TextView tv_regest_day;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.image_sex)
    ImageView image_sex;
    @BindView(R.id.rl_sex)
    RelativeLayout rl_sex;
    /**
     * JSON for one user. It must be set before initView runs, because parsing a null string gives
     * null data, and initListener then fails on the first getter.
     */
    String bean;
    Gson gson = new Gson();
    Intent intent = new Intent();
    FilterListBean.DataDTO data;

    public void setBean(String bean) {
        this.bean = bean;
    }

    @Override
    protected void initView() {
        data = gson.fromJson(bean, FilterListBean.DataDTO.class);
    }

    @Override
    protected void initListener() {
        // Relies on data parsed in initView. Glide loads the avatar asynchronously into
        // image_header.
        Glide.with(getContext()).load(data.getHeadimgurl()).into(image_header);
        tv_nickName.setText(data.getNickname());
        // Null and empty text both fall back to a fixed placeholder. The city check below works
        // the same way.
        if (data.getUser_aboutmyself() == null || data.getUser_aboutmyself().equals("")) {
            tv_aboutmyself.setText("这个人太懒了，还没有交友宣言~");
        } else {
            tv_aboutmyself.setText(data.getUser_aboutmyself());
        }
        // Example: reg_days 5 and topic_count 3 give "注册5天，3个动态".
        tv_regest_day.setText("注册" + data.getReg_days() + "天，" + data.getTopic_count() + "个动态");
        // Only sex value 1 picks the first icon and background pair. 0, 2 or any other value picks
        // the second.
        if (data.getSex() == 1) {
            image_sex.setImageResource(R.mipmap.icon_squ_boy_little);
            rl_sex.setBackgroundResource(R.drawable.shape_light_blue_8);
        } else {
            image_sex.setImageResource(R.mipmap.icon_squ_gril_little);
            rl_sex.setBackgroundResource(R.drawable.shape_pink_8);
        }
        if (data.getCity() == null || data.getCity().equals("")) {
            tv_city.setText("未知");
        } else {
            tv_city.setText(data.getCity());
        }
        tv_start.setText(data.getUser_star());
    }

    @OnClick({R.id.image_close, R.id.tv_chat, R.id.tv_zhuye})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chat:
                // The single-chat target is the user id as a string; for example, id 42 becomes
                // "42".
                Conversation conversation = new Conversation(Conversation.ConversationType.Single, data.getId() + "");
                intent.setClass(getContext(), ConversationActivity.class);
                intent.putExtra("conversation", conversation);
                intent.putExtra("where", "热气球");
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_zhuye:
                intent.setClass(getContext(), FriendInfoActivity.class);
                // The id is turned into text and parsed back as a long; for example, 42 gives 42L.
                // An id whose text is not numeric would throw NumberFormatException here.
                intent.putExtra("recommendId", Long.parseLong(data.getId() + ""));
                intent.putExtra("where", "热气球");
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.image_close:
                dismiss();
                break;
        }
    }

    public HomeBollMsgDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_home_boll_msg;
    }
}
