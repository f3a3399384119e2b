/*
 * Lets the user publish a drama entry in one of two modes, chosen by the "where" intent extra.
 * With a JSON DataDTO, that existing entry is shown read-only in llChoose; without it, the llZdy
 * form is shown for a custom entry. initView also fetches a notice text for tvTips. Tapping
 * tvSelType loads the tag list and lets the user pick one into tvSelType, and tapping tvSend
 * builds a JSON body for the chosen mode and posts it. Every request sends BaseApp.headers and
 * parses the reply into StrBean, treating result code 200 as success.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.gift.LackGoldDialog;
import cn.brimetec.chat.kit.gift.StrBean;

import com.seldetra.tdplp.MainActivity;
import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.DramaListBean;
import com.seldetra.tdplp.dialog.ListDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description  添加剧情
 */
public class SendDramaActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llChoose)
    LinearLayout llChoose;
    @BindView(R.id.llZdy)
    LinearLayout llZdy;
    @BindView(R.id.tvSelType)
    TextView tvSelType;
    @BindView(R.id.etMsg)
    EditText etMsg;
    @BindView(R.id.etZxRw)
    EditText etZxRw;
    @BindView(R.id.tvDramaMsg)
    TextView tvDramaMsg;
    @BindView(R.id.tvMQ)
    TextView tvMQ;
    @BindView(R.id.tvDramaType)
    TextView tvDramaType;
    @BindView(R.id.tvDramaTime)
    TextView tvDramaTime;
    @BindView(R.id.tvHowGold)
    TextView tvHowGold;
    @BindView(R.id.tvTips)
    TextView tvTips;
    /**
     * 1 when an existing entry was passed in, 2 for a custom entry, and -1 before initView runs.
     */
    int dramaType = -1;
    /**
     * Raw JSON of the passed entry. A non-null value selects existing-entry mode in both initView
     * and storyAdd, so the two methods agree on the mode.
     */
    String where = null;
    private DramaListBean.DataDTO dataDTO;
    Gson gson = new Gson();
    List<String> mList = new ArrayList<>();
    ListDialog listDialog;
    /**
     * Last tag picked from the dialog; storyAdd reads the tag from tvSelType's text, not from this
     * field.
     */
    String type = "";

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_drama;
    }

    @Override
    protected void initView() {
        tv_title.setText("发布剧情");
        image_back.setImageResource(R.mipmap.icon_back_black_x);
        where = getIntent().getStringExtra("where");
        if (where != null) {
            dramaType = 1;
            llChoose.setVisibility(View.VISIBLE);
            // dataDTO is set only in this branch, and storyAdd reads it only when where is
            // non-null, so it is not read while null.
            dataDTO = gson.fromJson(where, DramaListBean.DataDTO.class);
            tvDramaMsg.setText("剧情介绍：" + dataDTO.getDesc());
            tvMQ.setText("主要任务：" + dataDTO.getMain_task());
            tvDramaType.setText("#" + dataDTO.getTag());
            // Price and use count are wrapped in font tags and rendered through Html.fromHtml, so
            // only the number is coloured; a price of 5 shows as "消耗 5 金币/条" with the 5 in colour.
            String priceHtml = "消耗 <font color=#FF5566>" + dataDTO.getPrice() + "</font> 金币/条";
            String useCountHtml = "使用 <font color=#FF5566>" + dataDTO.getUser_count() + "</font> 次";
            tvDramaTime.setText(Html.fromHtml(useCountHtml));
            tvHowGold.setText(Html.fromHtml(priceHtml));
        } else {
            dramaType = 2;
            llZdy.setVisibility(View.VISIBLE);
        }
        // Runs in both modes. The tips keep their laid-out text if the request fails or returns a
        // code other than 200.
        StoryGetNotice();
    }

    @Override
    protected void viewListener() {

    }

    @OnClick({R.id.image_back, R.id.tvSelType, R.id.tvSend})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tvSend:
                storyAdd();
                break;
            case R.id.tvSelType:
                storyGetTag();
                break;
        }
    }

    /**
     * 选择分类
     */
    private void storyGetTag() {
        GetRequest getRequest = EasyHttp.get(AppUrl.StoryGetTag).headers(BaseApp.headers(SendDramaActivity.this));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                StrBean strBean = gson.fromJson(response, StrBean.class);
                // A code other than 200 shows the server message instead of the dialog.
                if (strBean.getResultCode() == 200) {
                    // Clearing first means reopening the picker replaces the previous tag list
                    // instead of appending to it.
                    mList.clear();
                    mList.addAll((Collection) strBean.getData());
                    // A new dialog is built on every tap over mList, so the position in sureClick
                    // indexes the list just loaded.
                    listDialog = new ListDialog(SendDramaActivity.this);
                    listDialog.setmList(mList);
                    listDialog.show();
                    listDialog.setTvTitle("选择分类");
                    listDialog.setItemClick(new ListDialog.ItemClick() {
                        @Override
                        public void sureClick(int position) {
                            listDialog.dismiss();
                            // type and the visible label change together, and the label is what
                            // storyAdd later checks and sends.
                            type = mList.get(position);
                            tvSelType.setText(type);
                        }

                        @Override
                        public void cancelClick() {
                            listDialog.dismiss();
                        }
                    });
                } else
                    ToastUtils.showShort(strBean.getMessage());
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 发布剧情
     */
    private void storyAdd() {
        Map<String, Object> params = new HashMap<>();
        // Existing-entry mode copies tag, desc, main_task and id from the passed entry and skips
        // the form checks.
        if (where != null) {
            params.put("tag", dataDTO.getTag());
            params.put("desc", dataDTO.getDesc());
            params.put("main_task", dataDTO.getMain_task());
            params.put("story_id", dataDTO.getId());
        } else {
            // Each check stops at the first missing input with a toast and sends nothing.
            if (etMsg.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入剧情内容");
                return;
            }
            if (etZxRw.getText().toString().isEmpty()) {
                ToastUtils.showShort("请输入主线任务");
                return;
            }
            // "添加标签" is compared as the unselected label, so a tag counts as chosen only after the
            // dialog has replaced that text.
            if (tvSelType.getText().toString().equals("添加标签")) {
                ToastUtils.showShort("请选择标签");
                return;
            }
            params.put("desc", etMsg.getText().toString());
            params.put("main_task", etZxRw.getText().toString());
            params.put("tag", tvSelType.getText().toString());
            // story_id 0 is sent for a custom entry, while the other mode sends the passed entry's
            // id.
            params.put("story_id", 0);
        }
        // price is sent as the string "1" in both modes, whatever price dataDTO showed.
        params.put("price", "1");
        // The JSONObject built from the map becomes the POST body through upJson.
        JSONObject object = new JSONObject(params);
        PostRequest postRequest = EasyHttp.post(AppUrl.StoryAdd).headers(BaseApp.headers(SendDramaActivity.this)).upJson(object.toString());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                StrBean strBean = gson.fromJson(response, StrBean.class);
                // The server message is shown for every reply, before the code is checked.
                ToastUtils.showShort(strBean.getMessage());
                // On 200 the screen opens MainActivity and finishes itself; code 607 opens
                // LackGoldDialog; other codes only show the message.
                if (strBean.getResultCode() == 200) {
                    Intent intent = new Intent(SendDramaActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else if (strBean.getResultCode() == 607) {
                    LackGoldDialog lackGoldDialog = new LackGoldDialog(SendDramaActivity.this);
                    lackGoldDialog.show();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void StoryGetNotice() {
        GetRequest getRequest = EasyHttp.get(AppUrl.StoryGetNotice).headers(BaseApp.headers(SendDramaActivity.this));
        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                StrBean strBean = gson.fromJson(response, StrBean.class);
                if (strBean.getResultCode() == 200) {
                    // The tip shown is whatever toString returns for the data field.
                    tvTips.setText(strBean.getData().toString());
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
