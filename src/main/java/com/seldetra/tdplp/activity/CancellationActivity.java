/*
 * Shows an account-deletion screen where the user must tick a consent checkbox before a confirm
 * dialog will start deletion. The sel flag tracks the checkbox and gates the log-off button.
 * Confirming the dialog posts to the deletion endpoint with the app's headers. On a 200 result
 * code it clears stored preferences, disconnects the chat client and opens the login screen as the
 * only task. An error shows a toast, and any other result code does nothing visible, so the user
 * stays on this screen.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class CancellationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_check)
    ImageView image_check;

    /**
     * Consent state toggled by image_check. It starts false, so log-off is refused with a toast
     * until the user has tapped the checkbox an odd number of times.
     */
    boolean sel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("注销账号");

    }

    @Override
    protected void viewListener() {

    }

    /**
     * One click handler serves four views. Back and "think again" only close the screen, the
     * checkbox flips sel and swaps its icon, and log-off goes on only while sel is true.
     */
    @OnClick({R.id.image_back, R.id.tv_think, R.id.image_check, R.id.tv_logOff})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
            case R.id.tv_think:
                finish();
                break;
            case R.id.image_check:
                if (sel) {
                    sel = false;
                    image_check.setImageResource(R.mipmap.icon_check_unsel_black);
                } else {
                    sel = true;
                    image_check.setImageResource(R.mipmap.icon_check_sel);
                }
                break;
            case R.id.tv_logOff:
                if (!sel) {
                    ToastUtils("请先勾选同意");
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.show();
                tipsDialog.setTitle("系统提示");
                tipsDialog.setMsg("真的要离开了么？");
                // The request is sent only from the dialog's confirm callback, so leaving the
                // dialog any other way keeps the account unchanged.
                tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                    @Override
                    public void onSureClick() {
                        MyAccountLogoff();
                    }
                });
                break;
        }
    }

    /**
     * 注销用户
     */
    private void MyAccountLogoff() {
        EasyHttp.post(AppUrl.MyAccountLogoff)
                .headers(BaseApp.headers(this))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = new Gson().fromJson(s, StrBean.class);
                        // Any other result code falls through here with no toast and no logout.
                        if (strBean.getResultCode() == 200) {
                            ToastUtils("注销成功");
                            logout();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils("注销失败，请稍后重试");

                    }
                });
    }

    private void logout() {
        SPUtil.clearSp(CancellationActivity.this);
        ChatManager.Instance().disconnect(true, false);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, including this
        // one, so back cannot return to screens of the deleted account.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
