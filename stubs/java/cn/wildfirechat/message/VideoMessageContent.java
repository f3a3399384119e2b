// Stand-in for the IM client library (cn.wildfirechat): a video message (its URL, a thumbnail, the length).
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/** A video at remoteUrl, shown by the picture at thumbnailUrl; duration in seconds. */
public class VideoMessageContent extends MessageContent {

    public String remoteUrl;
    public String thumbnailUrl;
    public long duration;

    public VideoMessageContent() {
    }

    @Override
    public int getType() {
        return TYPE_VIDEO;
    }

    @Override
    public String digest(Message message) {
        return "[视频]";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("remoteUrl", remoteUrl);
        json.addProperty("thumbnailUrl", thumbnailUrl);
        json.addProperty("duration", duration);
    }

    @Override
    protected void decode(JsonObject json) {
        remoteUrl = string(json, "remoteUrl");
        thumbnailUrl = string(json, "thumbnailUrl");
        duration = longNumber(json, "duration");
    }
}
