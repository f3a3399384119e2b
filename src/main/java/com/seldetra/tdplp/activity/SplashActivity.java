/*
 * Entry screen that chooses between showing a splash ad and moving straight on. When the "isFirst"
 * preference is true or unset it skips the ad; otherwise it builds a full-screen ad slot and
 * requests a splash ad with a 5000 ms timeout. A load error, a timeout, an ad view that cannot be
 * shown, a skip or the end of the ad's countdown all lead to goToMainActivity. That method opens
 * login or main based on the stored token and new-user flag, then finishes this screen.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.brimetec.chat.kit.ad.TTAdManagerHolder;
import cn.brimetec.chat.kit.ad.UIUtils;

import com.seldetra.tdplp.MainActivity;
import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Slot code id sent with every splash ad request.
     */
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    private TTAdNative mTTAdNative;
    /**
     * Load timeout in milliseconds; when it passes, onTimeout sends the user on.
     */
    private static final int AD_TIME_OUT = 5000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void viewListener() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .reset()
                .init();
        // The default of true means that with no stored value no ad is loaded.
        if (SPUtil.getBoolean(this,"isFirst",true)){
            goToMainActivity();
        }else {
            // The ad client is created only on this branch, and loadSplashAd needs it.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
            loadSplashAd();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        //获取屏幕宽高
        int width = UIUtils.getScreenWidthInPx(this);
        int height = UIUtils.getScreenHeightInPx(this);
        // Asks for creatives at the full screen size in pixels, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "错误信息--》"+code+"<--------->"+message);
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                // A null ad returns here without navigating.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is shown only if it exists, the container is bound and the activity
                // is not finishing; otherwise the user is sent on at once.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // Only download-type ads get a download listener; any other type stops here.
                if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return;
                }
                ad.setDownloadListener(new TTAppDownloadListener() {
                    boolean hasShow = false;
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!hasShow) {
                            hasShow = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        }, AD_TIME_OUT);
    }
    /**
     * Reaching MainActivity needs a non-empty "appToken" and "appIsNewUser" set to false. The flag
     * defaults to true, so a stored token with no flag still goes to login. finish() removes the
     * splash from the back stack.
     */
    private void goToMainActivity() {
        String token = SPUtil.getString(this, "appToken");
        boolean isNewUser = SPUtil.getBoolean(this, "appIsNewUser", true);
        Intent intent = new Intent();
        if (token == null || TextUtils.isEmpty(token) || isNewUser) {
            intent.setClass(this, LoginActivity.class);
        }else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

}
