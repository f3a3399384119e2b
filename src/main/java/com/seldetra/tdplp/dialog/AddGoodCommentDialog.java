/*
 * Lets the user pick one image from the gallery or camera, upload it, and then send it as a
 * comment screenshot. A tap on image_add opens the picker, and its result goes straight to
 * uploadImages. A successful upload fills upImageList with the server's URLs and previews the
 * first one. A tap on tv_comment runs upMes only when upImageList is non-empty, so an upload must
 * succeed before a comment can be sent. upMes posts the first URL and, on a 200 result code,
 * closes this dialog and opens CommentUpSucDialog.
 */
package com.seldetra.tdplp.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.UpImageListBean;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.brivivia.base.utils.GlideEngine;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddGoodCommentDialog extends BaseDialog {

    @BindView(R.id.image_add)
    ImageView image_add;
    @BindView(R.id.image_add2)
    ImageView image_add2;
    /**
     * Host activity, used for the picker, Glide, the request headers and the follow-up success
     * dialog.
     */
    Activity activity;
    /**
     * Created in initView and shown only around the image upload, not around the comment post.
     */
    LoadingDialog loadingDialog;
    /**
     * Local file picked last; each pick replaces the previous one, and the list is sent on every
     * upload.
     */
    List<File> selImageList = new ArrayList<>();
    /**
     * URLs returned by the last successful upload. The list stays empty until then, and that empty
     * state is what blocks the comment button.
     */
    List<String> upImageList = new ArrayList<>();
    Gson gson = new Gson();

    public AddGoodCommentDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_good_comment;
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(activity);
    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler for the three bound views, routed by view id; the ViewBinding class wires each
     * view's click to this method.
     */
    @OnClick({R.id.image_add, R.id.tv_cancel,R.id.tv_comment})
    public void ViewClick(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comment:
                Log.e("fhxx","upImageList->"+upImageList.toString());
                // An empty list means no upload has succeeded yet, so a toast asks for the
                // screenshot instead of posting.
                if (upImageList.size()>0){
                    upMes();
                }else {
                    ToastUtils.showShort("请上传一张评论截图和应用市场名称截图");
                }
                break;
            case R.id.image_add:
                // Picks a single image (maxSelectNum 1) with the camera offered and compression
                // on, so onResult reads the compressed path of the only entry.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(4)
                        .isGif(false)
                        .maxSelectNum(1)
                        .isCamera(true)
                        .isCompress(true)
                        .minimumCompressSize(100)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Clearing first keeps the list at one file, so the upload carries
                                // only the newest pick. Cancelling the picker leaves both lists as
                                // they were.
                                selImageList.clear();
                                selImageList.add(new File(result.get(0).getCompressPath()));
                                uploadImages(selImageList);
                            }

                            @Override
                            public void onCancel() {}
                        });
                break;
        }
    }

    /**
     * Sends only upImageList.get(0) as the JSON field images; for example, a server list of [a, b]
     * posts {"images":"a"}. No spinner is shown here, and a failure only toasts the exception
     * message.
     */
    private void upMes() {
        HashMap<String,String> map = new HashMap<>();
        map.put("images",upImageList.get(0));
        JSONObject mJson = new JSONObject(map);
        PostRequest request = EasyHttp.post(AppUrl.TaskSaveComment)
                .headers(BaseApp.headers(activity))
                .upJson(mJson.toString());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                StrBean bean = gson.fromJson(s,StrBean.class);
                // The body is parsed as StrBean. Any code other than 200 keeps the dialog open and
                // toasts the server's message.
                if (bean.getResultCode()==200){
                    dismiss();
                    new CommentUpSucDialog(activity).show();
                }else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });
    }

    /**
     * Uploads the whole pick list as "file" parts; the spinner stays up until a response or an
     * error arrives.
     */
    private void uploadImages(List<File> selImageList) {
        loadingDialog.show();
        // syncRequest(false) runs the multipart post asynchronously, so the callbacks below are
        // where the spinner closes. Progress reports are ignored.
        PostRequest request = EasyHttp.post(AppUrl.UploadChatImage)
                .headers(BaseApp.headers(activity))
                .syncRequest(false)
                .addFileParams("file", selImageList, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // An error closes the spinner without a message and leaves upImageList as it was,
                // so an earlier successful upload can still be submitted.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String s) {
                UpImageListBean bean = gson.fromJson(s,UpImageListBean.class);
                // On a non-200 code the spinner is dismissed and a message is shown.
                if (bean.getResultCode()==200){
                    // Results replace earlier ones, so index 0 holds the URL of the latest pick.
                    upImageList.clear();
                    upImageList.addAll(bean.getData());
                    Log.e("fhxx","upImageList-》"+upImageList.toString());
                    // Previews the uploaded URL rather than the local file, so the picture shown
                    // is the one the comment will reference.
                    Glide.with(activity).load(upImageList.get(0)).into(image_add);
                    loadingDialog.dismiss();
                }else {
                    loadingDialog.dismiss();
                    ToastUtils.showShort("图片上传失败");
                }
            }
        });
    }
}
