// Stand-in for the IM client library (cn.wildfirechat): the notice left where a message was recalled.
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;

import com.google.gson.JsonObject;

/**
 * Takes the place of a recalled message. operatorId is the user who recalled it; originalContent
 * is the recalled text, kept only in the recalling user's own database (so "重新编辑" can put it
 * back in the input) and never sent to the server.
 */
public class RecallMessageContent extends MessageContent {

    public String operatorId;
    public String originalContent;

    public RecallMessageContent() {
    }

    @Override
    public int getType() {
        return TYPE_RECALL;
    }

    /** Without the operator: the list shows who ("你" / the name) before it. */
    @Override
    public String digest(Message message) {
        return "撤回了一条消息";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("operatorId", operatorId);
        if (local && originalContent != null) {
            json.addProperty("originalContent", originalContent);
        }
    }

    @Override
    protected void decode(JsonObject json) {
        operatorId = string(json, "operatorId");
        originalContent = string(json, "originalContent");
    }
}
