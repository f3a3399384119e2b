// Stand-in for the IM client library (cn.wildfirechat): a user card (another user's id, name and picture).
package cn.wildfirechat.message;

import com.google.gson.JsonObject;

/** A user card: target is the user's id, name the account name, displayName and portrait the profile. */
public class CardMessageContent extends MessageContent {

    public String target;
    public String name;
    public String displayName;
    public String portrait;

    public CardMessageContent() {
    }

    public CardMessageContent(String target, String name, String displayName, String portrait) {
        this.target = target;
        this.name = name;
        this.displayName = displayName;
        this.portrait = portrait;
    }

    @Override
    public int getType() {
        return TYPE_CARD;
    }

    @Override
    public String digest(Message message) {
        return displayName == null || displayName.isEmpty() ? "[名片]" : "[名片] " + displayName;
    }

    @Override
    protected void encode(JsonObject json, boolean local) {
        json.addProperty("target", target);
        json.addProperty("name", name);
        json.addProperty("displayName", displayName);
        json.addProperty("portrait", portrait);
    }

    @Override
    protected void decode(JsonObject json) {
        target = string(json, "target");
        name = string(json, "name");
        displayName = string(json, "displayName");
        portrait = string(json, "portrait");
    }
}
