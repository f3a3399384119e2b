/*
 * Shows a paged feed of square posts for one feed type and lets the user act on each post. setData
 * posts the type, the page and a page size of 30, appends each successful page to mList, and stops
 * load-more once the server reports no next page. A pull clears the list and restarts at page 1,
 * and load-more moves to the next page. Row taps open the post, a chat or a profile, the gift
 * dialog or a city topic. The follow and like buttons send a request and then patch the tapped row
 * in mList before redrawing.
 */
package com.seldetra.tdplp.fragment.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.CityTopicActivity;
import com.seldetra.tdplp.activity.DynamicDetailsActivity;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.adapter.SquareListAdapter;
import com.seldetra.tdplp.bean.SquareListBean;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.GiftDialog;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.SPUtil;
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

public class RecommendFragment extends BaseFragment {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    SquareListAdapter adapter;

    int type;//推荐=0
    /**
     * Page last requested; it is 1-based once initData has run and holds 0 before that.
     */
    int page;

    /**
     * Shared with the adapter by reference, so it is only cleared or appended in place.
     */
    List<SquareListBean.DataDTO> mList = new ArrayList<>();

    public RecommendFragment() {

    }

    /**
     * Stores type both in the field and in the arguments Bundle, because only the arguments
     * survive a recreation that goes through the empty constructor.
     */
    public RecommendFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Precondition: arguments must be set, since requireArguments throws IllegalStateException
     * when there are none and getInt returns 0 when the key is missing.
     */
    @Override
    protected void initView(View view) {
        // A page that the system recreates is built with the empty constructor; its type comes
        // back with the arguments.
        type = requireArguments().getInt("type");
    }

    @Override
    protected void initData() {
        gson = new Gson();

        adapter = new SquareListAdapter(mList);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);

        // Resets paging before the first request, so a view rebuilt on the same instance does not
        // append page 1 after rows still kept in mList.
        page = 1;
        mList.clear();
        setData();

