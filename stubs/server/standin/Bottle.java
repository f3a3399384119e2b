package standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;

/** A drift bottle: thrown into the sea by its owner, held by whoever picked it until thrown back. */
public final class Bottle {
    public final long id;
    public final long userId;
    public final int type;              // 1 secret, 2 singles, 3 same city, 4 meeting
    public final String content;
    public final LocalDateTime createTime;
    public String city = "";
    public Double lat;
    public Double lng;
    public int isBatch;
    public int isHt;
    public long heldBy;                 // 0 while in the sea, else the picker's account id
    public long lastPickedBy;

    public Bottle(long id, long userId, int type, String content, LocalDateTime createTime) {
        this.id = id;
        this.userId = userId;
        this.type = type;
        this.content = content;
        this.createTime = createTime;
    }

    /** The picked bottle as PickBottleBean.DataDTO reads it. */
    public JsonObject json(Account owner) {
        JsonObject bottle = new JsonObject();
        bottle.addProperty("id", id);
        bottle.addProperty("user_id", userId);
        bottle.addProperty("type", type);
        bottle.addProperty("content", content);
        bottle.addProperty("city", city);
        bottle.addProperty("nickname", owner.nickname);
        bottle.addProperty("headimgurl", owner.headimgurl);
        bottle.addProperty("sex", owner.sex);
        bottle.addProperty("create_time", createTime.format(Account.TIME));
        return bottle;
    }
}
