/*
 * Shows a three-tab message page. Tab 0 lists single-chat conversations read from ChatManager, and
 * tabs 1 and 2 host child notice-list fragments inside fl_notice. The sel field records the
 * current tab and decides which clear URL and which unread value apply. Conversations reload on
 * resume, when the fragment becomes visible and on every incoming IM message, while the unread
 * count is fetched over HTTP on resume and on becoming visible. A successful clear posts a
 * NoticeClearEvent on EventBus. ChatManager listeners are added in initData and removed in
 * onDestroyView.
 */
package com.seldetra.tdplp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;

import com.seldetra.tdplp.R;
import com.seldetra.tdplp.adapter.NewsListAdapter;
import com.seldetra.tdplp.bean.StrBean;
import com.seldetra.tdplp.dialog.TipsDialog;
import com.seldetra.tdplp.event.NoticeClearEvent;
import com.seldetra.tdplp.fragment.notice.NoticeListFragment;
import com.seldetra.tdplp.fragment.notice.NoticeSystemListFragment;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.brivivia.base.base.BaseFragment;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息页（主页第四个 tab）：聊天列表（IM 会话，最新的在最上面）、互动通知、系统通知
 */
public class NewsFragment extends BaseFragment implements OnReceiveMessageListener, OnUserInfoUpdateListener {