        initListener();
    }

    /**
     * Used by the like and follow callbacks; setData parses with its own local Gson.
     */
    private Gson gson;

    private void initListener() {
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            setData();
            // Only the type 0 feed shows this toast, and only when the stored appIfOpenGXH
            // preference is false or missing. The toast appears as soon as the request is sent,
            // before any result arrives.
            if (type == 0) {
                if (!SPUtil.getBoolean(requireContext(), "appIfOpenGXH", false)) {
                    Toast.makeText(getContext(), "根据您的个人喜好，为你推荐30条新动态", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Load-more applies the same toast rule as refresh for the type 0 feed.
        refresh.setOnLoadMoreListener(refreshLayout -> {
            page += 1;
            setData();
            if (type == 0) {
                if (!SPUtil.getBoolean(requireContext(), "appIfOpenGXH", false)) {
                    Toast.makeText(getContext(), "根据您的个人喜好，为你推荐30条新动态", Toast.LENGTH_SHORT).show();
                }
            }
        });

        adapter.addChildClickViewIds(R.id.ll_item, R.id.tv_add_gz, R.id.tv_item_zan, R.id.tv_item_pl, R.id.tv_item_lw, R.id.image_header,
                R.id.tv_msg_pz, R.id.tv_city);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A new Intent is made for each tap, so extras from an earlier tap never carry over.
            Intent intent = new Intent();
            switch (view.getId()) {
                // Tapping the row body or the comment button opens the same post details, passing
                // the post's id and creation time.
                case R.id.ll_item:
                case R.id.tv_item_pl:
                    intent.setClass(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("recommendId", mList.get(position).getId());
                    intent.putExtra("time", mList.get(position).getCreate_time());
                    startActivity(intent);
                    break;
                case R.id.tv_add_gz:
                    // is_follow chooses the action: a post whose author is not followed sends a
                    // follow request, and an already followed author opens a single-chat
                    // conversation whose target is the user id as a string.
                    if (!mList.get(position).isIs_follow()) {
                        //关注
                        topicFollowUser(position);
                    } else {
                        //已关注，去私聊
                        Conversation conversation = new Conversation(Conversation.ConversationType.Single, mList.get(position).getUser_id() + "");
                        intent.setClass(getContext(), ConversationActivity.class);
                        intent.putExtra("conversation", conversation);
                        intent.putExtra("where", "海滩");
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_item_lw:
                    //礼物
                    GiftDialog giftDialog = new GiftDialog(requireActivity(), mList.get(position).getId(), mList.get(position).getUser_id());
                    // The gift dialog gets the post id, the author's id and the author's avatar to
                    // display.
                    giftDialog.setFriendImage(mList.get(position).getHeadimgurl());
                    giftDialog.show();
                    break;
                case R.id.tv_item_zan:
                    //点赞
                    boolean isis_like = mList.get(position).isis_like();
                    // The like state read here at tap time decides, in topicPraise, whether the
                    // count goes up or down.
                    topicPraise(mList.get(position).getId(), position, isis_like);
                    break;
                case R.id.image_header:
                    //查看用户主页
                    if (mList.get(position).isIs_anonymous()) {
                        // Anonymous posts never open a profile; a toast is shown instead.
                        Toast.makeText(getContext(), "不可查看匿名人员信息", Toast.LENGTH_SHORT).show();
                    } else {
                        intent.setClass(getContext(), FriendInfoActivity.class);
                        intent.putExtra("recommendId", mList.get(position).getUser_id());
                        intent.putExtra("where", "海滩");
                        startActivity(intent);
                    }
                    break;
                case R.id.tv_city:
                    // A null city, or one equal to the fixed failed-location text, opens nothing;
                    // any other name opens that city's topic list.
                    if (mList.get(position).getCity() != null) {
                        String cityName = mList.get(position).getCity();
                        if (!cityName.equals("定位失败")) {
                            intent.setClass(getContext(), CityTopicActivity.class);
                            intent.putExtra("city", cityName);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        });
    }


    private SquareListBean squareListBean;

    /**
     * Builds the page request from the current type and page with an empty city; the second page
     * of the type 0 feed sends type 0, city "", pageIndex 2 and pageSize "30".
     */
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("city", "");//所属城市名称
        params.put("pageIndex", page);
        // pageSize goes out as the JSON string "30", while pageIndex and type go out as numbers.
        params.put("pageSize", "30");

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicList).headers(BaseApp.headers(getContext())).
                upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load-more steps back, e.g. page 3 back to 2, so the next pull
                        // asks for 3 again; a failed first page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        Gson gson = new Gson();
                        squareListBean = gson.fromJson(s, SquareListBean.class);
                        // Rows are appended only on resultCode 200; any other code leaves mList
                        // unchanged.
                        if (squareListBean.getResultCode() == 200) {
                            mList.addAll(squareListBean.getData());
                            adapter.notifyDataSetChanged();
                            // When the server reports no next page, load-more is switched to its
                            // no-more-data state so no further page is requested.
                            if (!squareListBean.isHasNextPage()) {
                                refresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }


    /**
     * Sends the post id to the like endpoint and, on resultCode 200, flips the row's like flag and
     * count locally instead of reloading the list; a failed request changes nothing.
     */
    private void topicPraise(long id, int position, boolean isis_like) {
        //点赞
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicPraise).headers(BaseApp.headers(getContext())).
                upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            SquareListBean.DataDTO dataDTO = mList.get(position);
                            // Uses the state captured at tap time: a liked post with 5 likes
                            // becomes unliked with 4, and an unliked post with 5 becomes liked
                            // with 6.
                            if (isis_like) {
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

    /**
     * Sends the author's user id as follow_user_id; a transport error toasts its own message, and
     * a result other than 200 toasts the server's message.
     */
    private void topicFollowUser(int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("follow_user_id", mList.get(position).getUser_id());

        JSONObject jsonObject = new JSONObject(params);
        EasyHttp.post(AppUrl.TopicFollowUser).headers(BaseApp.headers(getContext())).
                upJson(jsonObject.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        if (strBean.getResultCode() == 200) {
                            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                            // Marking the row as followed makes the next tap on this button open
                            // the chat instead of following again; other rows by the same author
                            // keep their old flag until the list is reloaded.
                            mList.get(position).setIs_follow(true);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(getContext(), strBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

}
