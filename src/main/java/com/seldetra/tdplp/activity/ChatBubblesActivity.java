/*
 * Shows fifteen chat-bubble styles in a three-column grid and applies the one the user taps. Each
 * ChatBubblesBean carries a numeric id from 1 to 15, a label, a text color, an icon and a
 * background color, and only the id is sent anywhere. A tap posts that id as box_id to the server.
 * When the reply's result code is 200, the id is also stored in shared preferences under
 * appChatBox and the screen closes. There is no separate confirm step, so every tap sends a
 * request.
 */
package com.seldetra.tdplp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.ChatBubblesAdapter;
import com.seldetra.tdplp.bean.ChatBubblesBean;
import com.seldetra.tdplp.bean.StrBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.brivivia.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChatBubblesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * One Gson instance is reused by every response parse on this screen.
     */
    Gson gson = new Gson();

    ChatBubblesAdapter bubblesAdapter;

    /**
     * The tap listener gets a position in this list, but the value it sends is the bean's own id
     * field, so reordering entries changes only what is displayed where.
     */
    List<ChatBubblesBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_bubbles;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息气泡");

        // Ids run from 1 to 15 in display order, and fifteen items at three per row fill five
        // rows.
        mList.add(new ChatBubblesBean(1, "免费气泡", R.color.white, R.mipmap.icon_bubbles1, R.color.bubbles_bg1));
        mList.add(new ChatBubblesBean(2, "可爱恐龙", R.color.bubbles_tv2, R.mipmap.icon_bubbles2, R.color.bubbles_bg2));
        mList.add(new ChatBubblesBean(3, "甜蜜之吻", R.color.bubbles_tv3, R.mipmap.icon_bubbles3, R.color.bubbles_bg3));
        mList.add(new ChatBubblesBean(4, "草莓多多", R.color.bubbles_tv4, R.mipmap.icon_bubbles4, R.color.bubbles_bg4));
        mList.add(new ChatBubblesBean(5, "橙心橙意", R.color.clr333, R.mipmap.icon_bubbles5, R.color.bubbles_bg5));
        mList.add(new ChatBubblesBean(6, "一起吃瓜", R.color.clr333, R.mipmap.icon_bubbles6, R.color.bubbles_bg6));
        mList.add(new ChatBubblesBean(7, "海滩派对", R.color.bubbles_tv7, R.mipmap.icon_bubbles7, R.color.bubbles_bg7));
        mList.add(new ChatBubblesBean(8, "浪漫糖果", R.color.bubbles_tv8, R.mipmap.icon_bubbles8, R.color.bubbles_bg8));
        mList.add(new ChatBubblesBean(9, "好好学习", R.color.white, R.mipmap.icon_bubbles9, R.color.bubbles_bg9));
        mList.add(new ChatBubblesBean(10, "猫咪爪爪", R.color.white, R.mipmap.icon_bubbles10, R.color.bubbles_bg10));
        mList.add(new ChatBubblesBean(11, "梦幻星球", R.color.white, R.mipmap.icon_bubbles11, R.color.bubbles_bg11));
        mList.add(new ChatBubblesBean(12, "清凉夏日", R.color.clr333, R.mipmap.icon_bubbles12, R.color.bubbles_bg12));
        mList.add(new ChatBubblesBean(13, "冰雪奇缘", R.color.bubbles_tv13, R.mipmap.icon_bubbles13, R.color.bubbles_bg13));
        mList.add(new ChatBubblesBean(14, "柯基狗狗", R.color.clr333, R.mipmap.icon_bubbles14, R.color.bubbles_bg14));
        mList.add(new ChatBubblesBean(15, "浪漫樱花", R.color.bubbles_tv15, R.mipmap.icon_bubbles15, R.color.bubbles_bg15));
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        bubblesAdapter = new ChatBubblesAdapter(mList);
        recycle.setAdapter(bubblesAdapter);
    }

    @Override
    protected void viewListener() {
        bubblesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // For example, tapping position 4 reads the fifth entry and sends box_id 5. Each
                // tap sends its own request, even for the style already in use.
                MyEditChatBox(mList.get(position).getId());
            }
        });
    }

    @OnClick(R.id.image_back)
    public void ViewClick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    //更换气泡
    public void MyEditChatBox(final int box_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("box_id", box_id);

        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.MyEditChatBox)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            //更新气泡
                            SPUtil.putInt(ChatBubblesActivity.this, "appChatBox", box_id);
                            ToastUtils(strBean.getMessage());
                            finish();
                        } else {
                            // A non-200 reply keeps the screen open, so another style can be
                            // tried.
                            ToastUtils(strBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A request error also keeps the screen open and leaves the stored value
                        // unchanged.
                        ToastUtils(e.getMessage());
                    }
                });
    }
}
