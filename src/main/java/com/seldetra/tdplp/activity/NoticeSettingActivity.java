/*
 * Settings screen with three switches for new-message notices, sound and vibration. Each switch is
 * stored as a boolean preference and drawn as an open or closed switch image. initView reads the
 * stored values into fields and draws the switches; each tap flips its field, redraws its image
 * and writes the value back. The sound and vibration rows are visible only while notices are on,
 * and another row opens the system notification settings for this app.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;

public class NoticeSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_news_notice)
    ImageView image_news_notice;
    @BindView(R.id.image_voice)
    ImageView image_voice;
    @BindView(R.id.image_vibrate)
    ImageView image_vibrate;

    @BindView(R.id.rl_voice)
    RelativeLayout rl_voice;
    @BindView(R.id.rl_vibrate)
    RelativeLayout rl_vibrate;

    /**
     * Boxed values set in initView; the click handler unboxes them, so initView must run before
     * any click.
     */
    Boolean newsNotice, newsVoice, newsVibrate;

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息通知");
        // When nothing is stored, notices and sound default to on and vibration to off.
        newsNotice = SPUtil.getBoolean(this, "newsNotice", true);
        newsVoice = SPUtil.getBoolean(this, "newsVoice", true);
        newsVibrate = SPUtil.getBoolean(this, "newsVibrate", false);
        setmsg(newsNotice);
        // The sound and vibration images are set here because setmsg draws only the notice switch
        // and the visibility of the rows.
        if (!newsVoice) {
            image_voice.setImageResource(R.mipmap.icon_switch_close);
        } else {
            image_voice.setImageResource(R.mipmap.icon_switch_open);
        }
        if (!newsVibrate) {
            image_vibrate.setImageResource(R.mipmap.icon_switch_close);
        } else {
            image_vibrate.setImageResource(R.mipmap.icon_switch_open);
        }
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back, R.id.image_news_notice, R.id.image_voice, R.id.image_vibrate, R.id.rl_xt})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_news_notice:
                // The image follows the value before the flip, so a true value means the switch is
                // now being turned off.
                if (newsNotice) {
                    image_news_notice.setImageResource(R.mipmap.icon_switch_close);
                } else {
                    image_news_notice.setImageResource(R.mipmap.icon_switch_open);
                }
                newsNotice = !newsNotice;
                // Written at once so the setting survives leaving the screen.
                SPUtil.putBoolean(this, "newsNotice", newsNotice);
                // Shows or hides the sound and vibration rows to match the new notice state.
                setmsg(newsNotice);
                break;
            case R.id.image_voice:
                if (newsVoice) {
                    image_voice.setImageResource(R.mipmap.icon_switch_close);
                } else {
                    image_voice.setImageResource(R.mipmap.icon_switch_open);
                }
                newsVoice = !newsVoice;
                SPUtil.putBoolean(this, "newsVoice", newsVoice);
                break;
            case R.id.image_vibrate:
                if (newsVibrate) {
                    image_vibrate.setImageResource(R.mipmap.icon_switch_close);
                } else {
                    image_vibrate.setImageResource(R.mipmap.icon_switch_open);
                }
                newsVibrate = !newsVibrate;
                SPUtil.putBoolean(this, "newsVibrate", newsVibrate);
                break;
            case R.id.rl_xt://跳转系统设置权限
                gotoNotificationSetting();
                break;
            default:
                break;

        }
    }

    private void setmsg(boolean newsNotice) {
        if (newsNotice) {
            image_news_notice.setImageResource(R.mipmap.icon_switch_open);
            rl_voice.setVisibility(View.VISIBLE);
            rl_vibrate.setVisibility(View.VISIBLE);
        } else {
            image_news_notice.setImageResource(R.mipmap.icon_switch_close);
            // GONE takes the rows out of the layout entirely instead of only hiding them.
            rl_voice.setVisibility(View.GONE);
            rl_vibrate.setVisibility(View.GONE);
        }
    }

    /**
     * 打开通知权限
     */
    public void gotoNotificationSetting() {
        try {
            Intent intent = new Intent();
            // The new-task flag lets the settings screen start in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            // On Android 8.0 and later the package goes into the platform extras; on 5.0 through
            // 7.1 into "app_package" and "app_uid"; below 5.0 no extras are added.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1
                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
