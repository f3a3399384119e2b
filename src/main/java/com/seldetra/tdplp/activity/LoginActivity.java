/*
 * Runs the login screen. On first launch it shows an agreement dialog, then requires the user to
 * tick the consent checkbox before login starts WeChat sign-in through WxLoginUtil. The
 * authorization code comes back as a LoginCodeEvent, which wxLogin posts to the server with device
 * details. A successful reply is persisted in SPUtil, an IM token is requested and a chat
 * connection opened, and the user is sent either to profile entry (new users) or to MainActivity.
 * The loading dialog stays visible from the login tap until the server answers.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.MainActivity;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.LoginBean;
import com.seldetra.tdplp.bean.im.CreateUserBean;
import com.seldetra.tdplp.bean.im.GetTokenBean;
import com.seldetra.tdplp.dialog.AgreementDialog;
import com.seldetra.tdplp.event.LoginCodeEvent;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.PhoneInfoUtils;
import com.brivivia.base.utils.SPUtil;
import com.brivivia.base.utils.WxLoginUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;

    @BindView(R.id.image_check)
    ImageView image_check;
    /**
     * Created in initView, shown on the login tap and dismissed in both wxLogin callbacks; the
     * null and isShowing checks there keep a second dismiss harmless.
     */
    LoadingDialog loadingDialog;
    AgreementDialog dialog;
    /**
     * Consent state toggled by image_check. Login proceeds only while this is true, and it starts
     * false on every launch of the screen.
     */
    boolean check = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setXieyi();
        loadingDialog = new LoadingDialog(this);
        ImmersionBar.with(this).reset().init();

        // "isFirst" defaults to true, so the dialog appears until the user confirms once.
        // Cancelling closes the screen without storing anything, so the dialog returns next time.
        if (SPUtil.getBoolean(this, "isFirst", true)) {
            dialog = new AgreementDialog(this);
            dialog.show();

            dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            dialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                SPUtil.putBoolean(this, "isFirst", false);
                dialog.dismiss();
            });
        }
    }

    /**
     * Returns true; LoginMsg below is an EventBus subscriber that depends on this activity
     * receiving events.
     */
    @Override
    protected boolean isEvent() {
        return true;
    }

    private void setXieyi() {
        // The click ranges below are character offsets into this text: 8 to 14 (end exclusive)
        // covers the first bracketed title, 《用户协议》, and 15 to 21 covers 《隐私协议》, ending at the
        // string's length of 21. Editing the text means recomputing both pairs.
        SpannableString spannableString = new SpannableString("我已经阅读并同意《用户协议》和《隐私协议》");

        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WfcWebViewActivity.loadUrl(LoginActivity.this, "用户协议", AppUrl.BaseUrl + "agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolours the link and removes the default underline so both agreement links
                // match the app's blue.
                ds.setColor(getResources().getColor(R.color.all_blue));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpanUser, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanYinsi = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WfcWebViewActivity.loadUrl(LoginActivity.this, "隐私政策", AppUrl.BaseUrl + "privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.all_blue));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpanYinsi, 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not dispatch touches to the
        // ClickableSpans, and the links would not open.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(spannableString);
    }

    @Override
    protected void viewListener() {
    }

    /**
     * One handler for both views, dispatched on view id: the checkbox flips its icon and flag, and
     * the login area acts only when the flag is set.
     */
    @OnClick({R.id.ll_login, R.id.image_check})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.image_check:
                if (check) {
                    image_check.setImageResource(R.mipmap.icon_check_unsel);
                    check = false;
                } else {
                    image_check.setImageResource(R.mipmap.icon_check_sel);
                    check = true;
                }
                break;

            case R.id.ll_login:
                if (check) {
                    loadingDialog.show();
                    // Login is asynchronous: the result arrives later through LoginMsg, so the
                    // loading dialog shown just above stays up until wxLogin's callbacks close it.
                    WxLoginUtil.loginWx();
                    BaseApp.initYHIM(getApplication());
                } else {
                    ToastUtils("请先同意隐私政策和用户协议");
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so wxLogin's dialog and navigation work runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginMsg(LoginCodeEvent event) {
        wxLogin(event.getCode());
    }

    //登录微信
    public void wxLogin(String code) {
        // The request body carries the WeChat code plus device brand, Android id, device info and
        // the chat client id, all serialized as one JSON object.
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        param.put("user_from", "android");
        param.put("device_brand", PhoneInfoUtils.getBrand());
        param.put("device_id", PhoneInfoUtils.getAndroidId(this));
        param.put("device_info", PhoneInfoUtils.getPhoneInfoCertain(this).toString());

        param.put("clientId", ChatManager.Instance().getClientId());

        JSONObject jsonObject = new JSONObject(param);
        PostRequest request = EasyHttp.post(AppUrl.WxLoginUrl);
        // CallBackProxy unwraps the BaseApiResult envelope, so onSuccess receives the LoginBean
        // itself and onError handles both network and API failures.
        request.upJson(jsonObject.toString()).execute(new CallBackProxy<BaseApiResult<LoginBean>, LoginBean>(new SimpleCallBack<LoginBean>() {
            @Override
            public void onError(ApiException e) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ToastUtils("登录失败");
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // This token request runs alongside the code below. If its reply arrives with code
                // 0, it overwrites the imUserId and imToken values that may also be stored below
                // and connects again.
                getImToken("" + loginBean.getUserBody().getId());

                Logger.e("成功--》");
                Gson gson = new Gson();
                String strJson = gson.toJson(loginBean);

                // The whole LoginBean is kept as JSON under "appLoginMsg" next to the app token
                // and new-user flag, so later screens can read the login without another request.
                SPUtil.putString(LoginActivity.this, "appToken", loginBean.getToken());
                SPUtil.putString(LoginActivity.this, "appLoginMsg", strJson);
                SPUtil.putBoolean(LoginActivity.this, "appIsNewUser",  loginBean.isIsNewUser());

                Intent intent = null;
                // New users go to WriteInfoActivity seeded with their WeChat nickname and get no
                // chat connection here. Returning users store the IM credentials from the login
                // reply and connect before opening MainActivity.
                if (loginBean.isIsNewUser()) {
                    intent = new Intent(LoginActivity.this, WriteInfoActivity.class);
                    intent.putExtra("wxName", loginBean.getUserBody().getNickname());
                } else {
                    SPUtil.putString(LoginActivity.this, "imToken",  loginBean.getiM_Token());
                    SPUtil.putString(LoginActivity.this, "imUserId",  loginBean.getUserBody().getId() + "");

                    ChatManager.Instance().connect(loginBean.getUserBody().getId() + "", loginBean.getiM_Token());
                    intent = new Intent(LoginActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back from the next
                // screen does not return here.
                finish();
            }
        }) {
        });
    }

    /**
     * Registers a chat user from the login profile: the numeric id as userId, the WeChat openid as
     * name, and the nickname and avatar as display fields. The call is authenticated with
     * BaseApp.imHeaders, and failures are ignored.
     */
    private void createImUser(LoginBean loginBean) {
        Map<String, Object> param = new HashMap<>();
        LoginBean.UserBodyDTO userBody = loginBean.getUserBody();
        param.put("userId", userBody.getId());
        param.put("name", userBody.getOpenid());
        param.put("displayName", userBody.getNickname());
        param.put("portrait", userBody.getHeadimgurl());

        JSONObject jsonObject = new JSONObject(param);
        PostRequest request = EasyHttp.post(AppUrl.ImUserCreate)
                .headers(BaseApp.imHeaders(this));
        request.upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                CreateUserBean createUserBean = new Gson().fromJson(s, CreateUserBean.class);
                if (createUserBean.getCode() == 0) {
                    createUserBean.getResult();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Asks the IM service for a token for this user id and the current chat client id, with
     * platform 2. Only a reply whose code is 0 stores credentials and connects; any other code or
     * an error does nothing.
     */
    private void getImToken(String tdId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", tdId);
        param.put("clientId", ChatManagerHolder.gChatManager.getClientId());
        param.put("platform", 2);

        JSONObject jsonObject = new JSONObject(param);
        PostRequest request = EasyHttp.post(AppUrl.ImGetToken)
                .headers(BaseApp.imHeaders(this));
        request.upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                GetTokenBean tokenBean = new Gson().fromJson(s, GetTokenBean.class);
                if (tokenBean.getCode() == 0) {
                    GetTokenBean.ResultDTO result = tokenBean.getResult();
                    SPUtil.putString(LoginActivity.this, "imUserId", result.getUserId());
                    SPUtil.putString(LoginActivity.this, "imToken", result.getToken());
                    ChatManagerHolder.gChatManager.connect(result.getUserId(), result.getToken());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
