/*
 * Lets the user compose and publish a post made of text, up to four images, chosen topics, a
 * visible-range id, and the stored city and coordinates. Picked images are uploaded at once from
 * onActivityResult through uploadImages, and the strings the server returns are appended to
 * imageList, which both the image grid adapter and the later post body use. Topics and the visible
 * range arrive through EventBus subscribers, and topicsList is a public static list that other
 * classes can reach, cleared on each initView. HomeGetUserStatus runs during setup and may cover
 * the screen with a dialog whose close button ends the activity. topicAdd turns the collected
 * state into one JSON request and finishes the screen only when the reply's data is true.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.ImageChooseAdapter;
import com.seldetra.tdplp.adapter.TopicsChooseAdapter;
import com.seldetra.tdplp.bean.AddTopicBean;
import com.seldetra.tdplp.bean.CachetBean;
import com.seldetra.tdplp.bean.UpImageListBean;
import com.seldetra.tdplp.bean.VisibleRangeBean;
import com.seldetra.tdplp.dialog.AddTopicDialog;
import com.seldetra.tdplp.dialog.CachetDialog;
import com.seldetra.tdplp.dialog.MakingFriendsPactDialog;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.dialog.VisibleRangeDialog;
import com.seldetra.tdplp.event.TopicSelEvent;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.seldetra.tdplp.utils.MyGridDivider;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.GlideEngine;
import com.brivivia.base.utils.SPUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 动态发布页面
 */
public class DynamicIssueActivity extends BaseActivity {

