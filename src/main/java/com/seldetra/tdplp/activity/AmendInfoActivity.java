/*
 * Loads the saved user profile JSON from the "appUserInfo" preference into a UserInfoBean, fills
 * the edit form from it, and posts the edited values as JSON to AppUrl.MyEditUser. Birthday and
 * star sign are chosen together in a BirthdayDialog. Emotion status and dating purpose are chosen
 * in one shared ListDialog whose option list is refilled before each opening. initView reads the
 * views injected by the @BindView fields, so those views must be bound before it runs. The save
 * request reads every value back from the views rather than from the bean.
 */
package com.seldetra.tdplp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.seldetra.tdplp.dialog.BirthdayDialog;
import com.seldetra.tdplp.dialog.ListDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: 修改个人资料
 */
public class AmendInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_xz)
    TextView tv_xz;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_emotion)
    TextView tv_emotion;
    @BindView(R.id.et_about_me)
    EditText et_about_me;
    @BindView(R.id.tv_other_people)
    TextView tv_other_people;

    /**
     * Parsed once in initView and used only to fill the views, so edits never change it.
     */
    private UserInfoBean userInfoBean;
    private Gson gson;
    /**
     * One dialog instance is reused by both pickers; each opening resets its list, title and item
     * callback.
     */
    ListDialog listDialog;
    /**
     * Shared by both pickers; sureClick reads it at click time, so it must still hold the options
     * of the dialog that is open.
     */
    List<String> optionList = new ArrayList<>();

    @Override
    protected void initView() {
        tvTitle.setText("编辑资料");
        listDialog = new ListDialog(this);
        gson = new Gson();
        // Precondition: the preference must hold valid UserInfoBean JSON, because the bean is used
        // on the next line without a null check.
        userInfoBean = gson.fromJson(SPUtil.getString(this, "appUserInfo"), UserInfoBean.class);
        // Only sex value 1 shows the boy label; every other value, including 0, shows the girl
        // label.
        if (userInfoBean.getSex() == 1) {
            tv_boy.setVisibility(View.VISIBLE);
            tv_girl.setVisibility(View.GONE);
        } else {
            tv_boy.setVisibility(View.GONE);
            tv_girl.setVisibility(View.VISIBLE);
        }

        // The stored birthday must have at least 11 characters or substring throws; for
        // "1990-01-01 00:00:00" this keeps "1990-01-01 ", ten date characters plus the space after
        // them.
        tv_birthday.setText(userInfoBean.getUser_birthday().substring(0, 11));
        tv_xz.setText(userInfoBean.getUser_star());
        // Falls back to the "appCity" preference when the profile city is null or empty.
        tv_city.setText(TextUtils.isEmpty(userInfoBean.getCity()) ? SPUtil.getString(this, "appCity") : userInfoBean.getCity());

        et_about_me.setText(userInfoBean.getUser_aboutmyself());
        tv_other_people.setText(userInfoBean.getUser_lookforward());
        tv_emotion.setText(userInfoBean.getUser_emotion());
    }

    @Override
    protected void viewListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_info;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }


    /**
     * Single handler for five views, wired by the binding class through a debouncing listener.
     */
    @OnClick({R.id.image_back, R.id.ll_choose_birthday, R.id.tv_save, R.id.tv_emotion, R.id.tv_other_people})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_choose_birthday://选择生日
                // A new dialog is created on each tap; the callback is attached after show and
                // only updates the two text views.
                BirthdayDialog birthdayDialog = new BirthdayDialog(this);
                birthdayDialog.show();
                birthdayDialog.setOnClickView(new BirthdayDialog.OnClickView() {
                    @Override
                    public void onSureClick(String birthday, String sign) {
                        // These texts are sent unchanged as "user_birthday" and "star" when the
                        // user saves.
                        tv_birthday.setText(birthday);
                        tv_xz.setText(sign);
                        birthdayDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        birthdayDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_save://保存
                editUserMsg();
                break;
            case R.id.tv_emotion:
                // Cleared first so that repeated openings, or the other picker's options, don't
                // pile up in the list.
                optionList.clear();
                optionList.add("未婚");
                optionList.add("短婚未育");
                optionList.add("离异");
                optionList.add("丧偶");
                optionList.add("有对象");
                listDialog.setmList(optionList);
                listDialog.show();
                listDialog.setTvTitle("情感状态");
                listDialog.setItemClick(new ListDialog.ItemClick() {
                    @Override
                    public void sureClick(int position) {
                        // position indexes optionList as filled above; for example position 2
                        // gives "离异".
                        tv_emotion.setText(optionList.get(position));
                        listDialog.dismiss();
                    }

                    @Override
                    public void cancelClick() {
                        listDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_other_people:
                // Same pattern as the emotion picker, with four options and a different target
                // view.
                optionList.clear();
                optionList.add("找对象");
                optionList.add("征婚");
                optionList.add("交友");
                optionList.add("树洞");
                listDialog.setmList(optionList);
                listDialog.show();
                listDialog.setTvTitle("交友目的");
                listDialog.setItemClick(new ListDialog.ItemClick() {
                    @Override
                    public void sureClick(int position) {
                        tv_other_people.setText(optionList.get(position));
                        listDialog.dismiss();
                    }

                    @Override
                    public void cancelClick() {
                        listDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Sends the form as a JSON body. about_me, look_forward and user_emotion are added only when
     * their text is non-empty, so a blank field leaves its key out. star, city and user_birthday
     * are always sent, even when empty.
     */
    private void editUserMsg() {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(et_about_me.getText().toString())) {
            map.put("about_me", et_about_me.getText().toString());
        }
        if (!TextUtils.isEmpty(tv_other_people.getText().toString())) {
            map.put("look_forward", tv_other_people.getText().toString());
        }
        if (!TextUtils.isEmpty(tv_emotion.getText().toString())) {
            map.put("user_emotion", tv_emotion.getText().toString());
        }
        map.put("star", tv_xz.getText().toString());
        map.put("city", tv_city.getText().toString());
        map.put("user_birthday", tv_birthday.getText().toString());

        // The map is a HashMap, so the key order in the JSON is unspecified.
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = EasyHttp.post(AppUrl.MyEditUser)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString());
        // On success the activity closes; on error a message is shown and the page stays open.
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils("修改成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils("修改失败");
            }
        });
    }
}
