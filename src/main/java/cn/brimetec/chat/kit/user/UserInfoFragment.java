/*
 * Shows one user's profile and offers actions on it: open a chat, start a voice or video call,
 * edit the friend alias, view the portrait enlarged, and list that user's recent messages.
 * onCreateView reads the id from the arguments, loads the user info once into a field and fills
 * the views. showNames is called again after an alias is saved, so the title, nickname line and
 * alias row stay in step. Chat, call and alias are hidden when the id is the logged-in user's own.
 * Several other views are always hidden, and their matching methods are empty.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.voip.VoipBaseActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 用户信息：头像（点开看大图）、备注名、昵称、账号，发消息，音视频通话，设置备注，和 TA 的聊天记录。
 * 邀请、二维码、朋友圈、群昵称和星标不在这个应用的服务里，这些视图隐藏
 */
public class UserInfoFragment extends Fragment {

    /**
     * The view fields are only valid between the ButterKnife bind in onCreateView and the unbind
     * in onDestroyView.
     */
    ImageView portraitImageView;
    TextView titleTextView;
    TextView displayNameTextView;
    TextView groupAliasTextView;
    TextView accountTextView;
    View chatButton;
    View voipChatButton;
    Button inviteButton;
    OptionItemView aliasOptionItemView;
    OptionItemView messagesOptionItemView;
    OptionItemView qrCodeOptionItemView;
    View momentButton;
    TextView favContactTextView;

    private String userId;
    /**
     * This snapshot is read once in onCreateView. The portrait and nickname shown later, including
     * in the portrait dialog, come from this copy and are not reloaded.
     */
    private UserInfo userInfo;
    private Unbinder unbinder;

    public static UserInfoFragment newInstance(String userId) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        userId = requireArguments().getString("userId");
        userInfo = ChatManager.Instance().getUserInfo(userId, false);
        // A match with the logged-in id hides the chat, call and alias actions, because each of
        // them acts on another user.
        boolean me = userId.equals(ChatManager.Instance().getUserId());

        // The default avatar is shown while the portrait loads.
        GlideApp.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        showNames();
        accountTextView.setText("账号：" + userId);
        chatButton.setVisibility(me ? View.GONE : View.VISIBLE);
        aliasOptionItemView.setVisibility(me ? View.GONE : View.VISIBLE);
        voipChatButton.setVisibility(me ? View.GONE : View.VISIBLE);
        inviteButton.setVisibility(View.GONE);
        qrCodeOptionItemView.setVisibility(View.GONE);
        momentButton.setVisibility(View.GONE);
        groupAliasTextView.setVisibility(View.GONE);
        favContactTextView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings, because the fragment can outlive its view.
        unbinder.unbind();
    }

    /**
     * 有备注时标题是备注名，下面是昵称
     */
    private void showNames() {
        String alias = ChatManager.Instance().getFriendAlias(userId);
        // A null alias and an empty alias both count as no alias, so the title falls back to the
        // nickname.
        boolean hasAlias = alias != null && !alias.isEmpty();
        titleTextView.setText(hasAlias ? alias : userInfo.displayName);
        displayNameTextView.setText("昵称：" + userInfo.displayName);
        // The nickname line is shown only when there is an alias, since without one the title
        // already is the nickname.
        displayNameTextView.setVisibility(hasAlias ? View.VISIBLE : View.GONE);
        aliasOptionItemView.setDesc(hasAlias ? alias : "");
    }

    public void portrait() {
        // Builds a new ImageView for each dialog. adjustViewBounds lets the view's size follow the
        // image's aspect ratio.
        ImageView imageView = new ImageView(requireContext());
        imageView.setAdjustViewBounds(true);
        GlideApp.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(imageView);
        new AlertDialog.Builder(requireContext()).setView(imageView).show();
    }

    public void chat() {
        Intent intent = new Intent(getContext(), ConversationActivity.class);
        // Opens the one-to-one conversation keyed by this user id, along with a "where" extra set
        // to this screen's title text.
        intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Single, userId));
        intent.putExtra("where", "用户信息");
        startActivity(intent);
    }

    /**
     * 通话入口：和聊天里的通话入口一样选择语音或视频通话
     */
    public void voipChat() {
        // Item 0 is voice, so which == 0 becomes the audio-only argument: tapping the first item
        // passes true, and tapping the second passes false, which starts a video call.
        new AlertDialog.Builder(requireContext()).setItems(new String[]{"语音通话", "视频通话"}, (dialog, which) -> {
            Conversation conversation = new Conversation(Conversation.ConversationType.Single, userId);
            AVEngineKit.CallSession session = AVEngineKit.Instance().startCall(conversation,
                    Collections.singletonList(userId), which == 0, null);
            // A null session is shown as a call already in progress, and no call screen opens.
            if (session == null) {
                ToastUtils.showShort("正在通话中");
                return;
            }
            VoipBaseActivity.open(requireContext(), session);
        }).show();
    }

    /**
     * 邀请（按钮隐藏）
     */
    public void invite() {
    }

    public void alias() {
        EditText editText = new EditText(requireContext());
        editText.setHint("设置备注名");
        editText.setText(ChatManager.Instance().getFriendAlias(userId));
        new AlertDialog.Builder(requireContext()).setTitle("设置备注").setView(editText)
                .setPositiveButton("保存", (dialog, which) -> {
                    // The text is trimmed before saving, so input of only spaces saves an empty
                    // alias, which showNames treats as no alias.
                    ChatManager.Instance().setFriendAlias(userId, editText.getText().toString().trim());
                    // Refreshes the title, the nickname line and the alias row straight away,
                    // using the cached UserInfo.
                    showNames();
                    ToastUtils.showShort("备注已保存");
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * TA 在和我的单聊里发的消息
     */
    public void showUserMessages() {
        List<String> items = new ArrayList<>();
        // Fetches messages from the one-to-one conversation with this user and keeps the digest of
        // each one sent by that user. Messages the current user sent are skipped.
        for (Message message : ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, userId), 0, 100)) {
            if (userId.equals(message.sender)) {
                items.add(message.digest());
            }
        }
        // When nothing matches, a toast is shown instead of an empty dialog.
        if (items.isEmpty()) {
            ToastUtils.showShort("没有 TA 的消息");
            return;
        }
        // The rows have no click action of their own.
        new AlertDialog.Builder(requireContext()).setTitle("TA 的消息").setItems(items.toArray(new String[0]), null).show();
    }

    /**
     * 二维码（选项隐藏）
     */
    public void showMyQRCode() {
    }

    /**
     * 朋友圈（按钮隐藏）
     */
    public void moment() {
    }
}
