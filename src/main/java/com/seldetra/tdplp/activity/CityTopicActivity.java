/*
 * Shows a paged list of posts for one city, taken from the "city" intent extra and also used as
 * the screen title. setData posts the city and current page to the topic list endpoint and appends
 * the results to mList, which backs the SquareListAdapter. Pull-to-refresh restarts at page 1, and
 * load-more advances the page. Taps on parts of a row open the post, a chat, a gift dialog or a
 * profile, or call topicPraise or topicFollowUser. Those two change the row's like or follow state
 * in mList only after the server returns 200.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.SquareListAdapter;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.GiftDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseActivity;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CityTopicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds the last parsed list response.
     */
    private SquareListBean squareListBean;
    SquareListAdapter adapter;

    /**
     * The 1-based page last requested. Refresh sets it to 1, load-more raises it, and a failed
     * request lowers it again.
     */
    int page = 1;
    //动态集合
    List<SquareListBean.DataDTO> mList = new ArrayList<>();
    Gson gson = new Gson();
    String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refresh_list;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        // The same value serves as the title and as the city filter in every setData request.
        city = getIntent().getStringExtra("city");
        textView.setText(city);

        adapter = new SquareListAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // The adapter shows this layout while mList has no items.
        adapter.setEmptyView(R.layout.include_empty_list);

        page = 1;
        mList.clear();
        setData(city);
    }

    @Override
    protected void viewListener() {
        // Clears the rows and notifies the adapter before the request, so old rows disappear even
        // if the request then fails.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            setData(city);
        });

        // The page is raised before the request is sent, and setData's error callback undoes the
        // raise.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            setData(city);
        });

        // Only taps on these child ids reach the listener below.
        adapter.addChildClickViewIds(R.id.ll_item, R.id.tv_add_gz, R.id.tv_item_zan, R.id.tv_item_pl,
                R.id.tv_item_lw, R.id.image_header, R.id.tv_msg_pz);
        // position indexes mList directly because the adapter was built on that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.ll_item:
                case R.id.tv_item_pl:
                    intent.setClass(this, DynamicDetailsActivity.class);
                    intent.putExtra("recommendId", mList.get(position).getId());
                    intent.putExtra("time", mList.get(position).getCreate_time());
                    startActivity(intent);
                    break;
                case R.id.tv_add_gz:
                    // If the author is already followed, the follow button opens a single chat
                    // with the author, whose id is passed as a string target. Otherwise it sends a
                    // follow request, and once that succeeds the same button opens the chat.
                    if (mList.get(position).isIs_follow()) {
                        Conversation conversation = new Conversation(Conversation.ConversationType.Single,
                                mList.get(position).getUser_id() + "");
                        intent.setClass(this, ConversationActivity.class);
                        intent.putExtra("conversation", conversation);
                        intent.putExtra("where", "海滩");
                        startActivity(intent);
                    } else {
                        topicFollowUser(position);
                    }
                    break;
                case R.id.tv_item_zan:
                    // The like state read at tap time tells topicPraise whether to raise or lower
                    // the count.
                    boolean is_like = mList.get(position).isis_like();
                    topicPraise(mList.get(position).getId(), position, is_like);
                    break;
                case R.id.tv_item_lw:
                    GiftDialog giftDialog = new GiftDialog(this, mList.get(position).getId(),
                            mList.get(position).getUser_id());
                    giftDialog.setFriendImage(mList.get(position).getHeadimgurl());
                    giftDialog.show();
                    break;
                case R.id.image_header:
                    // Anonymous posts show a toast instead of opening the author's profile.
                    if (mList.get(position).isIs_anonymous()) {
                        Toast.makeText(this, "不可查看匿名人员信息", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.setClass(this, FriendInfoActivity.class);
                        intent.putExtra("recommendId", mList.get(position).getUser_id());
                        intent.putExtra("where", "海滩");
                        startActivity(intent);
                    }
                    break;
            }
        });
    }

    @OnClick(R.id.image_back)
    public void ViewClick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    /**
     * 话题列表
     */
    private void setData(String city) {
        // The request body holds a fixed type of 2, the city, the page index and a page size of
        // 30, with the size sent as a string.
        Map<String, Object> map = new HashMap();
        map.put("type", 2);
        map.put("city", city);
        map.put("pageIndex", page);
        map.put("pageSize", "30");
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicList)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Undoes a failed load-more so the next attempt asks for the same page.
                        // For example, if page 3 fails, page drops to 2 and the next load-more
                        // requests 3 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are stopped because this callback serves refresh and
                        // load-more alike and does not know which one started it.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();

                        squareListBean = gson.fromJson(s, SquareListBean.class);
                        // Any other result code appends nothing.
                        if (squareListBean.getResultCode() == 200) {
                            mList.addAll(squareListBean.getData());
                            adapter.notifyDataSetChanged();

                            // When the server reports no next page, the no-more-data footer ends
                            // further load-more.
                            if (!squareListBean.isHasNextPage()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * Toggles the like on the server, then mirrors the change locally. For example, is_like false
     * with like_count 7 becomes true with 8, and true with 7 becomes false with 6. On error the
     * row is left unchanged.
     */
    private void topicPraise(long id, int position, boolean is_like) {
        Map<String, Object> map = new HashMap();
        map.put("id", id);
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicPraise)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            SquareListBean.DataDTO dto = mList.get(position);
                            if (is_like) {
                                dto.setis_like(false);
                                dto.setlike_count(dto.getlike_count() - 1);
                            } else {
                                dto.setis_like(true);
                                dto.setlike_count(dto.getlike_count() + 1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    /**
     * Follows the post's author. Success marks only this row as followed, so its button opens a
     * chat next time; other rows by the same author keep their old state until reloaded.
     */
    private void topicFollowUser(int position) {
        Map<String, Object> map = new HashMap();
        map.put("follow_user_id", mList.get(position).getUser_id());
        JSONObject jsonObject = new JSONObject(map);
        EasyHttp.post(AppUrl.TopicFollowUser)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            Toast.makeText(CityTopicActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                            mList.get(position).setIs_follow(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(CityTopicActivity.this, strBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(CityTopicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
