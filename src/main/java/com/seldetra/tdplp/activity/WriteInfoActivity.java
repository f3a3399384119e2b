/*
 * Runs a four-step profile setup for a new user: sex, birthday, nickname, then avatar. The
 * chooseType field picks which of four panels is visible, and sex picks blue or pink styling for
 * each following step. Date picks and nickname edits keep a summary card and the age, xingzuo and
 * birthday fields current. Avatars are six shuffled entries from Constant's boy or girl arrays,
 * shown in a grid; each entry holds either a resource id or a saved file path. Finishing uploads
 * the selected avatar, posts the profile to the register endpoint, stores the returned tokens,
 * connects the chat client and opens MainActivity.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.utils.MergeImageUtils;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.Constant;
import com.seldetra.tdplp.MainActivity;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.HeaderAdapter;
import com.seldetra.tdplp.bean.HeaderSelBean;
import com.seldetra.tdplp.bean.LoginBean;
import com.seldetra.tdplp.bean.RegisterBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.bean.im.GetTokenBean;
import com.seldetra.tdplp.dialog.SelHeaderDialog;
import com.seldetra.tdplp.utils.BirthdayToAgeUtil;
import com.seldetra.tdplp.utils.DataToSignUtils;
import com.seldetra.tdplp.utils.LoadingDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.base.BaseApiResult;
import com.brivivia.base.utils.SPUtil;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.PostRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.json.JSONObject;

public class WriteInfoActivity extends BaseActivity {

    @BindView(R.id.ll_ch_sex)
    LinearLayout ll_ch_sex;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;

    @BindView(R.id.ll_ch_birthday)
    LinearLayout ll_ch_birthday;

    @BindView(R.id.dataPicker)
    DateWheelLayout dataPicker;

    @BindView(R.id.ll_ch_nike)
    LinearLayout ll_ch_nike;

    @BindView(R.id.ll_ch_header)
    LinearLayout ll_ch_header;

    /**
     * Formats today's date as year-month-day so initView can split it on "-" and read the month
     * and day for the default star sign.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.tv_age_sign)
    TextView tv_age_sign;

    @BindView(R.id.image_sex)
    ImageView image_sex;


    @BindView(R.id.et_nike)
    EditText et_nike;

    /**
     * A value of 1 selects the blue styling and boy avatars, 2 the pink styling and girl avatars.
     * It is also sent as "sex" at registration.
     */
    int sex=1;

    @BindView(R.id.recycle_header)
    RecyclerView recycle_header;

    @BindView(R.id.tv_random_header)
    TextView tv_random_header;

    /**
     * Index of the visible step panel: 0 is sex, 1 birthday, 2 nickname, 3 avatar. It is only
     * incremented, by the three next buttons, and chooseType() leaves every panel hidden for
     * values above 3.
     */
    int chooseType=0;

    /**
     * Avatar candidates shared by the grid adapter, the selection listener, the custom-avatar
     * dialog and upImage. The adapter is built on this same list, so every change is followed by
     * notifyDataSetChanged.
     */
    List<HeaderSelBean> myHeaderList= new ArrayList<>();

    HeaderAdapter headerAdapter;
    @BindView(R.id.tv_nick)
    TextView tv_nick;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;

    /**
     * Storage permissions requested before the custom avatar dialog saves its rendered image.
     */
    String permission[] = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    String age;

    /**
     * Star sign sent as user_star. It starts as the sign of today's date and is replaced on each
     * date pick.
     */
    String xingzuo;

    String nikeName;

    /**
     * Zero-padded birthday sent as user_birthday; picking year 1999, month 3, day 7 gives
     * "1999-03-07". It is assigned only in the date listener, so it stays null until a date is
     * picked.
     */
    String birthday;

    @BindView(R.id.tv_sex)
    TextView tv_sex;

    @BindView(R.id.ll_boy_ck)
    LinearLayout ll_boy_ck;

    @BindView(R.id.ll_girl_ck)
    LinearLayout ll_girl_ck;

    @BindView(R.id.tv_boy_ck)
    TextView tv_boy_ck;

    @BindView(R.id.tv_girl_ck)
    TextView tv_girl_ck;

    @BindView(R.id.image_boy_ck)
    ImageView image_boy_ck;

    @BindView(R.id.image_girl_ck)
    ImageView image_girl_ck;

    @BindView(R.id.tv_random)
    TextView tv_random;

    @BindView(R.id.tv_change_clr)
    TextView tv_change_clr;

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_birthday_next)
    TextView tv_birthday_next;

    @BindView(R.id.tv_next_nick)
    TextView tv_next_nick;

    @BindView(R.id.tv_into)
    TextView tv_into;

    /**
     * Shown by upImage and dismissed, if still showing, on each success or error path of the
     * upload and registration requests.
     */
    LoadingDialog loadingDialog;

    /**
     * Position of the selected avatar in myHeaderList. The grid listener sets it, and the custom
     * dialog reads and rewrites the entry at this position.
     */
    int selPosition=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_info;
    }

    /**
     * Prepares the screen before any input: default status bar, loading dialog, the male styling
     * for the starting sex of 1, a default age and star sign, the picker range and the avatar
     * grid.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).reset().init();
        loadingDialog = new LoadingDialog(this);
        sexBg();
        // Splitting the formatted date on "-" gives year, month and day, so indexes 1 and 2 are
        // the month and day passed to DataToSignUtils.
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String splitDate[] = date.split("-");
        String sign = DataToSignUtils.calculate(splitDate[1] + "",splitDate[2] + "");
        tv_age_sign.setText(sign);
        // The age of 20 is a fixed starting value; it is replaced only when a date is picked.
        tv_age.setText("年龄：20岁");
        tv_xingzuo.setText("星座："+sign);
        age="20";
        xingzuo=sign;
        // Dates can range from the first day of 1922 up to today, and the wheel starts on today.
        // The curtain draws the selection band with the given color and corner radius.
        dataPicker.setRange(DateEntity.target(1922,1,1),
                DateEntity.target(new Date(System.currentTimeMillis())), DateEntity.today());
        dataPicker.setCurtainEnabled(true);
        dataPicker.setCurtainColor(getResources().getColor(R.color.clr_data_sel));
        dataPicker.setCurtainCorner(20);

        // Three columns, so the six avatar candidates fill two rows.
        recycle_header.setLayoutManager(new GridLayoutManager(this,3));
        headerAdapter= new HeaderAdapter(myHeaderList);
        recycle_header.setAdapter(headerAdapter);
        // Prefills the nickname from the "wxName" extra. setText here runs before viewListener
        // adds the watcher, so the summary card's nickname is not updated by this call.
        et_nike.setText(getIntent().getStringExtra("wxName"));
    }

    @Override
    protected void viewListener() {
        // On each pick the age and star sign are recomputed from the picked year, month and day.
        // The local age shadows the field, which is why the field is written through this.age.
        dataPicker.setOnDateSelectedListener((year, month, day) -> {
            Logger.e("选中日期-->" + year + "-" + month + "-" + day);
            String age = BirthdayToAgeUtil.BirthdayToAge(year + "-" + month + "-" + day);
            String sign = DataToSignUtils.calculate(month + "",day + "");
            Logger.e("周岁--》" + age + "\n星座--》" + sign);
            tv_age_sign.setText(age + "\t\t" + sign);
            tv_age.setText("年龄：" + age + "岁");
            tv_xingzuo.setText("星座："+sign);
            // Month and day below 10 get a leading zero so the string always has the form
            // yyyy-MM-dd.
            birthday = year+"-"+(month < 10 ? ("0" + month) : ("" + month)) +"-"+(day < 10 ? ("0" + day) : ("" + day));
            xingzuo = sign;
            this.age = age;
        });
        et_nike.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors every edit, including random nicknames set by randNickName, into the
                // summary card.
                tv_nick.setText("昵称："+s.toString());
            }
        });
        // Registers rl_item as a clickable child; without it the child-click listener below never
        // fires.
        headerAdapter.addChildClickViewIds(R.id.rl_item);
        headerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.rl_item){
                // All entries are cleared before one is set, so exactly one stays selected for
                // upImage to find.
                for (int i = 0; i < myHeaderList.size(); i++) {
                    myHeaderList.get(i).setSel(false);
                }
                myHeaderList.get(position).setSel(true);
                selPosition=position;
                headerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes taps from the bound views by id. The three next buttons increment chooseType and then
     * call chooseType() to swap panels; the other cases act within the current step.
     */
    @OnClick({2131297747, 2131297610, 2131297795, 2131297716, 2131296972, 2131296956, 2131297714, 2131297621,
            2131297731, 2131297715, 2131297732, 2131297636, 2131297682})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.ll_boy_ck:
                sex=1;
                sexBg();
                break;
            case R.id.ll_girl_ck:
                sex=2;
                sexBg();
                break;
            // Leaving the sex step: styles the date wheel and birthday button for the chosen sex
            // and reveals age and star sign on the summary card.
            case R.id.tv_next:
                chooseType++;
                Logger.e("进行到那一步-->" + chooseType);
                if (sex==1){
                    dataPicker.setSelectedTextColor(getResources().getColor(R.color.all_blue));
                    tv_birthday_next.setBackgroundResource(R.drawable.shape_boy_btn);
                }else {
                    dataPicker.setSelectedTextColor(getResources().getColor(R.color.all_pink));
                    tv_birthday_next.setBackgroundResource(R.drawable.shape_girl_btn);
                }
                tv_age.setVisibility(View.VISIBLE);
                tv_xingzuo.setVisibility(View.VISIBLE);
                chooseType();
                break;
            // Leaving the birthday step: styles the random-nickname button and the nickname next
            // button for the chosen sex.
            case R.id.tv_birthday_next:
                chooseType++;
                if (sex==1){
                    tv_random.setTextColor(getResources().getColor(R.color.all_blue));
                    Drawable dw = getResources().getDrawable(R.mipmap.icon_nike_random);
                    // setCompoundDrawables uses the bounds already on the drawable, so they are
                    // set to its minimum size first; with empty bounds it would not be drawn.
                    dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                    tv_random.setCompoundDrawables(dw, null, null, null);
                    tv_next_nick.setBackgroundResource(R.drawable.shape_boy_btn);
                }else {
                    tv_random.setTextColor(getResources().getColor(R.color.all_pink));
                    Drawable dw = getResources().getDrawable(R.mipmap.icon_nike_rand_girl);
                    dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                    tv_random.setCompoundDrawables(dw, null, null, null);
                    tv_next_nick.setBackgroundResource(R.drawable.shape_girl_btn);
                }
                tv_nick.setVisibility(View.VISIBLE);
                chooseType();
                break;
            case R.id.tv_next_nick:
                // An empty nickname keeps the user on this step, because the method returns before
                // chooseType is incremented.
                if (TextUtils.isEmpty(et_nike.getText().toString())){
                    ToastUtils("请输入昵称");
                    return;
                }
                chooseType++;
                if (sex==1){
                    tv_random_header.setTextColor(getResources().getColor(R.color.all_blue));
                    tv_change_clr.setBackgroundResource(R.drawable.shape_change_clr_boy);
                    tv_change_clr.setTextColor(getResources().getColor(R.color.all_blue));
                    Drawable dw = getResources().getDrawable(R.mipmap.icon_nike_random);
                    dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                    tv_random_header.setCompoundDrawables(dw, null, null, null);
                    tv_into.setBackgroundResource(R.drawable.shape_boy_btn);
                }else {
                    tv_random_header.setTextColor(getResources().getColor(R.color.all_pink));
                    tv_change_clr.setTextColor(getResources().getColor(R.color.all_pink));
                    tv_change_clr.setBackgroundResource(R.drawable.shape_change_clr_girl);
                    Drawable dw = getResources().getDrawable(R.mipmap.icon_nike_rand_girl);
                    dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
                    tv_random_header.setCompoundDrawables(dw, null, null, null);
                    tv_into.setBackgroundResource(R.drawable.shape_girl_btn);
                }
                // The adapter gets the sex before the list is filled with six fresh candidates.
                // The first candidate is pre-selected, which matches selPosition's starting value
                // of 0.
                headerAdapter.setType(sex);
                myHeaderList.addAll(randomHeader());
                headerAdapter.notifyDataSetChanged();
                chooseType();
                break;
            case R.id.tv_random:
                randNickName();
                break;
            // Custom avatar: only when all storage permissions are granted does the dialog open
            // with the current selection. Confirming renders rl_header to a bitmap, saves it,
            // swaps the selected entry's value for the saved path and uploads.
            case R.id.tv_change_clr:
                XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            SelHeaderDialog dialog = new SelHeaderDialog(WriteInfoActivity.this);
                            Logger.e(sex+"----"+myHeaderList.get(selPosition).getHeader());
                            dialog.setSex(sex,myHeaderList.get(selPosition).getHeader());
                            dialog.show();
                            RelativeLayout rl_header = dialog.findViewById(R.id.rl_header);
                            dialog.findViewById(R.id.tv_sure).setOnClickListener(v->{
                                Bitmap bitmap = MergeImageUtils.createBitmapFromView(rl_header);
                                String path;
                                // Android 10 (API 29) and above save to the app's pictures; older
                                // versions save to the album.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    path=MergeImageUtils.saveBitmapToAppPictures(bitmap,WriteInfoActivity.this);
                                }else {
                                    path=MergeImageUtils.saveBitmapToAlbum(bitmap,WriteInfoActivity.this);
                                }
                                Logger.e("存储地址-->"+path);
                                // The saved path replaces the resource id in the entry, and
                                // upImage tells the two apart by the "tdplp" substring.
                                myHeaderList.get(selPosition).setHeader(path);
                                headerAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                                //上传图片
                                upImage();
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            Log.e("fhxx","onDenied：被永久拒绝授权，请手动授予权限 ");
                            upImage();
                        } else {
                            upImage();
                            Log.e("fhxx","拒绝");
                        }
                    }
                });
                break;
            case R.id.tv_into:
                upImage();
                break;
            // Reshuffles the whole grid. The new list has index 0 selected, and selPosition is not
            // changed here.
            case R.id.tv_random_header:
                myHeaderList.clear();
                myHeaderList.addAll(randomHeader());
                headerAdapter.notifyDataSetChanged();
                break;
            default:
        }
    }

    /**
     * Applies the sex styling to the summary card, the background, both option buttons and the
     * first next button. For values other than 1 and 2 the views are left unchanged.
     */
    private void sexBg(){
        if (sex==1){
            tv_sex.setText("性别：男");
            rl_bg.setBackgroundResource(R.drawable.shape_info_bg);
            image_sex.setImageResource(R.mipmap.icon_info_boy);
            tv_boy_ck.setTextColor(getResources().getColor(R.color.all_blue));
            tv_girl_ck.setTextColor(getResources().getColor(R.color.clr333));
            image_boy_ck.setImageResource(R.mipmap.icon_sex_boy_sel);
            image_girl_ck.setImageResource(R.mipmap.icon_sex_girly_unsel);
            ll_boy_ck.setBackgroundResource(R.drawable.shape_sel_sex_boy);
            ll_girl_ck.setBackgroundResource(R.drawable.shape_unsel_sex);
            tv_next.setBackgroundResource(R.drawable.shape_boy_btn);
        }else if (sex==2){
            tv_sex.setText("性别：女");
            image_sex.setImageResource(R.mipmap.icon_info_girl);
            rl_bg.setBackgroundResource(R.drawable.shape_info_gril_bg);
            tv_girl_ck.setTextColor(getResources().getColor(R.color.all_pink));
            tv_boy_ck.setTextColor(getResources().getColor(R.color.clr333));
            image_boy_ck.setImageResource(R.mipmap.icon_sex_boy_unsel);
            image_girl_ck.setImageResource(R.mipmap.icon_sex_girly_sel);
            ll_boy_ck.setBackgroundResource(R.drawable.shape_unsel_sex);
            ll_girl_ck.setBackgroundResource(R.drawable.shape_sel_sex_girl);
            tv_next.setBackgroundResource(R.drawable.shape_girl_btn);
        }
    }

    /**
     * Hides all four step panels and then shows the one that matches chooseType, so only one step
     * is visible at a time.
     */
    private void chooseType(){
        ll_ch_sex.setVisibility(View.GONE);
        ll_ch_birthday.setVisibility(View.GONE);
        ll_ch_nike.setVisibility(View.GONE);
        ll_ch_header.setVisibility(View.GONE);
        switch (chooseType){
            case 0:
                ll_ch_sex.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_ch_birthday.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll_ch_nike.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_ch_header.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 随机选择头像
     */
    private List<HeaderSelBean> randomHeader() {
        // Shuffles the indexes from 0 up to the boyHeader length and takes the first six, so the
        // six picks are distinct; a shuffle starting [4, 0, 7] yields entries 4, 0 and 7 first.
        // The boy array must hold at least six entries, and the same indexes are used for
        // girlHeader.
        List<HeaderSelBean> headerList = new ArrayList<>();
        // Raw list, which is why each element is cast to Integer when used as an index.
        List indexList = new ArrayList<>();
        for (int i = 0; i < Constant.boyHeader.length; i++) {
            indexList.add(i);
        }
        Collections.shuffle(indexList);
        Logger.e(indexList.toString());
        for (int i = 0; i < 6; i++) {
            if (sex==1) {
                headerList.add(new HeaderSelBean(Constant.boyHeader[(Integer) indexList.get(i)], false));
            } else {
                headerList.add(new HeaderSelBean(Constant.girlHeader[(Integer) indexList.get(i)], false));
            }
            // The first candidate starts selected so upImage always has a selection after a
            // shuffle.
            if (i==0){
                headerList.get(0).setSel(true);
            }
        }
        return headerList;
    }

    /**
     * 随机昵称
     */
    private void randNickName(){
        // GETs a random nickname, parses the body as StrBean and puts its data into the nickname
        // field. onError does nothing, so on failure the field keeps its text.
        EasyHttp.get(AppUrl.RandNickName)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        et_nike.setText(strBean.getData());
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * 上传头像
     */
    private void upImage(){
        // Shows the loading dialog, then takes the value of the selected entry; if several were
        // selected, the last one wins. Nothing is posted when no entry is selected.
        loadingDialog.show();
        HttpHeaders headers = BaseApp.headers(this);
        String header="";
        for (int i = 0; i < myHeaderList.size(); i++) {
            if (myHeaderList.get(i).isSel()){
                header=""+myHeaderList.get(i).getHeader();
            }
        }
        if (!TextUtils.isEmpty(header)){
            PostRequest postRequest= EasyHttp.post(AppUrl.ImageUpload);
            postRequest.headers(headers);
            // Values containing "tdplp" are treated as file paths saved by the custom dialog and
            // are sent as files.
            if (header.indexOf("tdplp") != -1) {
                File file = new File(header);
                Log.e("fhxx",file.getName()+"---"+file.getAbsolutePath());
                postRequest.params("file", file, new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                });

            }else {
                // Other values are parsed as drawable resource ids, decoded to a bitmap and
                // re-encoded as PNG bytes under the name "streamfile.png". PNG is lossless, so the
                // quality of 100 has no effect.
                Bitmap image=BitmapFactory.decodeResource(getResources(),Integer.valueOf(header));
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, baos);
                postRequest.params("file", baos.toByteArray(), "streamfile.png", MediaType.parse("image/*"), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
            }
                // Both branches attach the image as the "file" part, and the progress callbacks
                // are empty.
                postRequest
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Gson gson=new Gson();
                                StrBean strBean=gson.fromJson(s,StrBean.class);
                                // On result code 200, the uploaded image reference in data becomes
                                // headimgurl at registration. The loading dialog stays up until
                                // register ends; any other code dismisses it and shows an upload
                                // failure message.
                                if (strBean.getResultCode()==200){
                                    register(strBean.getData());
                                } else {
                                    if (loadingDialog.isShowing()){
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils("上传失败");
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                if (loadingDialog.isShowing()){
                                    loadingDialog.dismiss();
                                }
                                ToastUtils(e.getMessage());
                            }
                        });

        }
    }



    /**
     * 注册账号
     */
    private void register(String headerFile) {
        // Reads the login JSON stored under "appLoginMsg" to get the openid and the user id. The
        // user id is captured here, before the success handler overwrites that key.
        String appLoginMsg = SPUtil.getString(this, "appLoginMsg");
        LoginBean loginBean= new Gson().fromJson(appLoginMsg,LoginBean.class);
        Map<String,Object> params=new HashMap<>();
        params.put("openid",loginBean.getUserBody().getOpenid());
        // The birthday type of 1 and platform of 2 are fixed values sent with every registration.
        params.put("sex",sex);
        params.put("user_birthday_type",1);
        params.put("user_birthday",birthday);
        params.put("user_star",xingzuo);
        params.put("nickname",et_nike.getText().toString());
        params.put("headimgurl",headerFile);
        params.put("platform",2);
        // Sends the chat client id so the server can bind the account to this device's chat
        // connection.
        params.put("clientId", ChatManager.Instance().getClientId());
        JSONObject jsonObject= new JSONObject(params);
        PostRequest postRequest = EasyHttp.post(AppUrl.NewsRegister)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString());
        // CallBackProxy unwraps BaseApiResult, so onSuccess receives the RegisterBean directly.
        // The empty anonymous subclass keeps the generic type arguments readable through
        // reflection.
        postRequest.execute(new CallBackProxy<BaseApiResult<RegisterBean>, RegisterBean>(new SimpleCallBack<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean registerBean) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                Logger.e("成功--》"+registerBean.getToken());
                // The stored login JSON is replaced by the RegisterBean JSON, the new-user flag is
                // cleared, and the IM token and user id are saved for later launches.
                String loginMsg = new Gson().toJson(registerBean);
                SPUtil.putString(WriteInfoActivity.this,"appToken",registerBean.getToken());
                SPUtil.putString(WriteInfoActivity.this,"appLoginMsg",loginMsg);
                SPUtil.putBoolean(WriteInfoActivity.this,"appIsNewUser",false);
                SPUtil.putString(WriteInfoActivity.this,"imToken",registerBean.getiM_Token());
                SPUtil.putString(WriteInfoActivity.this,"imUserId",""+loginBean.getUserBody().getId());
                // Connects chat with the user id from the earlier login data and the new IM token.
                // It then opens MainActivity and finishes, so Back does not return to this setup.
                ChatManagerHolder.gChatManager
                        .connect(""+loginBean.getUserBody().getId(), registerBean.getiM_Token());
                Intent intent=new Intent(WriteInfoActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(ApiException e) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                ToastUtils(e.getMessage());
            }
        }) {
        });
    }


    /**
     * 创建Im用户
     */
    private void createImUser(int clientId,String name,String displayName,String portrait){
        // Posts the IM user record with the IM headers. A response code of 0 leads to getImToken
        // for the same id, and errors are ignored.
        Map<String,Object> params=new HashMap<>();
        params.put("userId",clientId);
        params.put("name",name);
        params.put("displayName",displayName);
        params.put("portrait",portrait);
        JSONObject jsonObject= new JSONObject(params);
        PostRequest postRequest= EasyHttp.post(AppUrl.ImUserCreate)
                .headers(BaseApp.imHeaders(this))
                .upJson(jsonObject.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson=new Gson();
                com.seldetra.tdplp.bean.im.CreateUserBean createUserBean=gson.fromJson(s, com.seldetra.tdplp.bean.im.CreateUserBean.class);
                if (createUserBean.getCode()==0){
                    getImToken(clientId+"");
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * 获取imToken
     */
    private void  getImToken(String userId){
        // Requests an IM token for userId and the current chat client id. On code 0 it stores
        // imUserId and imToken, overwriting the values register saves under the same keys; errors
        // are ignored.
        Map<String,Object> params=new HashMap<>();
        params.put("userId",userId);
        params.put("clientId",ChatManagerHolder.gChatManager.getClientId());
        params.put("platform",2);
        JSONObject jsonObject= new JSONObject(params);
        PostRequest postRequest=EasyHttp.post(AppUrl.ImGetToken).headers(BaseApp.imHeaders(this))
                .upJson(jsonObject.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson= new Gson();
                GetTokenBean tokenBean=gson.fromJson(s,GetTokenBean.class);
                if (tokenBean.getCode()==0){
                    GetTokenBean.ResultDTO result = tokenBean.getResult();
                    SPUtil.putString(WriteInfoActivity.this, "imUserId", result.getUserId());
                    SPUtil.putString(WriteInfoActivity.this, "imToken", result.getToken());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected boolean isEvent() {
        return false;
    }
}
