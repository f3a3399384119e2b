// Stand-in for the IM client library (cn.wildfirechat): a plain system tip line in a conversation.
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;

import com.google.gson.JsonObject;

/** A one-line system tip shown centered in the conversation. */
public class TipNotificationContent extends MessageContent {

    public String tip;

    public TipNotificationContent() {
    }

    public TipNotificationContent(String tip) {
        this.tip = tip;
    }

    @Override
    public int getType() {
        return TYPE_TIP;
    }

    @Override
    public String digest(Message message) {
        return tip == null ? "" : tip;
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("tip", tip);
    }

    @Override
    protected void decode(JsonObject json) {
        tip = string(json, "tip");
    }
}
