/*
 * Lets the user pick one of six randomly chosen built-in avatars for the given sex, optionally
 * recolor it, and upload the result. randomHeader fills myHeaderList, and the three-column grid
 * shows it. Item clicks move a single selected flag, and selPosition tracks that index. Once
 * storage permissions are granted, the confirm button of a SelHeaderDialog renders its rl_header
 * view to a bitmap and saves it. The saved path replaces the selected entry, and upImage is
 * called. upImage posts the selected image to the upload URL. On result code 200 it broadcasts a
 * HeaderImageEvent and closes the dialog.
 */
package com.seldetra.tdplp.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.utils.MergeImageUtils;

import com.seldetra.tdplp.Constant;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.HeaderAdapter;
import com.seldetra.tdplp.bean.HeaderSelBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.event.HeaderImageEvent;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.tools.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

//备选头像
public class ChooseHeaderDialog extends BaseDialog {

    List<HeaderSelBean> myHeaderList = new ArrayList<>();
    HeaderAdapter headerAdapter;
    /**
     * Both storage permissions are requested together before recoloring. The recolor dialog opens
     * only when all of them are granted.
     */
    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(R.id.recycle_header)
    RecyclerView recycle_header;

    /**
     * selPosition should match the entry whose sel flag is true. randomHeader marks entry 0, so
     * both start at the first avatar.
     */
    int selPosition = 0;
    //性别
    int sex;

    Context context;

