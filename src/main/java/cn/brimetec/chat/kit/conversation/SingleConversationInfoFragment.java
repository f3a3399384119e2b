/*
 * One-to-one chat info page. It shows the peer's name and portrait from ChatManager, a
 * single-member grid, and local top and silent switches, plus blacklist and friend states loaded
 * over HTTP. The blacklist state comes from an AppUrl list call with Config headers and is changed
 * by addBlack, which rolls the switch back on failure. The friend state comes from an IM
 * friend-list call with BaseApp.imHeaders and is set by addFriend. HTTP replies can arrive after
 * the view is gone, so most callbacks check the view field for null before touching it. The peer's
 * id is conversation.target throughout.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.brivivia.base.app.BaseApp;
import com.brivivia.base.base.AppUrl;
import com.kyleduo.switchbutton.SwitchButton;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.gift.ReportUserDialog;
import cn.brimetec.chat.kit.utils.RoundImageView;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 单聊信息：对方（头像、昵称 → 对方主页；成员头像 → 用户信息）、置顶、免打扰、拉黑、加好友、举报、
 * 聊天文件、清空和查找聊天记录
 */
public class SingleConversationInfoFragment extends Fragment {

    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    SwitchButton addBlackSwitchButton;
    TextView tv_add_friend;
    RoundImageView imageHeader;
    TextView tvNickname;
    LinearLayout llToInfo;
    OptionItemView fileRecordOptionItem;

    private Conversation conversation;
    private Unbinder unbinder;

