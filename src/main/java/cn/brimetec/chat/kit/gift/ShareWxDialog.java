/*
 * A full-width dialog anchored to the bottom of the screen that loads share content from
 * Config.MyGetUserShareURL and hands it to WxShareUtils.shareWeb. onCreate binds the views, sets
 * the click handlers, and then starts the request. The response callback fills shareData and the
 * message text. Both share tiles read shareData when tapped, so taps before a successful response
 * do nothing and only cancel has an effect.
 */
package cn.brimetec.chat.kit.gift;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.WxShareUtils;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 分享微信
 */
public class ShareWxDialog extends Dialog {
    /**
     * Parses the raw response string into ShareBean.
     */
    Gson gson = new Gson();
    LinearLayout llWxFriend, llWxPyq;
    TextView tv_cancle, tvMsg;
    /**
     * Stays null until a response with result code 200 arrives; both share handlers check it on
     * every tap.
     */
    private ShareBean.DataDTO shareData;
    public ShareWxDialog(@NonNull Context context) {
        super(context, R.style.tipsDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_wx);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height lays the dialog across
        // the bottom edge, as tall as its content.
        lp.gravity = Gravity.BOTTOM;  //设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        llWxFriend = findViewById(R.id.llWxFriend);
        llWxPyq = findViewById(R.id.llWxPyq);
        tv_cancle = findViewById(R.id.tv_cancle);
        tvMsg = findViewById(R.id.tvMsg);
        // The handlers are attached before the request starts, so they are live while data loads
        // and depend on the null check to ignore early taps.
        initClick();
        MyGetUserShareURL();

    }

    private void initClick() {
        // Decoded once here and captured by both share handlers as the bitmap argument.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_logo);
        llWxFriend.setOnClickListener(view -> {
            // 分享内容尚未加载时不处理
            if (shareData == null) {
                return;
            }
            WxShareUtils.shareWeb(getContext(), shareData.getShare_url(), shareData.getShare_title(), shareData.getShare_desc(), bitmap, 1);
        });
        llWxPyq.setOnClickListener(view -> {
            if (shareData == null) {
                return;
            }
            // Same call as the other tile except for the last argument, which is 2 here instead of
            // 1.
            WxShareUtils.shareWeb(getContext(), shareData.getShare_url(), shareData.getShare_title(), shareData.getShare_desc(), bitmap, 2);
        });
        tv_cancle.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * 获取分享内容
     */
    private void MyGetUserShareURL() {
        EasyHttp.get(Config.MyGetUserShareURL)
                .headers(Config.headers(getContext())).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ShareBean shareBean = gson.fromJson(s, ShareBean.class);
                        // Any other result code leaves shareData null and tvMsg unchanged, so the
                        // share tiles stay inert.
                        if (shareBean.getResultCode() == 200) {
                            shareData = shareBean.getData();
                            tvMsg.setText(shareData.getShare_text());
                        }
                    }

                    // Failures are dropped silently, and shareData keeps its null value.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
