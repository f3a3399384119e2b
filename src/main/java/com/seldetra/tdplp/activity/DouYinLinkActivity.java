/*
 * Collects a video link from the user and sends it for review. initView fills the title and the
 * four-step instructions from the "appSearchKey" preference, or from a fixed app name when that
 * preference is null or empty. The submit button refuses an empty field and otherwise calls upMes.
 * upMes posts the link and shows a success dialog on a 200 result code, or a toast with the server
 * or error message otherwise.
 */
package com.seldetra.tdplp.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.dialog.CommentUpSucDialog;
import com.seldetra.tdplp.dialog.DouYinSlDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DouYinLinkActivity extends BaseActivity {
    @BindView(R.id.editLink)
    EditText editLink;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * App name used in the title and instructions; replaced from the preference in initView.
     */
    String appSearchKey="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_douyin_link;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        appSearchKey = SPUtil.getString(this, "appSearchKey");
        // The same null-or-empty fallback is applied again, separately, when building the
        // instructions below.
        tv_title.setText( (appSearchKey==null|| appSearchKey.equals("")) ? "脱单漂流瓶":appSearchKey);
        tvMsg.setText("第一步：打开手机录像\n第二步：打开"+((appSearchKey==null|| appSearchKey.equals("")) ? "脱单漂流瓶":appSearchKey)+"，录制首页（10秒左右即可）\n" +
                "第三步：结束录屏，并发布抖音，文案参考：这个脱单漂流瓶，可以免费聊天，去应用市场搜索下载就可以了\n" +
                "第四步：复制抖音链接，提交审核");
    }

    @Override
    protected void viewListener() {
        tv_commit.setOnClickListener(v -> {
            String s = editLink.getText().toString();
            // Only an empty field is rejected; whitespace or any other text is sent as typed.
            if (TextUtils.isEmpty(s)){
                ToastUtils.showShort("请输入链接");
                return;
            }
            upMes();
        });
        // The link button opens a dialog with an example.
        tvLook.setOnClickListener(v -> new DouYinSlDialog(this).show());
        image_back.setOnClickListener(v -> finish());
    }


    /**
     * 发布抖音链接
     */
    private void upMes() {
        Map<String, Object> map = new HashMap<>();
        // The field is read again here, so the request carries whatever it holds when upMes runs.
        map.put("link_address", editLink.getText().toString());

        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TaskSaveComment)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = new Gson().fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            new CommentUpSucDialog(DouYinLinkActivity.this).show();
                        }else {
                            // A reply with a result code other than 200 shows the server's message
                            // instead of the dialog.
                            ToastUtils.showShort(strBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network or HTTP failures show the exception's message.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


}
