// Stand-in for the IM client library (cn.wildfirechat): a sticker (animated emoji) message.
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/**
 * A sticker shown at width x height (dp). localPath is a file on the sending device and is kept
 * only in that device's database; the recipient loads remoteUrl.
 */
public class StickerMessageContent extends MessageContent {

    public String localPath;
    public String remoteUrl;
    public int width;
    public int height;

    public StickerMessageContent() {
    }

    @Override
    public int getType() {
        return TYPE_STICKER;
    }

    @Override
    public String digest(Message message) {
        return "[动态表情]";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        if (local && localPath != null) {
            json.addProperty("localPath", localPath);
        }
        json.addProperty("remoteUrl", remoteUrl);
        json.addProperty("width", width);
        json.addProperty("height", height);
    }

    @Override
    protected void decode(JsonObject json) {
        localPath = string(json, "localPath");
        remoteUrl = string(json, "remoteUrl");
        width = integer(json, "width");
        height = integer(json, "height");
    }
}
