/*
 * About screen. It sets the title, shows the installed version name, and routes four click targets
 * to closing the screen, opening two web pages, or opening the feedback screen.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcWebViewActivity;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;

/**
 * 关于我们：版本号，用户协议、隐私政策、意见反馈
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        String versionName = null;
        try {
            // Flags of 0 ask for the basic package info, which includes versionName.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the lookup failed or versionName is empty, the label keeps its layout text. For
        // versionName "1.2.0" it reads "版本 V1.2.0".
        if (!TextUtils.isEmpty(versionName)) {
            tv_version.setText("版本 V" + versionName);
        }
    }

    @Override
    protected void viewListener() {

    }

    /**
     * Public because the binding class calls it from its click listeners.
     */
    @OnClick({R.id.image_back, R.id.rl_agreement, R.id.rl_privacy_policy, R.id.rl_feedback})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_agreement:
                // The page name is appended to AppUrl.BaseUrl directly, so any separator must come
                // from BaseUrl.
                WfcWebViewActivity.loadUrl(this, "用户协议", AppUrl.BaseUrl + "agreement.html");
                break;
            case R.id.rl_privacy_policy:
                WfcWebViewActivity.loadUrl(this, "隐私政策", AppUrl.BaseUrl + "privacy.html");
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
