/*
 * Edits the user's nickname. The current name arrives as the "name" intent extra and prefills the
 * text field. Submitting an empty field shows a toast. Otherwise a dialog warns about the change
 * limits, and only its confirm button posts the field's text as JSON to the nickname endpoint. A
 * 200 result code closes the screen, while other codes and request errors show the server's or the
 * exception's message.
 */
package com.seldetra.tdplp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangeNameActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText et_name;

    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_name;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        // If the extra is missing the value is null, and the field is left empty.
        name = getIntent().getStringExtra("name");
        et_name.setText(name);
        tvTitle.setText("修改昵称");

    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.tv_commit, R.id.image_back})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_commit:
                // Whitespace-only input passes this check, because TextUtils.isEmpty only tests
                // for null or zero length.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils("请先输入昵称");
                    return;
                }
                TipsDialog tipsDialog = new TipsDialog(this);
                tipsDialog.show();
                tipsDialog.setOnDialogClick(new TipsDialog.OnDialogClick() {
                    @Override
                    public void onSureClick() {
                        // The text is read inside MyEditUserNick, so edits made while the dialog
                        // was open are what get sent. The dialog closes once the request is
                        // queued, not after the reply.
                        MyEditUserNick();
                        tipsDialog.dismiss();
                    }
                });
                tipsDialog.setTitle("温馨提示");
                tipsDialog.setMsg("普通用户三十天内只能修改一次，会员可以修改五次。");
                break;

        }
    }

    public void MyEditUserNick(){

        Map<String,Object> map = new HashMap<>();
        // The JSON body is a single key, for example {"nickname":"abc"} for the text abc.
        map.put("nickname",et_name.getText().toString());

        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.MyEditUserNick)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = new Gson().fromJson(s,StrBean.class);

                        if (strBean.getResultCode() == 200){
                            ToastUtils("修改成功");
                            finish();
                        }else{
                            ToastUtils(strBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }
                });
    }
}