    public static SingleConversationInfoFragment newInstance(Conversation conversation) {
        SingleConversationInfoFragment fragment = new SingleConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_single_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        conversation = requireArguments().getParcelable("conversation");

        // The peer is also the only entry passed to the member grid, so tapping that portrait
        // opens the same user's info.
        UserInfo peer = ChatManager.Instance().getUserInfo(conversation.target, false);
        tvNickname.setText(peer.displayName);
        GlideApp.with(this).load(peer.portrait).placeholder(R.mipmap.avatar_def).into(imageHeader);
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        memberReclerView.setAdapter(new ConversationMemberAdapter(this, Collections.singletonList(peer)));

        ConversationInfo info = ChatManager.Instance().getConversation(conversation);
        // Switch states are set without events before the listeners are attached, so the initial
        // load writes nothing back.
        stickTopSwitchButton.setCheckedImmediatelyNoEvent(info.isTop);
        silentSwitchButton.setCheckedImmediatelyNoEvent(info.isSilent);
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationTop(conversation, checked));
        silentSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationSilent(conversation, checked));
        // Both loads are asynchronous. Until they reply, the blacklist switch and the friend
        // button stay as inflated.
        loadBlackState();
        loadFriendState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 对方是否在我的黑名单里
     */
    private void loadBlackState() {
        // Only the first page of up to 1000 entries is fetched, so a peer beyond the first 1000
        // blacklisted users is not detected.
        EasyHttp.post(AppUrl.MyUserBlackList)
                .headers(Config.headers(getContext()))
                .params("pageIndex", "1")
                .params("pageSize", "1000")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            JSONArray data = result.optJSONArray("data");
                            // A resultCode other than 200, a missing data array, or an already
                            // unbound switch ends the callback with the switch unchanged.
                            if (result.optInt("resultCode") != 200 || data == null || addBlackSwitchButton == null) {
                                return;
                            }
                            for (int i = 0; i < data.length(); i++) {
                                // Each entry is matched on its user_id string. A match only turns
                                // the switch on, without events; no match leaves it as it was.
                                if (conversation.target.equals(data.getJSONObject(i).optString("user_id"))) {
                                    addBlackSwitchButton.setCheckedImmediatelyNoEvent(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 是否已是好友（IM 好友关系）
     */
    private void loadFriendState() {
        // A JSONException while building the body is only printed, and no request is sent.
        try {
            JSONObject body = new JSONObject();
            // The request asks for the current user's friend list, not the peer's.
            body.put("userId", ChatManager.Instance().getUserId());
            EasyHttp.post(AppUrl.ImBaseUrl + "admin/friend/list")
                    .headers(BaseApp.imHeaders(getContext()))
                    .upJson(body.toString())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject reply = new JSONObject(s);
                                JSONObject result = reply.optJSONObject("result");
                                JSONArray list = result == null ? null : result.optJSONArray("userIds");
                                // Success means code 0 plus a result.userIds array. Anything else,
                                // including a missing code (read as -1), leaves the friend button
                                // unchanged.
                                if (reply.optInt("code", -1) != 0 || list == null || tv_add_friend == null) {
                                    return;
                                }
                                for (int i = 0; i < list.length(); i++) {
                                    // Friend ids are compared as strings against
                                    // conversation.target.
                                    if (conversation.target.equals(list.getString(i))) {
                                        showFriend();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the button as already friends and disables it, so it no longer takes taps.
     */
    private void showFriend() {
        tv_add_friend.setText("已是好友");
        tv_add_friend.setEnabled(false);
    }

    /**
     * 拉黑开关：打开加入黑名单，关闭移出黑名单；失败时开关回到原状态
     */
    public void addBlack() {
        // The switch's current checked state picks the call: checked adds the peer to the
        // blacklist, unchecked removes them.
        boolean black = addBlackSwitchButton.isChecked();
        EasyHttp.post(black ? AppUrl.MyAddBlackList : AppUrl.MyRemoveBlackList)
                .headers(Config.headers(getContext()))
                .params("friend_uid", conversation.target)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject result = new JSONObject(s);
                            // The server's message is shown whatever the outcome.
                            ToastUtils.showShort(result.optString("message"));
                            // Any resultCode other than 200 sets the switch back to !black without
                            // events; for example, a failed add unchecks it again.
                            if (result.optInt("resultCode") != 200 && addBlackSwitchButton != null) {
                                addBlackSwitchButton.setCheckedImmediatelyNoEvent(!black);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On a network or API error the switch is rolled back too, if its view
                        // still exists.
                        ToastUtils.showShort(e.getMessage());
                        if (addBlackSwitchButton != null) {
                            addBlackSwitchButton.setCheckedImmediatelyNoEvent(!black);
                        }
                    }
                });
    }

    /**
     * 加好友：IM 好友关系（status 0 为好友）
     */
    public void addFriend() {
        try {
            JSONObject body = new JSONObject();
            // The body names both sides: the current user as userId and the peer as friendUid.
            body.put("userId", ChatManager.Instance().getUserId());
            body.put("friendUid", conversation.target);
            body.put("status", 0);
            EasyHttp.post(AppUrl.ADDFriend)
                    .headers(BaseApp.imHeaders(getContext()))
                    .upJson(body.toString())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject reply = new JSONObject(s);
                                // Only code 0 counts as success. Otherwise the server's msg text
                                // is shown and the button stays as it was.
                                if (reply.optInt("code", -1) == 0) {
                                    ToastUtils.showShort("已添加为好友");
                                    if (tv_add_friend != null) {
                                        showFriend();
                                    }
                                } else {
                                    ToastUtils.showShort(reply.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 对方主页（应用的 FriendInfoActivity）
     */
    public void toUserInfo() {
        Intent intent = new Intent();
        // The target activity is resolved through an implicit intent with this custom category and
        // action. If nothing matches, startActivity throws ActivityNotFoundException.
        intent.addCategory("com.tdplp.friendInfo");
        intent.setAction("FriendInfoActivity");
        // conversation.target must be a decimal number; otherwise Long.parseLong throws
        // NumberFormatException and no page opens.
        intent.putExtra("recommendId", Long.parseLong(conversation.target));
        startActivity(intent);
    }

    public void fileRecord() {
        FileRecordListActivity.start(requireContext(), conversation);
    }

    public void reportClick() {
        new ReportUserDialog(requireContext(), conversation.target).show();
    }

    public void clearMessage() {
        ConversationInfoHelper.clearMessage(requireContext(), conversation);
    }

    /**
     * Despite the group name, this searches this one-to-one conversation through the shared
     * helper.
     */
    public void searchGroupMessage() {
        ConversationInfoHelper.searchMessage(requireContext(), conversation);
    }
}