    @BindView(R.id.tv_tab_chat)
    TextView tv_tab_chat;
    @BindView(R.id.tv_tab_notice)
    TextView tv_tab_notice;
    @BindView(R.id.tv_tab_system)
    TextView tv_tab_system;
    @BindView(R.id.view_tab_chat)
    View view_tab_chat;
    @BindView(R.id.view_tab_notice)
    View view_tab_notice;
    @BindView(R.id.view_tab_system)
    View view_tab_system;
    @BindView(R.id.tv_notice_unread)
    TextView tv_notice_unread;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.recycle_chat)
    RecyclerView recycle_chat;
    @BindView(R.id.fl_notice)
    FrameLayout fl_notice;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps pointing at the same list object.
     */
    List<ConversationInfo> mList = new ArrayList<>();
    NewsListAdapter adapter;

    //0 聊天 1 互动通知 2 系统通知
    int sel = 0;
    /**
     * Last unread count shown on the notice tab; selTab reads it to decide whether the interaction
     * list must be rebuilt.
     */
    int unreadCount = 0;
    /**
     * Both notice fragments are created lazily by selTab and live in the child FragmentManager;
     * switching between notice tabs hides one and shows the other instead of removing it.
     */
    NoticeListFragment noticeListFragment;
    NoticeSystemListFragment noticeSystemListFragment;

    Gson gson = new Gson();

    @Override
    protected int layoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View view) {
        adapter = new NewsListAdapter(mList);
        recycle_chat.setAdapter(adapter);
        // The empty layout is shown whenever mList holds no conversations.
        adapter.setEmptyView(R.layout.include_empty_list);
    }

    @Override
    protected void initData() {
        // position indexes mList directly, which is valid because the adapter was built on this
        // same list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Conversation conversation = mList.get(position).conversation;
            Intent intent = new Intent(getContext(), ConversationActivity.class);
            intent.putExtra("conversation", conversation);
            intent.putExtra("where", conversation.line == 2 ? "漂流瓶" : conversation.line == 3 ? "剧情" : "消息");
            startActivity(intent);
        });
        // Both listeners are removed in onDestroyView, so callbacks stop once the view is gone.
        ChatManager.Instance().addOnReceiveMessageListener(this);
        ChatManager.Instance().addOnUserInfoUpdateListener(this);
        selTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume when its activity resumes, so the reload is
        // skipped here and onHiddenChanged covers the moment the fragment is shown.
        if (!isHidden()) {
            getConversationList();
            getUnReadCount();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getConversationList();
            getUnReadCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManager.Instance().removeOnReceiveMessageListener(this);
        ChatManager.Instance().removeOnUserInfoUpdateListener(this);
    }

    @Override
    protected boolean isEvent() {
        return false;
    }

    /**
     * 新消息：重新取会话列表，收到消息的会话排到最上面
     */
    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        // Rebuilds the whole list from ChatManager instead of inserting the new messages; hasMore
        // is not used.
        getConversationList();
    }

    /**
     * 对方昵称、头像取到后刷新列表
     */
    @Override
    public void onUserInfoUpdate(List<UserInfo> userInfos) {
        // Only redraws the current rows; the conversation list itself is not fetched again.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_tab_chat, R.id.tv_tab_notice, R.id.tv_tab_system, R.id.tv_clear})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_chat:
                selTab(0);
                break;
            case R.id.tv_tab_notice:
                selTab(1);
                break;
            case R.id.tv_tab_system:
                selTab(2);
                break;
            case R.id.tv_clear:
                TipsDialog tipsDialog = new TipsDialog(getContext());
                tipsDialog.show();
                tipsDialog.setTitle("温馨提示");
                // tv_clear is visible only on tabs 1 and 2, so sel is 1 or 2 here: 1 picks the
                // interaction text and NoticeClear, and 2 picks the system text and
                // NoticeClearSys.
                tipsDialog.setMsg(sel == 1 ? "确定清空全部互动通知吗？" : "确定清空全部系统通知吗？");
                tipsDialog.setOnDialogClick(() -> {
                    tipsDialog.dismiss();
                    clearNotice(sel == 1 ? AppUrl.NoticeClear : AppUrl.NoticeClearSys);
                });
                break;
        }
    }

    /**
     * 切换聊天 / 互动通知 / 系统通知；通知列表第一次切到时才创建
     */
    private void selTab(int index) {
        // sel is updated first so that the clear dialog and the unread response see the new tab.
        sel = index;
        TextView[] tabs = {tv_tab_chat, tv_tab_notice, tv_tab_system};
        View[] lines = {view_tab_chat, view_tab_notice, view_tab_system};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.clr333 : R.color.clr999));
            lines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        recycle_chat.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        fl_notice.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        tv_clear.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        // The chat tab needs no transaction; the notice fragments stay as they were and only their
        // container is hidden.
        if (index == 0) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (index == 1) {
            //有未读的互动通知时重新加载列表
            if (noticeListFragment != null && unreadCount > 0) {
                transaction.remove(noticeListFragment);
                noticeListFragment = null;
            }
            if (noticeListFragment == null) {
                noticeListFragment = new NoticeListFragment();
                transaction.add(R.id.fl_notice, noticeListFragment);
            }
            transaction.show(noticeListFragment);
            if (noticeSystemListFragment != null) {
                transaction.hide(noticeSystemListFragment);
            }
            //列表打开后通知即为已读
            setUnreadCount(0);
        } else {
            if (noticeSystemListFragment == null) {
                noticeSystemListFragment = new NoticeSystemListFragment();
                transaction.add(R.id.fl_notice, noticeSystemListFragment);
            }
            transaction.show(noticeSystemListFragment);
            if (noticeListFragment != null) {
                transaction.hide(noticeListFragment);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost of the switch being lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 单聊会话（普通、漂流瓶 line 2、剧情 line 3），最新的在前
     */
    private void getConversationList() {
        // Guards calls that arrive before initView has created the adapter.
        if (adapter == null) {
            return;
        }
        mList.clear();
        mList.addAll(ChatManager.Instance().getConversationList(
                Arrays.asList(Conversation.ConversationType.Single), Arrays.asList(0, 2, 3)));
        adapter.notifyDataSetChanged();
    }

    private void setUnreadCount(int count) {
        unreadCount = count;
        tv_notice_unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Example: 5 shows "5" and 120 shows "99+"; 0 hides the badge but still sets its text to
        // "0".
        tv_notice_unread.setText(count > 99 ? "99+" : count + "");
    }

    /**
     * 未读的互动通知数，显示在“互动通知”上
     */
    private void getUnReadCount() {
        // Errors are ignored, so the badge keeps its previous value.
        EasyHttp.get(AppUrl.NoticeUnRead).headers(BaseApp.headers(getContext()))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The binding's unbind sets tv_notice_unread to null, so this check
                            // drops a response that arrives after the view has been unbound.
                            if (jsonObject.optInt("resultCode") == 200 && tv_notice_unread != null) {
                                // While the interaction tab is open its notices count as read, so
                                // the badge is forced to 0 whatever the server returns.
                                setUnreadCount(sel == 1 ? 0 : jsonObject.optInt("data"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 清空互动通知 / 系统通知，成功后通知列表重新加载
     */
    private void clearNotice(String url) {
        EasyHttp.post(url).headers(BaseApp.headers(getContext()))
                .upJson("{}").execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The server's message is shown as a toast whether or not the result code
                        // is 200.
                        StrBean strBean = gson.fromJson(s, StrBean.class);
                        Toast.makeText(getContext(), strBean.getMessage(), Toast.LENGTH_SHORT).show();
                        if (strBean.getResultCode() == 200) {
                            // Only clearing interaction notices resets the badge, because the
                            // badge counts only interaction notices.
                            if (url.equals(AppUrl.NoticeClear)) {
                                setUnreadCount(0);
                            }
                            // Passes true for NoticeClear and false for NoticeClearSys, which
                            // tells listeners which of the two lists was emptied.
                            EventBus.getDefault().post(new NoticeClearEvent(url.equals(AppUrl.NoticeClear)));
                        }
                    }
                });
    }
}
