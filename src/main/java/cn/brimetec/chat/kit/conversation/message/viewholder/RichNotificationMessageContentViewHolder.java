/*
 * Builds a notification card from the content: a title, an optional description and one generated
 * TextView row per key–value entry. An optional remark row follows, then an optional source name
 * and an icon loaded through Glide. onBind rebuilds the row container from scratch each time and
 * hides every optional part that has no data, and dataRow gives all rows a shared style. A tap on
 * the card opens exUrl in the in-app web page, titled with the card title.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.RichNotificationMessageContent;

/**
 * 富通知卡片：标题、描述、若干行“键：值”、备注，底部是来源名称和图标，点击打开链接
 */
@MessageContentType(RichNotificationMessageContent.class)
public class RichNotificationMessageContentViewHolder extends MessageContentViewHolder {
    // 数据行和备注的默认颜色（同 @color/clr666、@color/clr999）
    private static final int COLOR_DATA = 0xFF666666;
    /**
     * Remark rows always use this gray. Data rows start in COLOR_DATA and may be recolored per
     * entry.
     */
    private static final int COLOR_REMARK = 0xFF999999;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.descTextView)
    TextView descTextView;
    @BindView(R.id.dataContainerLayout)
    LinearLayout dataContainerLayout;
    @BindView(R.id.exPortraitImageView)
    ImageView exPortraitImageView;
    @BindView(R.id.exNameTextView)
    TextView exNameTextView;

    public RichNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message) {
        RichNotificationMessageContent content = (RichNotificationMessageContent) message.message.content;
        titleTextView.setText(content.title);
        descTextView.setText(content.desc);
        descTextView.setVisibility(TextUtils.isEmpty(content.desc) ? View.GONE : View.VISIBLE);

        // 每条数据一行
        dataContainerLayout.removeAllViews();
        // The container is cleared just above because a recycled holder would otherwise keep the
        // previous card's rows and add new ones after them. A null datas list adds no rows.
        if (content.datas != null) {
            for (RichNotificationMessageContent.Data data : content.datas) {
                // Each row reads key, a full-width colon, then value. A null key or value appears
                // as the text "null" through string concatenation.
                TextView row = dataRow(data.key + "：" + data.value);
                if (!TextUtils.isEmpty(data.color)) {
                    try {
                        // parseColor throws IllegalArgumentException for strings it cannot read,
                        // and the empty catch leaves the row in COLOR_DATA.
                        row.setTextColor(Color.parseColor(data.color));
                    } catch (IllegalArgumentException e) {
                        // 颜色写错了就用默认颜色
                    }
                }
                dataContainerLayout.addView(row);
            }
        }
        if (!TextUtils.isEmpty(content.remark)) {
            TextView remark = dataRow(content.remark);
            remark.setTextColor(COLOR_REMARK);
            dataContainerLayout.addView(remark);
        }
        // Example: no datas and an empty remark leave zero children, so the whole block is hidden
        // instead of leaving an empty gap.
        dataContainerLayout.setVisibility(dataContainerLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        exNameTextView.setText(content.exName);
        exNameTextView.setVisibility(TextUtils.isEmpty(content.exName) ? View.GONE : View.VISIBLE);
        // Glide is only called when an icon URL exists; otherwise the image view is just hidden.
        if (TextUtils.isEmpty(content.exPortrait)) {
            exPortraitImageView.setVisibility(View.GONE);
        } else {
            exPortraitImageView.setVisibility(View.VISIBLE);
            GlideApp.with(fragment).load(content.exPortrait).into(exPortraitImageView);
        }
    }

    /**
     * Rows use the fragment's context and 13sp text, since setTextSize with a plain float means
     * sp. The 4 px top and bottom padding is in raw pixels.
     */
    private TextView dataRow(String text) {
        TextView row = new TextView(fragment.getContext());
        row.setText(text);
        row.setTextSize(13);
        row.setTextColor(COLOR_DATA);
        row.setPadding(0, 4, 0, 4);
        return row;
    }

    @OnClick(R.id.richNotificationContentItemView)
    public void onClick(View view) {
        RichNotificationMessageContent content = (RichNotificationMessageContent) message.message.content;
        // An empty link makes the tap do nothing.
        if (!TextUtils.isEmpty(content.exUrl)) {
            WfcWebViewActivity.loadUrl(fragment.getContext(), content.title, content.exUrl);
        }
    }
}
