package com.seldetra.tdplp.adapter;

import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.conversation.Draft;
import cn.brimetec.chat.kit.third.utils.TimeUtils;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.WfcTextUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.seldetra.tdplp.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lqr.emoji.MoonUtils;

import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public NewsListAdapter(List<ConversationInfo> conversationInfoList) {
        super(R.layout.adapter_news_list, conversationInfoList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConversationInfo conversationInfo) {
        // Row views are recycled, so every view touched below is set on each bind, including back
        // to GONE or empty, or a reused row would keep a previous conversation's state.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(conversationInfo.conversation.target, false);
        // The false flag asks for the user info without forcing a refresh; the name and portrait
        // come from it, so a null result would fail here.
        baseViewHolder.setText(R.id.nameTextView, userInfo.displayName);

        ImageView portraitImageView = baseViewHolder.getView(R.id.portraitImageView);
        TextView timeTextView = baseViewHolder.getView(R.id.timeTextView);

        ImageView statusImageView = baseViewHolder.getView(R.id.statusImageView);
        ImageView slient = baseViewHolder.getView(R.id.slient);
        View redDotView = baseViewHolder.getView(R.id.redDotView);

        TextView unreadCountTextView = baseViewHolder.getView(R.id.unreadCountTextView);
        TextView contentTextView = baseViewHolder.getView(R.id.contentTextView);
        TextView promptTextView = baseViewHolder.getView(R.id.promptTextView);

        String thumbUrl = userInfo.portrait;
        GlideApp.with(getContext())
                .load(thumbUrl)
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(getContext(), 4)))
                .into(portraitImageView);


        timeTextView.setText(TimeUtils.getMsgFormatTime(conversationInfo.timestamp));
        slient.setVisibility(conversationInfo.isSilent ? View.VISIBLE : View.GONE);
        // Status icon and red dot start hidden and are shown only by the branches below that need
        // them.
        statusImageView.setVisibility(View.GONE);
        redDotView.setVisibility(View.GONE);
        // A silent conversation shows only a red dot for unread messages, while a normal one shows
        // the count, capped so 150 unread reads "99+".
        if (conversationInfo.isSilent) {
            if (conversationInfo.unreadCount.unread > 0) {
                // Text is cleared as well as hidden so a recycled count badge carries no stale
                // number.
                unreadCountTextView.setText("");
                unreadCountTextView.setVisibility(View.GONE);
                redDotView.setVisibility(View.VISIBLE);
            } else {
                unreadCountTextView.setVisibility(View.GONE);
            }
        } else {
            if (conversationInfo.unreadCount.unread > 0) {
                unreadCountTextView.setVisibility(View.VISIBLE);
                unreadCountTextView.setText(conversationInfo.unreadCount.unread > 99 ? "99+" : "" + conversationInfo.unreadCount.unread);
            } else {
                unreadCountTextView.setVisibility(View.GONE);
            }
        }


        // A saved draft takes priority over the last message as the preview text; the mention
        // prompt is shown whenever a draft exists.
        Draft draft = Draft.fromDraftJson(conversationInfo.draft);
        if (draft != null) {
            MoonUtils.identifyFaceExpression(getContext(), contentTextView, draft.getContent(), ImageSpan.ALIGN_BOTTOM);
            baseViewHolder.setVisible(R.id.promptTextView, true);
            baseViewHolder.setVisible(R.id.contentTextView, true);

        } else {


            // Either an @all mention or a direct mention is enough to show the prompt.
            if (conversationInfo.unreadCount.unreadMentionAll > 0 || conversationInfo.unreadCount.unreadMention > 0) {
                promptTextView.setText("[有人@我]");
                promptTextView.setVisibility(View.VISIBLE);
            } else {
                promptTextView.setVisibility(View.GONE);
            }
            baseViewHolder.setVisible(R.id.contentTextView, true);
            // A last message without content gets an empty preview rather than a digest.
            if (conversationInfo.lastMessage != null && conversationInfo.lastMessage.content != null) {
                Message message = conversationInfo.lastMessage;
                // The digest may hold HTML, so it is converted to plain text before emoji spans
                // are applied.
                String digest = WfcTextUtils.htmlToText(message.digest());
                MoonUtils.identifyFaceExpression(getContext(), contentTextView, digest, ImageSpan.ALIGN_BOTTOM);
                switch (message.status) {
                    case Sending:
                        statusImageView.setVisibility(View.VISIBLE);
                        statusImageView.setImageResource(R.mipmap.ic_sending);
                        break;
                    case Send_Failure:
                        statusImageView.setVisibility(View.VISIBLE);
                        statusImageView.setImageResource(R.mipmap.img_error);
                        break;
                    default:
                        statusImageView.setVisibility(View.GONE);
                }
            } else {
                contentTextView.setText("");
            }
        }
    }
}
