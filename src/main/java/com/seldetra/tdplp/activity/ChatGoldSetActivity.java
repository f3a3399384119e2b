/*
 * Lets the user pick coin prices for chat messages and for voice and video calls per minute, then
 * save them. When the screen opens, the current prices are read from shared preferences into
 * chatGold, voiceGold and videoGold. Tapping a row fetches that type's allowed options from the
 * server and shows them in a ListDialog. Choosing an option updates the matching field and label
 * through setGold. The save button posts all three values, and only a server reply with code 200
 * writes them back to preferences and closes the screen.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.bean.GetChatGoldBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.ListDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatGoldSetActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat_gold)
    TextView tv_chat_gold;
    @BindView(R.id.tv_video_gold)
    TextView tv_video_gold;
    @BindView(R.id.tv_voice_gold)
    TextView tv_voice_gold;

    @BindView(R.id.image_back)
    ImageView image_back;

    /**
     * Prices in coins for the three types, where 0 means free. They change locally on every pick
     * and are persisted only by a successful save.
     */
    int chatGold, voiceGold, videoGold;
    ListDialog listDialog;
    /**
     * Parallel lists filled in the same loop from one response, so row i in the dialog gives both
     * the label shown (mList) and the amount stored (mAmount).
     */
    List<String> mList = new ArrayList<>();
    List<Integer> mAmount = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_gold_set;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("聊天设置");
        // Reads the values written by the last successful save in MyEditChatCharge, using the same
        // three keys.
        chatGold = SPUtil.getInt(this, "appChatCharge");
        voiceGold = SPUtil.getInt(this, "appVoiceCharge");
        videoGold = SPUtil.getInt(this, "appVideoCharge");

        // A price of 0 gets the free label. A nonzero price gets a unit label: chatGold 5 becomes
        // 每条5金币 (per message), and voiceGold 3 becomes 每分钟3金币 (per minute).
        if (chatGold == 0) {
            tv_chat_gold.setText("免费");
        } else {
            tv_chat_gold.setText("每条" + chatGold + "金币");
        }
        if (voiceGold == 0) {
            tv_voice_gold.setText("免费");
        } else {
            tv_voice_gold.setText("每分钟" + voiceGold + "金币");
        }
        if (videoGold == 0) {
            tv_video_gold.setText("免费");
        } else {
            tv_video_gold.setText("每分钟" + videoGold + "金币");
        }
    }

    @Override
    protected void viewListener() {
        // The back button is handled here and not in ViewClick, whose click list does not include
        // it.
        image_back.setOnClickListener(v -> {
            finish();
        });
    }

    @OnClick({R.id.rl_chat_set, R.id.rl_voice_set, R.id.rl_video_set, R.id.tv_save})
    public void ViewClick(View view) {
        // Passes type codes 1 for chat, 2 for voice and 3 for video. The same codes later choose
        // the dialog title and the field that setGold updates.
        switch (view.getId()) {
            case R.id.rl_chat_set:
                MyGetChatCharge(1);
                break;
            case R.id.rl_video_set:
                MyGetChatCharge(3);
                break;
            case R.id.rl_voice_set:
                MyGetChatCharge(2);
                break;
            case R.id.tv_save:
                MyEditChatCharge();
                break;
        }
    }

    /**
     * 获取价格列表
     */
    private void MyGetChatCharge(int type) {
        // A new dialog is created on each tap, before the request, and the success callback fills
        // and shows that instance.
        listDialog = new ListDialog(this);
        EasyHttp.get(AppUrl.MyGetChatCharge)
                .headers(BaseApp.headers(this))
                .params("type", type + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        GetChatGoldBean getChatGoldBean = gson.fromJson(s, GetChatGoldBean.class);
                        // Any other result code is ignored, so no dialog appears and the prices
                        // stay as they were.
                        if (getChatGoldBean.getResultCode() == 200) {
                            // Both lists are emptied first so options from an earlier type don't
                            // linger and the two lists stay index-aligned.
                            mList.clear();
                            mAmount.clear();
                            listDialog.setmList(mList);
                            listDialog.show();

                            switch (type) {
                                case 1:
                                    listDialog.setTvTitle("聊天设置");
                                    break;
                                case 2:
                                    listDialog.setTvTitle("语音设置");
                                    break;
                                case 3:
                                    listDialog.setTvTitle("视频设置");
                                    break;
                            }

                            List<GetChatGoldBean.DataDTO> data = getChatGoldBean.getData();
                            // Each option adds its amount and its title at the same index.
                            for (int i = 0; i < data.size(); i++) {
                                mAmount.add(data.get(i).getAmount());
                                mList.add(data.get(i).getTitle());
                            }
                            listDialog.setItemClick(new ListDialog.ItemClick() {
                                @Override
                                public void sureClick(int i) {
                                    // i is the chosen row index into mAmount and mList. The type
                                    // captured from the tap decides which price changes.
                                    setGold(type, i);
                                    listDialog.dismiss();
                                }

                                @Override
                                public void cancelClick() {
                                    listDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }
                });
    }

    /**
     * 编辑价格
     */
    private void MyEditChatCharge() {
        // Sends all three current values, including unchanged ones, so the server always receives
        // the full set.
        Map<String, Object> map = new HashMap();
        map.put("chat_charge", chatGold);
        map.put("voice_charge", voiceGold);
        map.put("video_charge", videoGold);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.MyEditChatCharge)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        // Preferences are written only here. A failed or rejected save leaves the
                        // stored prices as they were, while the on-screen values keep the user's
                        // picks.
                        if (strBean.getResultCode() == 200) {
                            SPUtil.putInt(ChatGoldSetActivity.this, "appChatCharge", chatGold);
                            SPUtil.putInt(ChatGoldSetActivity.this, "appVoiceCharge", voiceGold);
                            SPUtil.putInt(ChatGoldSetActivity.this, "appVideoCharge", videoGold);
                            ToastUtils(strBean.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils(e.getMessage());
                    }
                });
    }

    /**
     * Applies the option chosen at index i. For example, with type 2, i 1 and amounts [0, 2],
     * voiceGold becomes 2 and the voice label becomes the second title. A type other than 1, 2 or
     * 3 changes nothing.
     */
    private void setGold(int type, int i) {
        switch (type) {
            case 1:
                chatGold = mAmount.get(i);
                tv_chat_gold.setText(mList.get(i));
                break;
            case 2:
                voiceGold = mAmount.get(i);
                tv_voice_gold.setText(mList.get(i));
                break;
            case 3:
                videoGold = mAmount.get(i);
                tv_video_gold.setText(mList.get(i));
                break;
        }
    }
}
