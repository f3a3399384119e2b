// Stand-in for the IM client library (cn.wildfirechat): a gift message (picture, name and price).
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/** A gift sent to toUid: its name, its picture's URL and its price as text. */
public class TextImageMessageContent extends MessageContent {

    private String toUid;
    private String name;
    private String imageUrl;
    private String price;

    public TextImageMessageContent() {
    }

    public TextImageMessageContent(String toUid, String name, String imageUrl, String price) {
        this.toUid = toUid;
        this.name = name;
        this.imageUrl = imageUrl;
        this.price = price;
    }

    public String getToUid() {
        return toUid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int getType() {
        return TYPE_TEXT_IMAGE;
    }

    @Override
    public String digest(Message message) {
        return name == null || name.isEmpty() ? "[礼物]" : "[礼物] " + name;
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("toUid", toUid);
        json.addProperty("name", name);
        json.addProperty("imageUrl", imageUrl);
        json.addProperty("price", price);
    }

    @Override
    protected void decode(JsonObject json) {
        toUid = string(json, "toUid");
        name = string(json, "name");
        imageUrl = string(json, "imageUrl");
        price = string(json, "price");
    }
}
