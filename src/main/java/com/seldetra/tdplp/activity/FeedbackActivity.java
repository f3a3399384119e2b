/*
 * Collects a feedback entry made of a category from the radio group, the text, a phone number, a
 * prefilled device model and at most one image, then posts it as JSON. Picking an image uploads it
 * at once, and the uploading flag blocks submission until that request ends. MyPropose sends the
 * first returned image string together with a version string built from the model field and the
 * app's version code.
 */
package com.seldetra.tdplp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.bean.UpImageListBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.GlideEngine;
import com.brivivia.base.utils.PhoneInfoUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 问题反馈
 */
public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.image_choose)
    ImageView image_choose; // 照片选择
    @BindView(R.id.tv_title)
    TextView tvTitle;   // 标题
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.et_feed)
    EditText et_feed; // 反馈内容编辑框
    @BindView(R.id.et_phone)
    EditText et_phone; //反馈手机号编辑框
    @BindView(R.id.et_phone_model)
    EditText et_phone_model; // 手机型号编辑框
    /**
     * Result of the latest pick; only its first item is shown and uploaded.
     */
    List<LocalMedia> images;
    /**
     * Stays null until an upload succeeds, and is sent as "images" as it is; a later pick replaces
     * it only when its upload succeeds.
     */
    String imageStr;
    /**
     * Set before an upload starts and cleared in both of its callbacks; MyPropose refuses to
     * submit while it is true.
     */
    boolean uploading;
    /**
     * Starts at 1, the value the bug option sets, and changes only when the radio group selection
     * changes.
     */
    int type = 1;
    Gson gson = new Gson();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        tvTitle.setText("问题反馈");
        // The model field is prefilled but editable, and its text becomes part of the submitted
        // version string.
        et_phone_model.setText(PhoneInfoUtils.getBrand());
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override    // 图片选择回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1000 matches the request code passed to forResult in ViewClick.
                case 1000:
                    // 图片选择结果回调
                    images = PictureSelector.obtainMultipleResult(data);
                    // The picker allows a single image, so only the first result is previewed and
                    // uploaded, from its compressed path.
                    Glide.with(this).load(images.get(0).getCompressPath()).into(image_choose);
                    UploadChatImage(new File(images.get(0).getCompressPath()));
                    break;
            }
        }
    }

    @OnClick({R.id.image_back, R.id.image_choose, R.id.tv_commit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_choose: //照片选择
                PictureSelector.create(FeedbackActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)// 每行显示个数 int
                        .maxSelectNum(1)// 最大图片选择数量
                        .isCamera(true)// 是否显示拍照按钮
                        .isCompress(true)// 是否压缩
                        .isGif(false)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(1000);//结果回调onActivityResult code
                break;
            case R.id.tv_commit:
                MyPropose();
                break;
        }
    }

    @Override
    protected void viewListener() {
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Maps the three options to the type codes 1, 2 and 3; any other id leaves type
                // unchanged.
                switch (checkId) {
                    case R.id.btn_bug:
                        type = 1;
                        break;
                    case R.id.btn_advise:
                        type = 2;
                        break;
                    case R.id.btn_other:
                        type = 3;
                        break;
                }
            }
        });
    }

    // 照片上传
    private void UploadChatImage(File imageFile) {
        uploading = true;
        EasyHttp.post(AppUrl.UploadChatImage)
                .headers(BaseApp.headers(this))
                .params("file", imageFile, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        uploading = false;
                        UpImageListBean imageBean = gson.fromJson(s, UpImageListBean.class);
                        if (imageBean.getResultCode() == 200) {
                            // Only the first returned string is kept; a non-200 reply leaves
                            // imageStr as it was and shows no message.
                            imageStr = imageBean.getData().get(0);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        uploading = false;
                        ToastUtils("图片上传失败，请重新选择");
                    }
                });
    }

    // 用户反馈
    private void MyPropose() {
        // Empty feedback text stops the submission before any request is made.
        if (TextUtils.isEmpty(et_feed.getText().toString())) {
            ToastUtils("请输入意见");
            return;
        }
        // A submit during an upload is refused so the post does not go out without the image
        // string.
        if (uploading) {
            ToastUtils("图片上传中，请稍候");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("propose", et_feed.getText().toString());
        map.put("images", imageStr);
        map.put("user_phone", et_phone.getText().toString());
        // For example, the model text "ABC" with version code 12 gives "ABCV12".
        map.put("version", et_phone_model.getText().toString() + "V" + packageCode(this));
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.MyPropose)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        // The server message is shown in both cases, but the screen closes only on
                        // resultCode 200.
                        if (strBean.getResultCode() == 200) {
                            ToastUtils(strBean.getMessage());
                            finish();
                        } else {
                            ToastUtils(strBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils("提交失败，请重试");
                    }
                });
    }

    /**
     * @param context 上下文
     * @return 获取当前app版本号
     */
    public static int packageCode(Context context) {
        // Reads versionCode from the installed package info; if the package is not found, the
        // error is printed and 0 is returned.
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }
}
