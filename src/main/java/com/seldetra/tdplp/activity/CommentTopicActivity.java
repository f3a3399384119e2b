/*
 * Shows one of three personal post lists, picked by the "type" extra, in a paged list with
 * pull-to-refresh, and lets the user act on each row. initView sets the title, attaches the
 * adapter to mList and loads page 1. The refresh and load-more listeners reset or advance page and
 * then call getCommentList, which appends the server's rows to mList. mList and page are shared by
 * the listeners and the network callbacks. The adapter reads mList directly, so every change to it
 * must be followed by a notify call. Row clicks open a profile, a post's details or a gift dialog,
 * or send a like toggle through topicPraise.
 */
package com.seldetra.tdplp.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

/**
 *我评论过的话题/我点赞过的动态/我收藏的动态
 */
public class CommentTopicActivity extends BaseActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Built over mList itself, so rows change on screen only after mList is changed and
     * notifyDataSetChanged runs.
     */
    SquareListAdapter adapter;
    /**
     * Rows from every page loaded so far, in order; cleared only when the list restarts at page 1.
     */
    List<SquareListBean.DataDTO> mList = new ArrayList<>();
    private SquareListBean squareListBean;
    /**
     * One-based page index sent as pageIndex; getCommentList reads it when called, so it must be
     * set before each call.
     */
    int page = 1;
    /**
     * Sent to the server as the list type and used to pick the title: 1 commented, 2 liked, 3
     * collected.
     */
    int type ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_topic;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which matches no case, so the title keeps its layout text
        // while -1 is still sent to the server.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                tvTitle.setText("我评论过的动态");
                break;
            case 2:
                tvTitle.setText("我点赞过的动态");
                break;
            case 3:
                tvTitle.setText("我收藏过的动态");
                break;
        }
        adapter = new SquareListAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // Layout the adapter shows in place of rows when it has no data.
        adapter.setEmptyView((R.layout.include_empty_list));
        page = 1;
        mList.clear();
        getCommentList();
    }

    @Override
    protected void viewListener() {
        imageBack.setOnClickListener(v -> {
            finish();
        });
        refresh.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request empties the screen at once, so old rows
            // never mix with the new first page.
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            getCommentList();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Page is advanced before the request and is rolled back if the request fails.
            page++;
            getCommentList();
        });
        // Only the ids registered here reach the child click listener below; taps on any other
        // child view never fire it.
        adapter.addChildClickViewIds(R.id.ll_item, R.id.image_add_concerned, R.id.tv_item_zan, R.id.tv_item_pl, R.id.tv_item_lw,R.id.image_header);


        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.image_header:
                    // Anonymous posts block opening the author's profile and only show a toast.
                    if (mList.get(position).isIs_anonymous()) {
                        Toast.makeText(this, "不可查看匿名人员信息", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.setClass(this, FriendInfoActivity.class);
                        intent.putExtra("recommendId", mList.get(position).getUser_id());
                        intent.putExtra("where", "海滩");
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_item_lw:
                    GiftDialog giftDialog = new GiftDialog(this, mList.get(position).getId(), mList.get(position).getUser_id());
                    giftDialog.setFriendImage(mList.get(position).getHeadimgurl());
                    giftDialog.show();
                    break;
                // A tap on the comment count falls through to the same details screen as a tap on
                // the row.
                case R.id.tv_item_pl:
                case R.id.ll_item:
                    intent.setClass(this, DynamicDetailsActivity.class);
                    intent.putExtra("recommendId", mList.get(position).getId());
                    intent.putExtra("time", mList.get(position).getCreate_time());
                    startActivity(intent);
                    break;
                case R.id.image_add_concerned:
                    break;
                case R.id.tv_item_zan:
                    // The like state is read at click time and passed on, so the reply handler
                    // flips from this value, not from the row's state when the reply arrives.
                    boolean isis_like = mList.get(position).isis_like();
                    topicPraise(mList.get(position).getId(),position,isis_like);
                    break;
            }
        });
    }

    /**
     * Posts type, pageIndex and a pageSize of 10 as a JSON body; a 200 result code appends that
     * page's data to mList. Both finish calls run on success and on error, so neither spinner
     * stays visible.
     */
    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageIndex", page);
        map.put("pageSize", 10);

        JSONObject jsonObject = new JSONObject(map);

        EasyHttp.post(AppUrl.MyCommentTopicList)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        Gson gson = new Gson();
                        squareListBean = gson.fromJson(s, SquareListBean.class);
                        if (squareListBean.getResultCode() == 200) {
                            mList.addAll(squareListBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page; page 1 is never lowered to 0. Example: loading page 3 fails, page
                        // goes back to 2, and the next load-more asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        Toast.makeText(CommentTopicActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * 话题点赞
     *
     */
    private void topicPraise(long topicId, int position, boolean is_like) {
        // Sends the like toggle for topicId and, only on a 200 result, flips is_like from the
        // value passed in and moves like_count by one. Example: a liked row with 5 likes becomes
        // unliked with 4; an unliked row with 5 becomes liked with 6.
        SquareListBean.DataDTO clickedItem = mList.get(position);
        Map<String, Object> map = new HashMap<>();
        map.put("id", topicId);
        JSONObject jsonObject = new JSONObject(map);

        EasyHttp.post(AppUrl.TopicPraise)
                .headers(BaseApp.headers(this))
                .upJson(jsonObject.toString())
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = new Gson().fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            // Uses the row captured at click time, so a refresh before the reply
                            // cannot redirect this to a different row.
                            SquareListBean.DataDTO dataDTO = clickedItem;
                            if (is_like) {
                                dataDTO.setis_like(false);
                                dataDTO.setlike_count(dataDTO.getlike_count() - 1);
                            } else {
                                dataDTO.setis_like(true);
                                dataDTO.setlike_count(dataDTO.getlike_count() + 1);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
