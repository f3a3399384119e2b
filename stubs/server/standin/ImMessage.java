package standin;

import com.google.gson.JsonObject;

/** One IM message the server accepted; seq is its server-wide number (the client's messageUid). */
public final class ImMessage {

    public final long seq;
    public final String from;
    public final String fromClientId;
    public final int conversationType;   // 0 single, 1 group, 2 secret chat
    public final String target;          // the recipient's user id for single and secret chats
    public final int line;
    public final JsonObject content;     // {type, ...} as the sender encoded it
    public final long timestamp;         // milliseconds

    public ImMessage(long seq, String from, String fromClientId, int conversationType, String target, int line,
                     JsonObject content, long timestamp) {
        this.seq = seq;
        this.from = from;
        this.fromClientId = fromClientId;
        this.conversationType = conversationType;
        this.target = target;
        this.line = line;
        this.content = content;
        this.timestamp = timestamp;
    }

    /** The message as pull hands it out. */
    public JsonObject toJson() {
        JsonObject conversation = new JsonObject();
        conversation.addProperty("type", conversationType);
        conversation.addProperty("target", target);
        conversation.addProperty("line", line);
        JsonObject json = new JsonObject();
        json.addProperty("messageUid", seq);
        json.addProperty("from", from);
        json.add("conversation", conversation);
        json.add("content", content.deepCopy());
        json.addProperty("timestamp", timestamp);
        return json;
    }
}
