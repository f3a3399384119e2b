// Stand-in for the call engine's signalling (cn.wildfirechat): one step of a call between clients.
package cn.wildfirechat.message;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A call signal, sent as a transparent IM message (type 403) to each other participant:
 * action ACTION_INVITE (participants = everyone else in the call but the invitee and
 * the inviter; multi for multi-party calls, conference and title for conferences), ACTION_ANSWER, ACTION_BYE (hang up, refuse or busy), ACTION_ADD
 * (participants newly invited) or ACTION_MODIFY (audioOnly: the call went audio only).
 * The wire form is {"type":403,"callId":..,"action":..,"audioOnly":..,"multi":..,"conference":..,
 * "title":..,"participants":[uid,..]}.
 */
public class CallSignalMessageContent extends MessageContent {

    public static final String ACTION_INVITE = "invite";
    public static final String ACTION_ANSWER = "answer";
    public static final String ACTION_BYE = "bye";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_MODIFY = "modify";

    public String callId;
    public String action;
    public boolean audioOnly;
    public boolean multi;
    public boolean conference;
    public String title;
    public List<String> participants = new ArrayList<>();

    public CallSignalMessageContent() {
    }

    public CallSignalMessageContent(String callId, String action, boolean audioOnly) {
        this.callId = callId;
        this.action = action;
        this.audioOnly = audioOnly;
    }

    @Override
    public int getType() {
        return TYPE_CALL_SIGNAL;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public String digest(Message message) {
        return "";
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("callId", callId);
        json.addProperty("action", action);
        json.addProperty("audioOnly", audioOnly);
        json.addProperty("multi", multi);
        json.addProperty("conference", conference);
        if (title != null) {
            json.addProperty("title", title);
        }
        JsonArray ids = new JsonArray();
        for (String id : participants) {
            ids.add(id);
        }
        json.add("participants", ids);
    }

    @Override
    protected void decode(JsonObject json) {
        callId = string(json, "callId");
        action = string(json, "action");
        audioOnly = flag(json, "audioOnly");
        multi = flag(json, "multi");
        conference = flag(json, "conference");
        title = string(json, "title");
        participants = new ArrayList<>();
        JsonElement ids = json.get("participants");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                participants.add(id.getAsString());
            }
        }
    }

    private static boolean flag(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }
}
