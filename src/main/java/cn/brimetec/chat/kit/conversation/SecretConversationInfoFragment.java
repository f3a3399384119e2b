/*
 * Secret-chat info page. It reads the top, silent and burn-time settings from ChatManager for the
 * conversation in the arguments and writes them back as the user changes them. Burn times use two
 * parallel arrays: messageBurnTime in seconds and messageBurnTimeDesc as labels. The arrays must
 * have equal length and matching order. Destroying the chat clears its history, resets the burn
 * time to 0, turns both switches' settings off, and then finishes the host activity.
 */
package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 密聊信息：置顶、免打扰、阅后即焚时间、聊天文件、清空和查找聊天记录、销毁密聊
 */
public class SecretConversationInfoFragment extends Fragment {

    SwitchButton stickTopSwitchButton;
    SwitchButton silentSwitchButton;
    OptionItemView burnOptionItemView;
    OptionItemView fileRecordOptionItem;
    /**
     * Parallel to messageBurnTime: entry i labels messageBurnTime[i], and the dialog's chosen
     * index picks from both arrays.
     */
    String[] messageBurnTimeDesc;
    int[] messageBurnTime;

    private Conversation conversation;
    private Unbinder unbinder;

    public static SecretConversationInfoFragment newInstance(Conversation conversation) {
        SecretConversationInfoFragment fragment = new SecretConversationInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("conversation", conversation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_secret_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        conversation = requireArguments().getParcelable("conversation");

        ConversationInfo info = ChatManager.Instance().getConversation(conversation);
        // Set without events before the listeners are attached, so showing the stored state does
        // not write it back.
        stickTopSwitchButton.setCheckedImmediatelyNoEvent(info.isTop);
        silentSwitchButton.setCheckedImmediatelyNoEvent(info.isSilent);
        stickTopSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationTop(conversation, checked));
        silentSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().setConversationSilent(conversation, checked));
        // The burn time is keyed by conversation.target, not by the Conversation object.
        showBurnTime(ChatManager.Instance().getSecretChatBurnTime(conversation.target));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showBurnTime(int seconds) {
        // A value missing from messageBurnTime falls back to a plain seconds label; for example,
        // 45 shows as "45秒". A match replaces it with the label from messageBurnTimeDesc, and if
        // values repeat, the last match wins.
        String desc = seconds + "秒";
        for (int i = 0; i < messageBurnTime.length; i++) {
            if (messageBurnTime[i] == seconds) {
                desc = messageBurnTimeDesc[i];
            }
        }
        burnOptionItemView.setDesc(desc);
    }

    public void setSecretChatBurnTime() {
        new AlertDialog.Builder(requireContext()).setTitle("阅后即焚")
                .setItems(messageBurnTimeDesc, (dialog, which) -> {
                    // The new time is stored first, then the label is refreshed from the same
                    // chosen value without reading it back.
                    ChatManager.Instance().setSecretChatBurnTime(conversation.target, messageBurnTime[which]);
                    showBurnTime(messageBurnTime[which]);
                })
                .show();
    }

    public void fileRecord() {
        FileRecordListActivity.start(requireContext(), conversation);
    }

    public void clearMessage() {
        ConversationInfoHelper.clearMessage(requireContext(), conversation);
    }

    public void searchGroupMessage() {
        ConversationInfoHelper.searchMessage(requireContext(), conversation);
    }

    /**
     * 销毁密聊：删除本机的密聊记录和设置，关闭信息页
     */
    public void destroySecretChat() {
        new AlertDialog.Builder(requireContext()).setMessage("确定销毁密聊？聊天记录将被删除")
                .setPositiveButton("销毁", (dialog, which) -> {
                    // Besides clearing the history, setting the burn time to 0 and turning top and
                    // silent off resets this conversation's settings before the activity closes.
                    ChatManager.Instance().clearMessages(conversation);
                    ChatManager.Instance().setSecretChatBurnTime(conversation.target, 0);
                    ChatManager.Instance().setConversationTop(conversation, false);
                    ChatManager.Instance().setConversationSilent(conversation, false);
                    ToastUtils.showShort("密聊已销毁");
                    requireActivity().finish();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