    /**
     * The bound view fields below are assigned by DynamicIssueActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_where)
    TextView tv_where;
    @BindView(R.id.tv_visible_range)
    TextView tv_visible_range;
    @BindView(R.id.recycle_image)
    RecyclerView recycle_image;
    @BindView(R.id.recycle_topics)
    RecyclerView recycle_topics;
    @BindView(R.id.edit_msg)
    EditText edit_msg;
    LoadingDialog loadingDialog;
    /**
     * 最多发布的图片数
     */
    private final static int MAX_SELECT_COUNT = 4;
    /**
     * Holds the strings returned by the image upload, not local file paths; the adapter is given
     * this same list instance, so every change must be followed by notifyDataSetChanged, and its
     * size limits how many more images the picker allows.
     */
    private List<String> imageList = new ArrayList<>();
    private ImageChooseAdapter chooseImgAdapter;
    /**
     * Static and public, so it outlives this screen and can be changed from other classes; the
     * topic adapter is built on this very instance, so clearing or editing it changes what the
     * adapter shows.
     */
    public static List<AddTopicBean> topicsList = new ArrayList<>();
    TopicsChooseAdapter topicsChooseAdapter;
    /**
     * Read from the "type" Intent extra; 1, 2 and 3 pick a template for the text box, and any
     * other value, including the default 0, leaves it empty.
     */
    int type = 0;
    /**
     * Local files of the most recent pick only; it is refilled on every picker result before
     * uploading.
     */
    List<File> imageFiles = new ArrayList<>();
    /**
     * Sent as "show_type"; it stays 1 until a VisibleRange event replaces it.
     */
    int id = 1;
    /**
     * Topic titles rebuilt from topicsList on every send, so earlier sends leave nothing behind.
     */
    List<String> upTopic = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_issue;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        Log.e("fhxx", "type==>" + type);
        loadingDialog = new LoadingDialog(this);
        tvTitle.setText("发布动态");
        // The status request is asynchronous, so its dialog may appear after the rest of this
        // setup has finished.
        HomeGetUserStatus();
        image_back.setImageResource(R.mipmap.icon_back_black_x);
        chooseImgAdapter = new ImageChooseAdapter(this, imageList);
        // Three columns with vertical scrolling turned off, so the grid does not scroll on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //表示是否能滚动
                return false;
            }
        };
        // Cleared before the adapter is built, so topics left over from an earlier visit to this
        // screen do not show.
        topicsList.clear();
        recycle_image.setLayoutManager(layoutManager);
        recycle_image.setAdapter(chooseImgAdapter);
        recycle_image.addItemDecoration(new MyGridDivider(0, UIUtils.dip2Px(this, 15), false));

        topicsChooseAdapter = new TopicsChooseAdapter(this, topicsList);
        // 设置布局管理器
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置 主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        recycle_topics.setLayoutManager(manager);
        recycle_topics.setAdapter(topicsChooseAdapter);
        // Whatever text ends up in tv_where is sent as "city"; when no city is stored, the
        // placeholder "定位失败" is what gets posted.
        String city = SPUtil.getString(this, "appCity");
        if (city != null && !TextUtils.isEmpty(city)) {
            tv_where.setText(city);
        } else {
            tv_where.setText("定位失败");
        }
        // The pact dialog shows every time the "appFriendTips" preference is false or missing.
        if (!SPUtil.getBoolean(this, "appFriendTips", false)) {
            new MakingFriendsPactDialog(this, 2).show();
        }
        switch (type) {
            case 1:
                edit_msg.setText("年龄：\n属相：\n身高：\n体重：\n学历：\n职业：\n月入：\n现住址：\n婚姻状况：\n个人爱好：\n有无房车：\n家庭情况：\n择偶标准：");
                break;

            case 2:
                edit_msg.setText("性别：\n年龄：\n城市：\n爱好：\n想找一个：");
                break;

            case 3:
                edit_msg.setText("面基啦\n面基地点：\n面基时间：\n做什么事情：");
                break;
        }
    }

    @Override
    protected void viewListener() {
        chooseImgAdapter.setClickListener(new ImageChooseAdapter.OnItemClickListener() {
            @Override
            public void onAdd(View view, int position) {
                // The picker opens only when both storage and camera are granted; a partial grant
                // shows a toast instead.
                XXPermissions.with(DynamicIssueActivity.this)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    PictureSelector.create(DynamicIssueActivity.this)
                                            .openGallery(PictureMimeType.ofImage())//全部 .PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .imageSpanCount(4)// 每行显示个数 int
                                            .maxSelectNum(MAX_SELECT_COUNT - imageList.size())// 最大图片选择数量
                                            .isCamera(true)// 是否显示拍照按钮
                                            .isCompress(true)// 是否压缩
                                            .isGif(false)
                                            .cutOutQuality(800)// 裁剪输出质量
                                            .minimumCompressSize(800)// 小于800kb的图片不压缩
                                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                                } else {
                                    ToastUtils("请先开启权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial gets a dialog that offers the system
                                // permission page; an ordinary denial shows nothing here.
                                if (never) {
                                    TipsDialog dialog = new TipsDialog(DynamicIssueActivity.this);
                                    dialog.show();
                                    dialog.setTitle("温馨提示");
                                    dialog.setMsg("未获取到相机权限，导致无法正常使用该功能，是否前往开启权限");
                                    dialog.setOnDialogClick(() -> XXPermissions.startPermissionActivity(DynamicIssueActivity.this, permissions));
                                }
                            }
                        });
            }

            @Override
            public void onDel(View view, int position) {
                // Removes the entry only from the local list; nothing is sent to the server.
                imageList.remove(position);
                chooseImgAdapter.notifyDataSetChanged();
            }
        });

        topicsChooseAdapter.setClickListener(new TopicsChooseAdapter.OnItemClickListener() {

            @Override
            public void onAdd(View view, int position) {
                new AddTopicDialog(DynamicIssueActivity.this).show();
            }

            @Override
            public void onDel(View view, int position) {
                // The entry is removed from the shared static list, which the adapter reads
                // directly.
                topicsList.remove(position);
                topicsChooseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected boolean isEvent() {
        return true;
    }

    /**
     * Clicks are routed here by the generated binding, which wraps each listener in a debouncing
     * click listener.
     */
    @OnClick({R.id.image_back, R.id.rl_visible_range, R.id.tv_send})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_visible_range: // 可见范围
                new VisibleRangeDialog(this).show();
                break;
            case R.id.tv_send:  // 发表
                topicAdd();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TopicEvent(TopicSelEvent event) {
        // The event's own list is used only for logging and the size check; the adapter redraws
        // topicsList, so an empty event list leaves the view unrefreshed.
        List<AddTopicBean> mList = event.getmList();
        Log.e("fhxx", mList.toString());
        if (mList.size() > 0) {
            topicsChooseAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VisibleRange(VisibleRangeBean.DataDTO dto) {
        id = dto.getId();
        tv_visible_range.setText(dto.getTitle());
    }

    /**
     * Builds the post body from the current screen state and sends it. No field is checked here,
     * so empty text, no images or no topics are left for the server to accept or reject.
     */
    private void topicAdd() {
        // The loading dialog shown here is dismissed in both callbacks.
        loadingDialog.show();
        upTopic.clear();
        // 把已选话题的标题提交到服务器 topicsList
        for (int i = 0; i < topicsList.size(); i++) {
            upTopic.add(topicsList.get(i).getTitle());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", edit_msg.getText().toString());
        // These are the strings returned by uploadImages, so only images whose upload succeeded
        // are included.
        map.put("images", imageList);
        map.put("topics", upTopic);
        map.put("city", tv_where.getText().toString());
        map.put("show_type", id);
        // Coordinates are stored as the long bit pattern of a double, and Double.longBitsToDouble
        // restores the exact double value.
        map.put("gps_lat", Double.longBitsToDouble(SPUtil.getLong(this, "appLatitude")));
        map.put("gps_long", Double.longBitsToDouble(SPUtil.getLong(this, "appLongitude")));
        // JSONObject turns the two lists into JSON arrays and the other values into plain fields.
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicAdd)
                .syncRequest(false)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        loadingDialog.dismiss();
                        ToastUtils("发布失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        loadingDialog.dismiss();
                        // The screen closes only when data is exactly Boolean true; the server
                        // message is shown either way, so a failure keeps the user's input on
                        // screen.
                        if (Boolean.TRUE.equals(strBean.getData())) {
                            finish();
                        }
                        ToastUtils(strBean.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without a RESULT_OK result and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    loadingDialog.show();
                    // 图片选择结果回调
                    List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                    imageFiles.clear();
                    for (int i = 0; i < imageList.size(); i++) {
                        // An empty compressed path means no compressed copy was made, so the
                        // original file is uploaded instead; otherwise the compressed file is
                        // used.
                        if (imageList.get(i).getCompressPath().equals("")) {
                            imageFiles.add(new File(imageList.get(i).getPath()));
                        } else {
                            imageFiles.add(new File(imageList.get(i).getCompressPath()));
                        }
                    }
                    Log.e("fhxx", imageFiles.toString());
                    // The loading dialog shown above is dismissed in the upload callbacks.
                    uploadImages(imageFiles);
                    break;
            }
        }
    }

    /**
     * Sends all files in one multipart request under the "file" name. On resultCode 200, the
     * returned strings are appended to imageList; any other code or a network error shows a toast
     * and adds nothing. The progress callback is left empty.
     */
    private void uploadImages(List<File> fileList) {
        EasyHttp.post(AppUrl.ImageUploadTopics)
                .headers(BaseApp.headers(this))
                .addFileParams("file", fileList, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        UpImageListBean imageListBean = gson.fromJson(s, UpImageListBean.class);
                        loadingDialog.dismiss();
                        if (imageListBean.getResultCode() == 200) {
                            imageList.addAll(imageListBean.getData());
                            chooseImgAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils("图片上传失败");
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadingDialog.dismiss();
                        ToastUtils("图片上传失败");
                    }
                });
    }

    /**
     * Asks the server for the user's status, and errors are ignored. Any resultCode other than 200
     * shows a CachetDialog built from the response data serialized back to JSON, and its close
     * button finishes this activity.
     */
    private void HomeGetUserStatus() {
        EasyHttp.post(AppUrl.HomeGetUserStatus)
                .headers(BaseApp.headers(this))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        CachetBean cachetBean = gson.fromJson(s, CachetBean.class);
                        if (cachetBean.getResultCode() != 200) {
                            String toJson = gson.toJson(cachetBean.getData());
                            // The reply can arrive after the user has left the screen, and showing
                            // a dialog on a finishing or destroyed activity would fail.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            CachetDialog dialog = new CachetDialog(DynamicIssueActivity.this, toJson);
                            dialog.show();
                            dialog.findViewById(R.id.tv_close_app).setOnClickListener(view -> {
                                finish();
                            });
                        }
                    }
                });
    }
}
