/*
 * Runs one chat screen. It loads messages from ChatManager into a ConversationMessageAdapter,
 * keeps them current through the receive, send and user-info listeners, and pages older history on
 * pull-to-refresh. It also fetches the peer's chat price and bubble into shared preferences, and
 * shows a drift-bottle banner when conversation.line is 2 or a story banner when it is 3.
 * ChatManager listeners and the EventBus subscription live from onCreateView to onDestroyView. A
 * long-pressed message gets a menu built by reflection from the holder's annotated methods.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.GiftExt;
import cn.brimetec.chat.kit.conversation.ext.ImageExt;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExtManager;
import cn.brimetec.chat.kit.event.SifterEvent;
import cn.brimetec.chat.kit.gift.ChatGiftDialog;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.gift.DramaYhMsgDialog;
import cn.brimetec.chat.kit.gift.ExpandTextView;
import cn.brimetec.chat.kit.gift.StoryChatBean;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextImageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.OnSendMessageListener;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;

/**
 * 会话界面：消息列表、输入框，以及漂流瓶（line 2）和剧情（line 3）会话的横幅
 */
public class ConversationFragment extends Fragment implements OnReceiveMessageListener, OnSendMessageListener,
        OnUserInfoUpdateListener {

    /**
     * Messages per page, for both the initial load and each pull-to-refresh.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * View fields are non-private so the ButterKnife binding in onCreateView can set them; the
     * network callbacks null-check them because a request can finish after the view is gone.
     */
    InputAwareLayout rootLinearLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RecyclerView ongoingCallRecyclerView;
    ConversationInputPanel inputPanel;
    LinearLayout multiMessageActionContainerLinearLayout;
    LinearLayout unreadCountLinearLayout;
    TextView unreadCountTextView;
    TextView unreadMentionCountTextView;
    TextView tv_bottle_content;
    TextView tv_bottle_time;
    TextView tv_bottle;
    ImageView image_bottle_type;
    LinearLayout ll_bottle;
    LinearLayout ll_report_tips;
    ConstraintLayout clOvelQmd;
    TextView tvOvelQmd;
    TextView tvWhereFrom;
    TextView tvChatQmd;
    TextView tvChatPpd;
    TextView tvChatStatus;
    TextView tvChatStart;
    TextView tvChatLevel;
    TextView tvChatDis;
    TextView tvChatLocal;
    RoundImageView imageMyHeader;
    RoundImageView imageFriendHeader;
    LinearLayout llRelation;
    View viewOnline;
    ImageView imageHeart;
    ImageView imageSh;
    ImageView viewRount;
    RelativeLayout llDrama;
    ImageView imageDramaMsgBg;
    RoundImageView imageMyHeaderDrama;
    RoundImageView imageFriendHeaderDrama;
    TextView tvDramaTitle;
    ExpandTextView tvDramaMs;
    TextView tvDramaZx;

    /**
     * Read from the arguments in onCreateView; every listener callback compares incoming messages
     * against it.
     */
    private Conversation conversation;
    private String where;
    private ConversationMessageAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set only when the story request succeeds; showDramaMsg does nothing while it is null.
     */
    private StoryChatBean.DataDTO story;

    /**
     * Arguments go through a Bundle, so a fragment the system recreates gets the same conversation
     * and source.
     */
    public static ConversationFragment newInstance(Conversation conversation, String where) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        args.putString("where", where);
        fragment.setArguments(args);
        return fragment;
    }

    public Conversation getConversation() {
        return conversation;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_activity, container, false);
        unbinder = ButterKnife.bind(this, view);
        conversation = requireArguments().getParcelable("conversation");
        where = requireArguments().getString("where");

        adapter = new ConversationMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh pages backwards from the oldest message shown.
        swipeRefreshLayout.setOnRefreshListener(this::loadOlderMessages);
        inputPanel.setupConversation(this);
        // 守护按钮：本会话的“+”面板有礼物时才有
        imageSh.setVisibility(ConversationExtManager.getInstance().getConversationExts(conversation).stream()
                .anyMatch(ext -> ext instanceof GiftExt) ? View.VISIBLE : View.GONE);
        // Paired with unregister in onDestroyView; onSifterEvent is the subscriber.
        EventBus.getDefault().register(this);

        ChatManager chatManager = ChatManager.Instance();
        chatManager.addOnReceiveMessageListener(this);
        chatManager.addSendMessageListener(this);
        chatManager.addOnUserInfoUpdateListener(this);
        // Opening the conversation marks it read; onReceiveMessage does the same for each new
        // message in it.
        chatManager.clearUnreadStatus(conversation);

        // A null where shows only the bare label.
        tvWhereFrom.setText("来自：" + (where == null ? "" : where));
        // Fills the title and both pairs of avatars now; onUserInfoUpdate repeats this when the
        // peer's info changes.
        showUsers(chatManager.getUserInfo(conversation.target, true));
        getPeerChatCharge();
        // conversation.line picks the banner: 2 reads the locally saved bottle synchronously, 3
        // fetches the story over HTTP, and any other value shows neither.
        if (conversation.line == 2) {
            showBottle();
        } else if (conversation.line == 3) {
            getChatStory();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ChatManager chatManager = ChatManager.Instance();
        chatManager.removeOnReceiveMessageListener(this);
        chatManager.removeSendMessageListener(this);
        chatManager.removeOnUserInfoUpdateListener(this);
        // unbind runs last, after every listener is removed, so no callback reaches views after
        // they are released.
        unbinder.unbind();
    }

    /**
     * 每次回到会话都重新加载（聊天信息页可能已清空聊天记录）
     */
    @Override
    public void onResume() {
        super.onResume();
        loadMessages();
    }

    /**
     * Replaces the whole list with the newest page and scrolls to the end.
     */
    private void loadMessages() {
        // Clearing and notifying first means the list ends up empty when no stored messages
        // remain.
        adapter.getMessages().clear();
        adapter.notifyDataSetChanged();
        // Start id 0 is used for the initial page, whereas loadOlderMessages passes the id of the
        // oldest message shown.
        for (Message message : ChatManager.Instance().getMessages(conversation, 0, PAGE_SIZE)) {
            adapter.addOrUpdate(new UiMessage(message));
        }
        scrollToBottom();
    }

    private void loadOlderMessages() {
        List<UiMessage> older = new ArrayList<>();
        // With nothing shown there is no anchor id, so an empty list is passed and only the
        // spinner stops.
        if (!adapter.getMessages().isEmpty()) {
            // Index 0 is the oldest message, because the newest sits at the end where
            // scrollToBottom goes.
            long first = adapter.getMessages().get(0).message.messageId;
            for (Message message : ChatManager.Instance().getMessages(conversation, first, PAGE_SIZE)) {
                older.add(new UiMessage(message));
            }
        }
        adapter.addOlder(older);
        // Stops the spinner in every case, even when nothing older was found.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void scrollToBottom() {
        // Avoids scrolling to position -1 on an empty list.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * 发送一条消息：立即显示为发送中，结果由 OnSendMessageListener 更新
     */
    public void sendMessage(MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        // The null second argument passes no per-message callback, so updates come only through
        // the registered send listener.
        ChatManager.Instance().sendMessage(message, null);
    }

    public void resendMessage(UiMessage message) {
        // Reuses the original Message instead of building a new one; updates still arrive through
        // the send listener.
        ChatManager.Instance().sendMessage(message.message, null);
    }

    /**
     * 把文字放回输入框（撤回后“重新编辑”）
     */
    public void setInputText(String text) {
        inputPanel.setInputText(text);
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        // The listener is global, so messages for other conversations are filtered out; unread is
        // cleared and the list scrolled only if at least one message belonged here.
        boolean mine = false;
        for (Message message : messages) {
            // A message whose conversation is null fails this check and is dropped.
            if (conversation.equals(message.conversation)) {
                adapter.addOrUpdate(new UiMessage(message));
                mine = true;
            }
        }
        if (mine) {
            ChatManager.Instance().clearUnreadStatus(conversation);
            scrollToBottom();
        }
    }

    @Override
    public void onSendPrepare(Message message, long savedTime) {
        // A message being sent shows at once and the list jumps to it; success and failure go
        // through the same addOrUpdate path without scrolling.
        onSendUpdate(message);
        scrollToBottom();
    }

    @Override
    public void onSendSuccess(Message message) {
        onSendUpdate(message);
    }

    @Override
    public void onSendFail(Message message, int errorCode) {
        onSendUpdate(message);
    }

    private void onSendUpdate(Message message) {
        // The send listener is shared, so events for other conversations are ignored.
        if (conversation.equals(message.conversation)) {
            adapter.addOrUpdate(new UiMessage(message));
        }
    }

    @Override
    public void onUserInfoUpdate(List<UserInfo> userInfos) {
        // Only the peer's info changes the header, but every row is redrawn whichever user
        // changed.
        for (UserInfo userInfo : userInfos) {
            if (userInfo.uid.equals(conversation.target)) {
                showUsers(userInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showUsers(UserInfo friend) {
        // Setting the activity title reaches the host's onTitleChanged, which writes it into the
        // title bar.
        requireActivity().setTitle(friend.displayName);
        UserInfo me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        // Both pairs of avatars are loaded, so the relation card and the story banner show the
        // same pictures.
        GlideApp.with(this).load(me.portrait).placeholder(R.mipmap.avatar_def).into(imageMyHeader);
        GlideApp.with(this).load(friend.portrait).placeholder(R.mipmap.avatar_def).into(imageFriendHeader);
        GlideApp.with(this).load(me.portrait).placeholder(R.mipmap.avatar_def).into(imageMyHeaderDrama);
        GlideApp.with(this).load(friend.portrait).placeholder(R.mipmap.avatar_def).into(imageFriendHeaderDrama);
    }

    /**
     * 对方的私聊价格和聊天气泡，存为 receiveChatGold、receiveBoxId（快捷语、真心话等按此收费，对方消息按此显示气泡）
     */
    private void getPeerChatCharge() {
        EasyHttp.get(Config.AppUrl + "api/User/GetUserChatCharge")
                .headers(Config.headers(getContext()))
                .params("user_id", conversation.target)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            // Any code other than 200, or a detached fragment, leaves the saved
                            // values untouched.
                            if (result.optInt("resultCode") != 200 || getContext() == null) {
                                return;
                            }
                            JSONObject data = result.getJSONObject("data");
                            SharedPreferences sp = getContext().getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE);
                            // optInt falls back to 0 for a missing price and to 1 for a missing
                            // bubble id.
                            sp.edit().putInt("receiveChatGold", data.optInt("chat_charge"))
                                    .putInt("receiveBoxId", data.optInt("chat_box", 1)).apply();
                            // 气泡在 ViewHolder 创建时读取，重新设置适配器让已显示的消息换上对方的气泡（界面还在时）
                            if (recyclerView != null) {
                                recyclerView.setAdapter(adapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getContext() == null) {
                            return;
                        }
                        // On failure both keys are removed, so values saved for an earlier peer
                        // under these shared keys are not applied to this one.
                        getContext().getSharedPreferences("DriftBottleSP", Context.MODE_PRIVATE).edit()
                                .remove("receiveChatGold").remove("receiveBoxId").apply();
                        if (recyclerView != null) {
                            recyclerView.setAdapter(adapter);
                        }
                    }
                });
    }

    /**
     * 这段会话来自捞到的漂流瓶：显示那只瓶子
     */
    private void showBottle() {
        // findLast returns the newest bottle saved for this user and peer; with none, the banner
        // stays hidden.
        BottleLitePal bottle = BottleLitePal.findLast(ChatManager.Instance().getUserId(), conversation.target);
        if (bottle == null) {
            return;
        }
        ll_bottle.setVisibility(View.VISIBLE);
        tv_bottle_content.setText(bottle.getBottleMsg());
        tv_bottle_time.setText(TimeUtils.getMsgFormatTime(bottle.getTime()));
        int[] icons = {R.mipmap.icon_bottle_little_pt, R.mipmap.icon_bottle_little_td, R.mipmap.icon_bottle_little_tc,
                R.mipmap.icon_bottle_little_jm};
        String[] names = {"秘密瓶", "脱单瓶", "同城瓶", "见面瓶"};
        // Types outside 1 to 4 fall back to 1, so the arrays below are always indexed 0 to 3; type
        // 3 picks index 2, and type 7 falls back to index 0.
        int type = bottle.getBottleType() >= 1 && bottle.getBottleType() <= 4 ? bottle.getBottleType() : 1;
        image_bottle_type.setImageResource(icons[type - 1]);
        tv_bottle.setText(names[type - 1]);
    }

    /**
     * 剧情会话：显示这段会话的剧情
     */
    private void getChatStory() {
        EasyHttp.get(Config.AppUrl + "api/Story/GetChatStory")
                .headers(Config.headers(getContext()))
                .params("user_id", conversation.target)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StoryChatBean bean = new Gson().fromJson(s, StoryChatBean.class);
                        // A null tvDramaTitle means the view was already unbound, so nothing is
                        // shown.
                        if (bean.getResultCode() != 200 || bean.getData() == null || tvDramaTitle == null) {
                            return;
                        }
                        story = bean.getData();
                        llDrama.setVisibility(View.VISIBLE);
                        tvDramaTitle.setText(story.getTitle());
                        // The description is limited to two lines before its text is set.
                        tvDramaMs.setMaxLines(2);
                        tvDramaMs.setCloseText(story.getDesc());
                        tvDramaZx.setText("主线任务：" + story.getMain_task());
                    }

                    // On failure the story banner stays hidden and story stays null.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 长按消息：列出该 ViewHolder 的 @MessageContextMenuItem 菜单项
     */
    public boolean showContextMenu(MessageContentViewHolder holder, View itemView) {
        List<Method> items = new ArrayList<>();
        // getMethods also returns public methods inherited from superclasses, so items declared on
        // a base holder appear too; non-public annotated methods are not found.
        for (Method method : holder.getClass().getMethods()) {
            if (method.isAnnotationPresent(MessageContextMenuItem.class)) {
                items.add(method);
            }
        }
        if (items.isEmpty()) {
            return false;
        }
        // List.sort is stable and orders by ascending priority; equal priorities keep the order
        // getMethods returned, which the JVM does not define.
        items.sort(Comparator.comparingInt(m -> m.getAnnotation(MessageContextMenuItem.class).priority()));
        String[] titles = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Each title comes from the holder, keyed by that item's tag.
            titles[i] = holder.contextMenuTitle(getContext(), items.get(i).getAnnotation(MessageContextMenuItem.class).tag());
        }
        // The message is captured when the menu opens, so the chosen action gets this message even
        // if the list changes before a choice is made.
        UiMessage message = adapter.getMessages().get(holder.getAdapterPosition());
        new AlertDialog.Builder(requireContext()).setItems(titles, (dialog, which) -> {
            Method method = items.get(which);
            Runnable run = () -> {
                try {
                    // Invoked with (itemView, message), so annotated methods must take exactly
                    // these two parameters; a failure, including an exception thrown by the item
                    // and wrapped in InvocationTargetException, is rethrown unchecked.
                    method.invoke(holder, itemView, message);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            };
            // Items marked confirm ask first, showing the item's title inside a yes/no question.
            if (method.getAnnotation(MessageContextMenuItem.class).confirm()) {
                new AlertDialog.Builder(requireContext()).setMessage("确定" + titles[which] + "？")
                        .setPositiveButton("确定", (d, w) -> run.run()).setNegativeButton("取消", null).show();
            } else {
                run.run();
            }
        }).show();
        // true tells the caller the long press was consumed.
        return true;
    }

    /**
     * 点消息列表时收起键盘和面板
     */
    public boolean onTouch(View view, MotionEvent event) {
        // Collapses on the first touch of any gesture; returning false lets the list still scroll
        // and handle taps.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputPanel.collapse();
        }
        return false;
    }

    public void onUnreadCountTextViewClick() {
        unreadCountLinearLayout.setVisibility(View.GONE);
        scrollToBottom();
    }

    /**
     * 展开两人的关系卡片
     */
    public void waveLoadingViewClick() {
        llRelation.setVisibility(View.VISIBLE);
        clOvelQmd.setVisibility(View.GONE);
        List<UiMessage> messages = adapter.getMessages();
        // The start time is the oldest loaded message's time, so it moves earlier as older pages
        // load, and it is blank when no messages are loaded.
        tvChatStart.setText(messages.isEmpty() ? "" : "开始聊天：" + TimeUtils.getMsgFormatTime(messages.get(0).message.serverTime));
    }

    public void toSmall() {
        llRelation.setVisibility(View.GONE);
        clOvelQmd.setVisibility(View.VISIBLE);
    }

    /**
     * 守护入口：礼物面板的守护页，送出后发礼物消息
     */
    public void imageSh() {
        ChatGiftDialog dialog = new ChatGiftDialog(requireActivity(), conversation.target);
        dialog.setSel(2);
        dialog.show();
        // The listener is set after show; each send posts a gift message built from the chosen
        // image, name and price, then closes the dialog.
        dialog.setSendMsg((image, name, price) -> {
            sendMessage(new TextImageMessageContent(conversation.target, name, image, price));
            dialog.dismiss();
        });
    }

    /**
     * 掷骰子（SifterExt）：骰子图按图片消息发出
     */
    @Subscribe
    public void onSifterEvent(SifterEvent event) {
        // EventBus delivers to every registered conversation screen, so only the matching
        // conversation sends the image.
        if (event.getConversation().equals(conversation)) {
            ImageExt.sendImage(requireContext(), conversation, event.getPath());
        }
    }

    public void showDramaMsg() {
        // Does nothing until the story request has succeeded.
        if (story == null) {
            return;
        }
        DramaYhMsgDialog dialog = new DramaYhMsgDialog(requireContext());
        // The story is handed to the dialog as JSON text.
        dialog.setMsg(new Gson().toJson(story));
        dialog.setHeaderUrl(ChatManager.Instance().getUserInfo(conversation.target, false).portrait);
        dialog.show();
    }

    public void closeBottle() {
        ll_bottle.setVisibility(View.GONE);
    }

    public void closeDrama() {
        llDrama.setVisibility(View.GONE);
    }
}
