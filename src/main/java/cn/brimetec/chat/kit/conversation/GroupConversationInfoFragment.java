/*
 * Group chat info page built only from local ChatManager state. It shows the conversation target
 * as the group name, the current user's display name, and the top and silent switches. The member
 * grid gets an empty list, management rows are hidden, and all eight group-editing actions only
 * show a "not supported" toast. File records, clearing and searching history use
 * FileRecordListActivity and ConversationInfoHelper with the conversation read from the arguments.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 群聊信息。IM 服务没有群组资料（名称、成员、公告、管理），这里显示群号，置顶、免打扰、聊天文件、
 * 清空和查找聊天记录可用，修改群资料和退群提示暂不支持
 */
public class GroupConversationInfoFragment extends Fragment {

    ProgressBar progressBar;
    NestedScrollView contentNestedScrollView;
    LinearLayout groupLinearLayout_0;
    OptionItemView groupNameOptionItemView;
    OptionItemView groupRemarkOptionItemView;
    OptionItemView groupQRCodeOptionItemView;
    LinearLayout noticeLinearLayout;
    TextView noticeTextView;
    OptionItemView groupManageOptionItemView;
    View groupManageDividerLine;
    Button showAllGroupMemberButton;
    LinearLayout groupLinearLayout_1;
    OptionItemView myGroupNickNameOptionItemView;
    SwitchButton showGroupMemberNickNameSwitchButton;
    TextView quitGroupButton;
    LinearLayout markGroupLinearLayout;
    SwitchButton markGroupSwitchButton;
    RecyclerView memberReclerView;
    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView fileRecordOptionItem;

    private Conversation conversation;
    private Unbinder unbinder;

    /**
     * The conversation is passed as a Parcelable argument so it survives recreation of the
     * fragment. onCreateView reads it back under the same "conversation" key.
     */
    public static GroupConversationInfoFragment newInstance(Conversation conversation) {
        GroupConversationInfoFragment fragment = new GroupConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_group_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This must run before any use of conversation below. requireArguments throws if the
        // fragment was not created through newInstance.
        conversation = requireArguments().getParcelable("conversation");

        // There is no loading step, so the progress bar is hidden and the content shown straight
        // away.
        progressBar.setVisibility(View.GONE);
        contentNestedScrollView.setVisibility(View.VISIBLE);
        groupNameOptionItemView.setDesc(conversation.target);
        memberReclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // A five-column grid with an empty list, so no member portraits appear.
        memberReclerView.setAdapter(new ConversationMemberAdapter(this, new ArrayList<>()));
        showAllGroupMemberButton.setVisibility(View.GONE);
        groupManageOptionItemView.setVisibility(View.GONE);
        groupManageDividerLine.setVisibility(View.GONE);
        markGroupLinearLayout.setVisibility(View.GONE);
        noticeTextView.setText("暂无群公告");
        String me = ChatManager.Instance().getUserId();
        myGroupNickNameOptionItemView.setDesc(ChatManager.Instance().getUserInfo(me, false).displayName);

        ConversationInfo info = ChatManager.Instance().getConversation(conversation);
        // Initial states are set with setCheckedImmediatelyNoEvent before the listeners are
        // attached, so loading them does not write back to ChatManager.
        stickTopSwitchButton.setCheckedImmediatelyNoEvent(info.isTop);
        silentSwitchButton.setCheckedImmediatelyNoEvent(info.isSilent);
        // Each later toggle goes straight to ChatManager, with no confirmation or rollback.
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationTop(conversation, checked));
        silentSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationSilent(conversation, checked));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Shared by the eight group-editing actions below, which do nothing else.
     */
    private void notServed() {
        ToastUtils.showShort("暂不支持群组管理");
    }

    public void updateGroupName() {
        notServed();
    }

    public void updateGroupRemark() {
        notServed();
    }

    public void showGroupQRCode() {
        notServed();
    }

    public void updateGroupNotice() {
        notServed();
    }

    public void manageGroup() {
        notServed();
    }

    public void showAllGroupMember() {
        notServed();
    }

    public void updateMyGroupAlias() {
        notServed();
    }

    public void quitGroup() {
        notServed();
    }

    public void fileRecord() {
        FileRecordListActivity.start(requireContext(), conversation);
    }

    public void clearMessage() {
        ConversationInfoHelper.clearMessage(requireContext(), conversation);
    }

    /**
     * Despite its name, this searches whichever conversation the page holds, as the other info
     * fragments do.
     */
    public void searchGroupMessage() {
        ConversationInfoHelper.searchMessage(requireContext(), conversation);
    }
}
