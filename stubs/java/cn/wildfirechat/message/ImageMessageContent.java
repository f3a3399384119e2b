// Stand-in for the IM client library (cn.wildfirechat): a picture message.
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/**
 * A picture. localPath is a file on the sending device and is kept only in that device's
 * database; the recipient loads remoteUrl.
 */
public class ImageMessageContent extends MessageContent {

    public String localPath;
    public String remoteUrl;

    public ImageMessageContent() {
    }

    public ImageMessageContent(String localPath, String remoteUrl) {
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
    }

    @Override
    public int getType() {
        return TYPE_IMAGE;
    }

    @Override
    public String digest(Message message) {
        return "[图片]";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        if (local) {
            json.addProperty("localPath", localPath);
        }
        json.addProperty("remoteUrl", remoteUrl);
    }

    @Override
    protected void decode(JsonObject json) {
        localPath = string(json, "localPath");
        remoteUrl = string(json, "remoteUrl");
    }
}