    public ChooseHeaderDialog(Context context,int sex) {
        super(context);
        this.context = context;
        this.sex=sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    protected void initView() {
        // A three-column grid with vertical scrolling turned off, so the six avatars sit in two
        // fixed rows.
        recycle_header.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                // 禁止滑动
                return false;
            }
        });
        // myHeaderList is only ever changed in place with addAll and clear, never reassigned. Each
        // change is followed by notifyDataSetChanged.
        headerAdapter = new HeaderAdapter(myHeaderList);
        recycle_header.setAdapter(headerAdapter);
        myHeaderList.addAll(randomHeader());
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        // Every sel flag is cleared before the tapped one is set, so exactly one entry is
        // selected.
        headerAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < myHeaderList.size(); i++) {
                myHeaderList.get(i).setSel(false);
            }
            myHeaderList.get(position).setSel(true);
            selPosition = position;
            headerAdapter.notifyDataSetChanged();
        });
    }

    /**
     * A click whose id matches neither case does nothing.
     */
    @OnClick({2131297732, 2131297636, 2131297682})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_random_header:
                // A reshuffle replaces all six entries. randomHeader preselects the new first
                // entry, which matches the reset of selPosition.
                myHeaderList.clear();
                myHeaderList.addAll(randomHeader());
                // 新列表默认选中第一个
                selPosition = 0;
                headerAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_change_clr:
                if (selPosition==-1){
                    ToastUtils.s(context,"请先选择头像");
                    return;
                }

                XXPermissions.with(context)
                        .permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    SelHeaderDialog header = new SelHeaderDialog(context);
                                    Logger.e(sex+"----"+myHeaderList.get(selPosition).getHeader());
                                    // SelHeaderDialog receives the sex and the selected entry's
                                    // header. Before any recolor, that header is a value taken
                                    // from Constant's header arrays.
                                    header.setSex(sex,myHeaderList.get(selPosition).getHeader());
                                    header.show();
                                    // The views are looked up after show(), because the dialog's
                                    // content is in place by then, so rl_header and tv_sure can be
                                    // found.
                                    RelativeLayout rl_header = header.findViewById(R.id.rl_header);
                                    header.findViewById(R.id.tv_sure).setOnClickListener(v -> {
                                        Bitmap bitmap = MergeImageUtils.createBitmapFromView(rl_header);
                                        String path;
                                        // Android 10 (Q) and later save into the app's pictures.
                                        // Earlier versions save to the album. In both cases the
                                        // returned path becomes the entry's header.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                            path = MergeImageUtils.saveBitmapToAppPictures(bitmap, context);
                                        }else {
                                            path = MergeImageUtils.saveBitmapToAlbum(bitmap, context);
                                        }

                                        Logger.e("存储地址--》"+path);
                                        // The entry now holds a path string instead of a built-in
                                        // value. upImage tells the two kinds apart by whether the
                                        // string contains "tdplp".
                                        myHeaderList.get(selPosition).setHeader(path);
                                        headerAdapter.notifyDataSetChanged();
                                        header.dismiss();
                                        upImage();
                                    });
                                } else {
                                    ToastUtils.s(context, "获取部分权限成功，但部分权限未正常授予");
                                }

                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                // Only a permanent denial (never is true) offers a TipsDialog that
                                // can open the permission settings. A plain denial does nothing.
                                if (never) {
                                    TipsDialog tipsDialog=new TipsDialog(getContext());
                                    tipsDialog.show();
                                    tipsDialog.setTitle("温馨提示");
                                    tipsDialog.setMsg("未获取到存储权限，导致无法正常使用该功能，是否前往开启权限");
                                    tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                                        @Override
                                        public void onSureClick() {
                                            XXPermissions.startPermissionActivity(getContext(),permissions);
                                        }
                                    });
                                }
                            }
                        });
                break;

        }
    }

    private void upImage() {
        HttpHeaders headers = BaseApp.headers(context);
        // Takes the header of the entry whose sel flag is set. If none is set, the string stays
        // empty, and the upload is skipped with no toast.
        String ChooseHeader = "";
        for (int i = 0; i < myHeaderList.size(); i++) {
            if (myHeaderList.get(i).isSel()) {
                ChooseHeader = myHeaderList.get(i).getHeader() + "";
            }
        }
        if (!TextUtils.isEmpty(ChooseHeader)) {

            PostRequest upHeader = EasyHttp.post(AppUrl.ImageUpload);
            upHeader.headers(headers);

            // Both branches attach the image under the form field "file". A built-in avatar is
            // PNG-encoded at quality 100 and sent as bytes named streamfile.png. A saved avatar is
            // sent as the file at its path.
            if (ChooseHeader.indexOf("tdplp") == -1) {
                // 内置头像，值为资源 id
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), Integer.valueOf(ChooseHeader.toString()));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bytes = baos.toByteArray();
                upHeader.params("file", bytes, "streamfile.png",
                        MediaType.parse("image/*"), new ProgressResponseCallBack() {
                            @Override
                            public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                            }
                        });

            } else {
                File file = new File(ChooseHeader);
                Log.e("fhxx", file.getName() + "---" + file.getAbsolutePath());
                upHeader.params("file", file, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                });

            }
            // The upload result only affects the UI. On failure myHeaderList is not rolled back,
            // so a recolored entry keeps its saved path.
            upHeader.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.s(context, "头像上传失败，请重试");
                }

                @Override
                public void onSuccess(String s) {
                    StrBean bean = new Gson().fromJson(s, StrBean.class);
                    // Only result code 200 posts the new header and closes the dialog. Other codes
                    // and network errors leave the dialog open and show a toast.
                    if (bean.getResultCode() == 200) {
                        EventBus.getDefault().post(new HeaderImageEvent(bean.getData()));
                        dismiss();

                    } else {
                        ToastUtils.s(context, "头像上传失败，请重试");
                    }
                }

            });


        }

    }


    /**
     * Shuffles every index of Constant.boyHeader and keeps the first six, giving six distinct
     * positions. These pick from boyHeader when sex is 1 and from girlHeader otherwise. For
     * example, with ten indices a shuffle starting [4, 9, 0] yields headers 4, 9 and 0 plus three
     * more. boyHeader needs at least six entries, or numbers.get throws IndexOutOfBoundsException.
     */
    private List<HeaderSelBean> randomHeader() {
        List<HeaderSelBean> mHeaderList = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>(); // 用于存储n个不同的数字的列表

        // 初始化包含所有头像下标的列表
        for (int i = 0; i < Constant.boyHeader.length; i++) {
            numbers.add(i);
        }

        // 打乱数字列表
        Collections.shuffle(numbers);
        Logger.e(numbers.toString());
        // 取出前6个数字
        for (int i = 0; i < 6; i++) {
            int randomNumber = numbers.get(i);
            if (sex==1){
                mHeaderList.add(new HeaderSelBean(Constant.boyHeader[randomNumber], false));

            }else {
                mHeaderList.add(new HeaderSelBean(Constant.girlHeader[randomNumber], false));

            }
            // The first entry is preselected, so each fresh list starts with exactly one
            // selection, which agrees with selPosition 0.
            if (i==0){
                mHeaderList.get(0).setSel(true);
            }

        }
        return mHeaderList;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_header;
    }
}
