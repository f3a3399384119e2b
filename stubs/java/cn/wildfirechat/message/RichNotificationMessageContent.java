// Stand-in for the IM client library (cn.wildfirechat): a rich notification (title, lines of data, a link).
package cn.wildfirechat.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A notification card: title, desc, rows of "key：value" (datas, color like "#FF0000" or null),
 * a remark, and the sender's name and picture (exName, exPortrait) with a page to open (exUrl).
 */
public class RichNotificationMessageContent extends MessageContent {

    /** One row of the card. */
    public static class Data {
        public String key;
        public String value;
        public String color;

        public Data() {
        }

        public Data(String key, String value, String color) {
            this.key = key;
            this.value = value;
            this.color = color;
        }
    }

    public String title;
    public String desc;
    public String remark;
    public String exName;
    public String exPortrait;
    public String exUrl;
    public List<Data> datas = new ArrayList<>();

    public RichNotificationMessageContent() {
    }

    @Override
    public int getType() {
        return TYPE_RICH_NOTIFICATION;
    }

    @Override
    public String digest(Message message) {
        return title == null || title.isEmpty() ? "[通知]" : title;
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("title", title);
        json.addProperty("desc", desc);
        json.addProperty("remark", remark);
        json.addProperty("exName", exName);
        json.addProperty("exPortrait", exPortrait);
        json.addProperty("exUrl", exUrl);
        JsonArray array = new JsonArray();
        if (datas != null) {
            for (Data data : datas) {
                JsonObject item = new JsonObject();
                item.addProperty("key", data.key);
                item.addProperty("value", data.value);
                item.addProperty("color", data.color);
                array.add(item);
            }
        }
        json.add("datas", array);
    }

    @Override
    protected void decode(JsonObject json) {
        title = string(json, "title");
        desc = string(json, "desc");
        remark = string(json, "remark");
        exName = string(json, "exName");
        exPortrait = string(json, "exPortrait");
        exUrl = string(json, "exUrl");
        datas = new ArrayList<>();
        JsonElement array = json.get("datas");
        if (array != null && array.isJsonArray()) {
            for (JsonElement element : array.getAsJsonArray()) {
                if (element.isJsonObject()) {
                    JsonObject item = element.getAsJsonObject();
                    datas.add(new Data(string(item, "key"), string(item, "value"), string(item, "color")));
                }
            }
        }
    }
}
