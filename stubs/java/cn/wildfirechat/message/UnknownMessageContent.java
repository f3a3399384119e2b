// Stand-in for the IM client library (cn.wildfirechat): a content of a type this client cannot show.
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/** Keeps the undecoded content object, so it is stored and passed on unchanged. */
public class UnknownMessageContent extends MessageContent {

    private final int type;
    private final JsonObject raw;

    public UnknownMessageContent(int type, JsonObject raw) {
        this.type = type;
        this.raw = raw.deepCopy();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String digest(Message message) {
        return "[暂不支持此消息]";
    }

    @Override
    public JsonObject toJson(boolean local) {
        return raw.deepCopy();
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        for (String key : raw.keySet()) {
            json.add(key, raw.get(key).deepCopy());
        }
    }

    @Override
    protected void decode(JsonObject json) {
        // the raw object is kept as given to the constructor
    }
}
