// Stand-in for the IM client library (cn.wildfirechat): the record of a voice or video call.
package cn.wildfirechat.message;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A one-to-one call. connectTime and endTime are in milliseconds, 0 while not connected / not
 * ended; status: STATUS_ONGOING, STATUS_ENDED (connected, then hung up) or STATUS_CANCELED
 * (cancelled, refused or not answered, never connected).
 */
public class CallStartMessageContent extends MessageContent {

    public static final int STATUS_ONGOING = 0;
    public static final int STATUS_ENDED = 1;
    public static final int STATUS_CANCELED = 2;

    public boolean audioOnly;
    public long connectTime;
    public long endTime;
    public int status;

    public CallStartMessageContent() {
    }

    @Override
    public int getType() {
        return TYPE_CALL_START;
    }

    @Override
    public String digest(Message message) {
        return audioOnly ? "[语音通话]" : "[视频通话]";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("audioOnly", audioOnly);
        json.addProperty("connectTime", connectTime);
        json.addProperty("endTime", endTime);
        json.addProperty("status", status);
    }

    @Override
    protected void decode(JsonObject json) {
        JsonElement audio = json.get("audioOnly");
        audioOnly = audio != null && audio.isJsonPrimitive() && audio.getAsBoolean();
        connectTime = longNumber(json, "connectTime");
        endTime = longNumber(json, "endTime");
        status = integer(json, "status");
    }
}
