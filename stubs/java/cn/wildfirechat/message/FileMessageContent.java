// Stand-in for the IM client library (cn.wildfirechat): a file message.
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/** A file at remoteUrl, with its name and size in bytes. */
public class FileMessageContent extends MessageContent {

    public String name;
    public String remoteUrl;
    public long size;

    @Override
    public int getType() {
        return TYPE_FILE;
    }

    @Override
    public String digest(Message message) {
        return "[文件]";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("name", name);
        json.addProperty("remoteUrl", remoteUrl);
        json.addProperty("size", size);
    }

    @Override
    protected void decode(JsonObject json) {
        name = string(json, "name");
        remoteUrl = string(json, "remoteUrl");
        size = longNumber(json, "size");
    }
}
