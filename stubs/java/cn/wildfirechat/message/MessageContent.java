// Stand-in for the IM client library (cn.wildfirechat): the content of a message.
package cn.wildfirechat.message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;

/**
 * The content of a message. On the wire and in the local database a content is a JSON object
 * {"type": id, ...its own fields}; a type this client does not know decodes to
 * UnknownMessageContent, which keeps the object as it came.
 */
public abstract class MessageContent {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_P_TEXT = 2;
    public static final int TYPE_STICKER = 3;
    public static final int TYPE_TEXT_IMAGE = 4;
    public static final int TYPE_FILE = 5;
    public static final int TYPE_VIDEO = 6;
    public static final int TYPE_IMAGE = 7;
    public static final int TYPE_CARD = 10;
    public static final int TYPE_RICH_NOTIFICATION = 12;
    public static final int TYPE_RECALL = 80;
    public static final int TYPE_TIP = 90;
    public static final int TYPE_CALL_START = 400;
    public static final int TYPE_CALL_SIGNAL = 403;

    /** The content type id written as "type". */
    public abstract int getType();

    /** A short text for lists and notifications. */
    public abstract String digest(Message message);

    /**
     * Transparent contents (call signalling) are neither saved nor shown: sendMessage posts them
     * without telling the OnSendMessageListeners, and received ones go only to the
     * signal listeners (ChatManager.addOnReceiveSignalListener).
     */
    public boolean isTransparent() {
        return false;
    }

    /** Writes this content's own fields; local = for this device's database (may keep local paths). */
    protected abstract void encode(JsonObject json, boolean local);

    /** Reads this content's own fields. */
    protected abstract void decode(JsonObject json);

    /** The content as a JSON object; local = for this device's database, otherwise for the server. */
    public JsonObject toJson(boolean local) {
        JsonObject json = new JsonObject();
        json.addProperty("type", getType());
        encode(json, local);
        return json;
    }

    /** Decodes a content object; unknown or unreadable types give an UnknownMessageContent. */
    public static MessageContent fromJson(JsonObject json) {
        int type = -1;
        JsonElement typeElement = json == null ? null : json.get("type");
        if (typeElement != null && typeElement.isJsonPrimitive()) {
            try {
                type = typeElement.getAsInt();
            } catch (NumberFormatException e) {
                type = -1;
            }
        }
        MessageContent content;
        switch (type) {
            case TYPE_TEXT:
                content = new TextMessageContent();
                break;
            case TYPE_P_TEXT:
                content = new PTextMessageContent();
                break;
            case TYPE_STICKER:
                content = new StickerMessageContent();
                break;
            case TYPE_TEXT_IMAGE:
                content = new TextImageMessageContent();
                break;
            case TYPE_FILE:
                content = new FileMessageContent();
                break;
            case TYPE_IMAGE:
                content = new ImageMessageContent();
                break;
            case TYPE_VIDEO:
                content = new VideoMessageContent();
                break;
            case TYPE_CARD:
                content = new CardMessageContent();
                break;
            case TYPE_RICH_NOTIFICATION:
                content = new RichNotificationMessageContent();
                break;
            case TYPE_RECALL:
                content = new RecallMessageContent();
                break;
            case TYPE_TIP:
                content = new TipNotificationContent();
                break;
            case TYPE_CALL_START:
                content = new CallStartMessageContent();
                break;
            case TYPE_CALL_SIGNAL:
                content = new CallSignalMessageContent();
                break;
            default:
                return new UnknownMessageContent(type, json == null ? new JsonObject() : json);
        }
        content.decode(json);
        return content;
    }

    /** Decodes a content from its JSON text. */
    public static MessageContent fromJson(String text) {
        try {
            JsonElement element = text == null ? null : JsonParser.parseString(text);
            return fromJson(element != null && element.isJsonObject() ? element.getAsJsonObject() : null);
        } catch (JsonParseException e) {
            return new UnknownMessageContent(-1, new JsonObject());
        }
    }

    protected static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    protected static int integer(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected static long longNumber(JsonObject json, String key) {
        JsonElement value = json.get(key);
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        try {
            return value.getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
