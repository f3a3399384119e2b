/*
 * Shows the settings screen: it parses the cached user profile from the "appUserInfo" preference,
 * loads its avatar, and sends each row click to another screen, a dialog, or logout. A
 * HeaderImageEvent with a non-empty URL replaces the avatar, saves the URL in headerStr, and posts
 * the profile to the edit-user endpoint. The profile parsed in initView is read by the click
 * handler, the avatar dialog and the upload, so initView must run before any of them. Logging out
 * clears preferences, disconnects chat and restarts at the login screen in a fresh task.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.ShareWxDialog;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.ChooseHeaderDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.event.HeaderImageEvent;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_header)
    ImageView image_header;
    @BindView(R.id.rl_chat_set)
    RelativeLayout rl_chat_set;
    private Gson gson;
    /**
     * Parsed once in initView; editUserMsg re-sends its text fields as they were then, and only
     * the avatar URL comes from headerStr.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        gson = new Gson();
        // Every later read of userInfoBean depends on this parse having run.
        userInfoBean = gson.fromJson(SPUtil.getString(this,"appUserInfo"), UserInfoBean.class);
        Glide.with(this).load(userInfoBean.getHeadimgurl()).into(image_header);

        // With a stored sex value of 1 the chat-set row is hidden, so its click case cannot be
        // reached for that profile.
        if (userInfoBean.getSex() == 1) {
            rl_chat_set.setVisibility(View.GONE);
        }
    }

    @Override
    protected void viewListener() {

    }

    @Override
    protected boolean isEvent() {
        return true;
    }
    /**
     * The first five navigation cases only change this Intent's target class before starting it;
     * the later cases replace it with a new Intent.
     */
    Intent intent = new Intent();

    /**
     * One handler covers all twelve listed ids, and the switch chooses the action from the clicked
     * view's id.
     */
    @OnClick({R.id.image_back, R.id.tv_logout, R.id.rl_safe, R.id.rl_privacy, R.id.rl_notice, R.id.rl_black, R.id.rl_about, R.id.rl_user_info, R.id.rl_chat_bubbles,R.id.image_header,R.id.rl_chat_set,R.id.rlInviteFriend})
    public void ViewClick(View view) {

        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_logout:
                // Logout runs only from the dialog's sure callback, so closing the dialog any
                // other way leaves the session as it is.
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.show();
                tipsDialog.setTitle("温馨提示");
                tipsDialog.setMsg("确定要退出登录吗？");
                tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                    @Override
                    public void onSureClick() {
                        logout();
                    }
                });
                break;
            case R.id.rl_safe:
                intent.setClass(this, AccountSafeActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_privacy:
                intent.setClass(this, PrivacySetActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_notice:
                intent.setClass(this, NoticeSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_black:
                intent.setClass(this, BlacklistActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about:
                intent.setClass(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_user_info:
                startActivity(intent = new Intent(this, AmendInfoActivity.class));
                break;
            case R.id.rl_chat_bubbles:
                startActivity(intent = new Intent(this, ChatBubblesActivity.class));
                break;
            case R.id.rl_chat_set:
                startActivity(intent = new Intent(this, ChatGoldSetActivity.class));
                break;
            case R.id.image_header:
                // Opens the avatar chooser, passing the profile's sex value.
                new ChooseHeaderDialog(this,userInfoBean.getSex()).show();
                break;
            case R.id.rlInviteFriend:
                new ShareWxDialog(this).show();
                break;
        }
    }
    /**
     * Runs on the main thread because it updates image_header. Empty URLs are ignored; otherwise
     * headerStr is set before editUserMsg reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imageHeaderEvent(HeaderImageEvent event) {
        if (!TextUtils.isEmpty(event.getImageHeader())) {
            headerStr = event.getImageHeader();
            Glide.with(SettingActivity.this).load(event.getImageHeader()).into(image_header);
            editUserMsg();
        }
    }
    /**
     * Preferences are cleared before login starts, so the stored token is gone. NEW_TASK with
     * CLEAR_TASK removes this screen and everything under it, so Back cannot return to the old
     * session.
     */
    private void logout() {
        SPUtil.clearSp(this);
        ChatManager.Instance().disconnect(true, false);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    /**
     * Latest avatar URL from imageHeaderEvent; while it is null or empty, no headimgurl is sent.
     */
    String headerStr;

    /**
     * Builds the upload map from the cached profile: headimgurl, nickname, about_me, look_forward
     * and user_emotion are added only when non-empty, while star, city and user_birthday are
     * always put, even when null. For example, an empty nickname is left out of the payload.
     * userInfoBean itself is not changed here.
     */
    private void editUserMsg() {
        Map<String, Object> data = new HashMap<>();
        if (!TextUtils.isEmpty(headerStr)) {
            data.put("headimgurl", headerStr);
        }
        if (!TextUtils.isEmpty(userInfoBean.getNickname())) {
            data.put("nickname", userInfoBean.getNickname());
        }
        if (!TextUtils.isEmpty(userInfoBean.getUser_aboutmyself())) {
            data.put("about_me", userInfoBean.getUser_aboutmyself());
        }
        if (!TextUtils.isEmpty(userInfoBean.getUser_lookforward())) {
            data.put("look_forward", userInfoBean.getUser_lookforward());
        }
        if (!TextUtils.isEmpty(userInfoBean.getUser_emotion())) {
            data.put("user_emotion", userInfoBean.getUser_emotion());
        }
        data.put("star", userInfoBean.getUser_star());
        data.put("city", userInfoBean.getCity());
        data.put("user_birthday", userInfoBean.getUser_birthday());
        JSONObject jsonObject = new JSONObject(data);
        // Sends the map as JSON with the app's shared headers; both callbacks only show a toast.
        EasyHttp.post(AppUrl.MyEditUser).headers(BaseApp.headers(this)).upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String responseBean) {
                ToastUtils("修改成功");
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils("修改失败");
            }
        });

    }

}
