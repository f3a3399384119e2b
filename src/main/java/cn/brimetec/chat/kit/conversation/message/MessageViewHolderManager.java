/*
 * A single shared registry that maps message content classes to ViewHolder classes and their send
 * and receive content layouts, and encodes both in RecyclerView view types. Registration order
 * sets each holder's index in holders, and viewType = index * 2 + (receive ? 1 : 0).
 * holderOfViewType, contentLayoutOfViewType and containerLayoutOfViewType all decode that same
 * number. Content with no registered holder falls back to UnkownMessageContentViewHolder, which
 * the constructor registers.
 */
package cn.brimetec.chat.kit.conversation.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.NormalMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RecallMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RichNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.StickerMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.TextMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.UnkownMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.UserCardMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.VideoMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ImageMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.TextImageMessageContentViewHolder;
import cn.wildfirechat.message.MessageContent;

/**
 * 消息类型到 ViewHolder 的对应：ViewHolder 用 @MessageContentType 声明它展示的消息类型，
 * 注册时给出发送和接收两个内容布局。没有对应 ViewHolder 的消息按“暂不支持”展示。
 */
public class MessageViewHolderManager {

    /**
     * Created eagerly, so the default registrations in the constructor run once, when the class is
     * first used.
     */
    private static final MessageViewHolderManager instance = new MessageViewHolderManager();

    /**
     * A holder's position here is part of every view type it produces, so this order must not
     * change while lists are shown. If a holder is registered twice, indexOf finds the first
     * entry.
     */
    private final List<Class<? extends MessageContentViewHolder>> holders = new ArrayList<>();
    /**
     * Each value is {send layout, receive layout}, indexed by viewType % 2.
     */
    private final Map<Class<? extends MessageContentViewHolder>, int[]> layouts = new HashMap<>();
    /**
     * If two holders claim the same content class, the later registration wins.
     */
    private final Map<Class<? extends MessageContent>, Class<? extends MessageContentViewHolder>> byContent = new HashMap<>();

    public static MessageViewHolderManager getInstance() {
        return instance;
    }

    private MessageViewHolderManager() {
        registerMessageViewHolder(TextMessageContentViewHolder.class, R.layout.conversation_item_text_send, R.layout.conversation_item_text_receive);
        registerMessageViewHolder(StickerMessageContentViewHolder.class, R.layout.conversation_item_sticker_send, R.layout.conversation_item_sticker_receive);
        registerMessageViewHolder(UnkownMessageContentViewHolder.class, R.layout.conversation_item_unknown_send, R.layout.conversation_item_unknown_receive);
        registerMessageViewHolder(RecallMessageContentViewHolder.class, R.layout.conversation_item_recall_notification, R.layout.conversation_item_recall_notification);
        registerMessageViewHolder(SimpleNotificationMessageContentViewHolder.class, R.layout.conversation_item_notification, R.layout.conversation_item_notification);
        registerMessageViewHolder(RichNotificationMessageContentViewHolder.class, R.layout.conversation_item_rich_notification, R.layout.conversation_item_rich_notification);
        registerMessageViewHolder(UserCardMessageContentViewHolder.class, R.layout.conversation_item_user_card_send, R.layout.conversation_item_user_card_receive);
        registerMessageViewHolder(VideoMessageContentViewHolder.class, R.layout.conversation_item_video_send, R.layout.conversation_item_video_send);
        registerMessageViewHolder(VoipMessageViewHolder.class, R.layout.conversation_item_voip_send, R.layout.conversation_item_voip_receive);
        registerMessageViewHolder(ImageMessageContentViewHolder.class, R.layout.conversation_item_image_send, R.layout.conversation_item_image_receive);
        registerMessageViewHolder(TextImageMessageContentViewHolder.class, R.layout.conversation_item_gift_send, R.layout.conversation_item_gift_receive);
    }

    public void registerMessageViewHolder(Class<? extends MessageContentViewHolder> holder, int sendLayoutRes, int receiveLayoutRes) {
        // The holder's annotation is read by reflection, so the annotation must be kept at
        // runtime. A holder without it is rejected before any list or map changes.
        MessageContentType type = holder.getAnnotation(MessageContentType.class);
        if (type == null) {
            throw new IllegalArgumentException(holder.getSimpleName() + " has no @MessageContentType");
        }
        holders.add(holder);
        layouts.put(holder, new int[]{sendLayoutRes, receiveLayoutRes});
        for (Class<? extends MessageContent> content : type.value()) {
            byContent.put(content, holder);
        }
    }

    public Class<? extends MessageContentViewHolder> getMessageContentViewHolder(Class<? extends MessageContent> content) {
        Class<? extends MessageContentViewHolder> holder = byContent.get(content);
        return holder != null ? holder : UnkownMessageContentViewHolder.class;
    }

    /**
     * 列表的 viewType：ViewHolder 序号 * 2 + (接收 ? 1 : 0)
     */
    public int viewType(Class<? extends MessageContent> content, boolean receive) {
        // Example: text is registered first (index 0), so received text is 0 * 2 + 1 = 1. The
        // image holder is index 9, so a sent image is 18.
        return holders.indexOf(getMessageContentViewHolder(content)) * 2 + (receive ? 1 : 0);
    }

    public Class<? extends MessageContentViewHolder> holderOfViewType(int viewType) {
        // Integer division drops the receive bit: 19 / 2 = 9, which is the image holder.
        return holders.get(viewType / 2);
    }

    public int contentLayoutOfViewType(int viewType) {
        // The remainder selects the layout: 0 gives the send layout, 1 the receive layout.
        return layouts.get(holderOfViewType(viewType))[viewType % 2];
    }

    /**
     * 带头像和发送状态的普通消息，用收发两种容器布局；其它（通知类）居中展示
     */
    public int containerLayoutOfViewType(int viewType) {
        // Holders that are not NormalMessageContentViewHolder subclasses, such as the notification
        // types, share one centered container for both directions.
        if (!NormalMessageContentViewHolder.class.isAssignableFrom(holderOfViewType(viewType))) {
            return R.layout.conversation_item_notification_containr;
        }
        return viewType % 2 == 0 ? R.layout.conversation_item_message_container_send : R.layout.conversation_item_message_container_receive;
    }
}
