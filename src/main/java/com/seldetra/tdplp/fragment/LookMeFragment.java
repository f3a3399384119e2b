/*
 * Shows one paged list of LookMeBean entries from the MyVisitList endpoint, where sel picks which
 * list the server returns and how item taps behave. initView restores sel from the arguments,
 * reads the cached VIP flag, builds LookMeAdapter over the shared mList, requests page 1 and wires
 * the listeners. Pull-to-refresh and load-more both go through MyVisitList, whose callback appends
 * to mList and ends the refresh layout's pending gesture. Non-VIP users who tap a row or the
 * bottom banner go to MemberCenterActivity, while VIP users open a profile or a single chat.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.activity.FriendInfoActivity;
import com.seldetra.tdplp.activity.MemberCenterActivity;
import com.seldetra.tdplp.adapter.LookMeAdapter;
import com.seldetra.tdplp.bean.LookMeBean;
import com.seldetra.tdplp.bean.UserInfoBean;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.brivivia.base.utils.SPUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LookMeFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView         recycle;
    @BindView(R.id.tv_bottom)
    TextView             tv_bottom;
    private UserInfoBean userInfoBean;
    /**
     * Read once in initView, so the adapter and the tap handling both keep the value seen when the
     * view was built.
     */
    private boolean isVip;
    LookMeAdapter adapter;

    Gson   gson;
    /**
     * One Intent is reused for every member-center navigation, and setClass replaces its target
     * before each start.
     */
    Intent intent;

    /**
     * List type: it is sent to the server as type and passed to the adapter, and it is checked as
     * 2 or otherwise for navigation and banner text.
     */
    int sel  = 2;
    /**
     * Page index counted from 1. Load-more raises it before requesting, and a failed load-more
     * lowers it again.
     */
    int page = 1;
    /**
     * The adapter is built over this very list and is only notified of changes, so the list must
     * be changed in place and never replaced.
     */
    List<LookMeBean.DataDTO> mList = new ArrayList<>();;

    /**
     * The fragment takes its type through the constructor and keeps it in its arguments, so the
     * framework can recreate it through the no-argument constructor.
     */
    public LookMeFragment() {
    }

    public LookMeFragment(int p) {
        sel = p;
        Bundle args = new Bundle();
        args.putInt("sel", p);
        setArguments(args);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    @Override
    protected void initView(View view) {
        sel = requireArguments().getInt("sel");
        gson = new Gson();
        intent = new Intent();
        String appUserInfo = SPUtil.getString(getContext(), "appUserInfo");
        userInfoBean = gson.fromJson(appUserInfo, UserInfoBean.class);
        isVip = SPUtil.getBoolean(getContext(), "appIsVip", false);

        adapter = new LookMeAdapter(mList, isVip);
        adapter.setType(sel);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(R.layout.include_empty_list);
        // A recreated view runs initView again on the same fragment instance, whose mList may
        // still hold rows; resetting here keeps page 1 from being appended twice.
        page = 1;
        mList.clear();
        MyVisitList();

        initListener();
    }

    private void initListener() {
        adapter.addChildClickViewIds(R.id.tv_look);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                         @NonNull View       view,
                                         int                 position) {
                // Example: with sel 2 and VIP, a tap opens FriendInfoActivity with user_id parsed
                // as a long. With sel 1 and VIP it opens a chat with friend_userid, and any other
                // sel chats with user_id.
                if (sel == 2) {
                    if (isVip) {
                        // A local Intent is used here, so the shared field is left untouched.
                        Intent intent = new Intent(getContext(), FriendInfoActivity.class);
                        intent.putExtra("recommendId", Long.parseLong(mList.get(position).getUser_id() + ""));
                        startActivity(intent);
                    } else {
                        intent.setClass(getContext(), MemberCenterActivity.class);
                        startActivity(intent);
                    }
                } else {
                    if (isVip) {
                        // Appending an empty string turns the id into the String that Conversation
                        // takes as its target.
                        Conversation conversation = new Conversation(Conversation.ConversationType.Single, sel == 1 ? mList.get(position).getFriend_userid() + "" : mList.get(position).getUser_id() + "");
                        Intent i = new Intent(getContext(), ConversationActivity.class);
                        i.putExtra("conversation", conversation);
                        i.putExtra("where", "海滩");
                        startActivity(i);
                    } else {
                        intent.setClass(getContext(), MemberCenterActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {

            page++;
            MyVisitList();

        });

        // The list is cleared and the adapter told at once, so old rows disappear before page 1
        // comes back.
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mList.clear();
            adapter.notifyDataSetChanged();
            MyVisitList();
        });

    }

    @Override
    protected void initData() {
        // The banner is hidden for VIP users; for others its text depends on whether sel is 2.
        if (isVip) {
            tv_bottom.setVisibility(View.GONE);
        } else {
            tv_bottom.setVisibility(View.VISIBLE);
            if (sel == 2) {
                tv_bottom.setText("一键解锁默默关注你的人");
            } else {
                tv_bottom.setText("一键隐藏你的访问记录");
            }
        }
    }

    @OnClick({R.id.tv_bottom})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                intent.setClass(getContext(), MemberCenterActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the current sel and page as JSON with a fixed page size and headers from BaseApp. For
     * example, after two load-more gestures on sel 2 the body holds type 2, pageIndex 3 and
     * pageSize 10.
     */
    private void MyVisitList() {

        Map<String, Object> maps = new HashMap<>();
        maps.put("type", sel);
        maps.put("pageIndex", page);
        maps.put("pageSize", 10);

        JSONObject body = new JSONObject(maps);
        PostRequest post = EasyHttp.post(AppUrl.MyVisitList).headers(BaseApp
                                                                                                   .headers(getContext()));
        post.upJson(body.toString()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Both refresh and load-more are finished on any outcome, since one callback
                // serves both gestures; a failed load-more steps the page back.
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
                LookMeBean lookMeBean = gson.fromJson(s, LookMeBean.class);
                if (lookMeBean.getResultCode() == 200) {
                    // Rows are appended after those already loaded, so page 2 follows page 1; a
                    // result code other than 200 adds nothing.
                    mList.addAll(lookMeBean.getData());
                    adapter.notifyDataSetChanged();
                }
                // This check runs whatever the result code, and once it reports no next page the
                // layout stops offering load-more.
                if (!lookMeBean.isHasNextPage()) {
                    refresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

}
