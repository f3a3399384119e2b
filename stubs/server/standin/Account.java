package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** An app account, created by the first WeChat sign-in of an openid and completed by Register. */
public final class Account {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public final long id;
    public final String openid;
    public final LocalDateTime createTime;
    public boolean registered;          // false until Register: the app's "isNewUser"
    public String nickname;
    public String headimgurl = "";
    public int sex;                     // 0 unknown, 1 male, 2 female
    public LocalDate birthday;          // null until Register
    public int birthdayType = 1;
    public String star = "";
    public String city = "";
    public String aboutMyself = "";
    public String emotion = "";
    public String lookForward = "";
    public LocalDateTime vipTime;       // VIP until this time; never paid: the creation time
    public long goldCoins;
    public int chatCharge;              // gold per private chat message (My/EditChatCharge)
    public int voiceCharge;
    public int videoCharge;
    public int chatBox = 1;             // chat bubble style 1..15 (My/EditChatBox)
    public String imToken = "";         // issued by Register
    public String platform = "";
    public String clientId = "";
    public String userFrom = "";
    public String deviceBrand = "";
    public String deviceId = "";
    public String deviceInfo = "";
    public Double lat;                  // last position the app sent (Home/*), null until then
    public Double lng;
    public LocalDateTime lastVisit;     // last Home/* request
    public LocalDate countDay;          // the day throwsToday/picksToday count
    public int throwsToday;
    public int picksToday;
    public boolean banned;              // refused by Home/GetUserStatus, Topic/Add and Comment/Add

    public Account(long id, String openid, String nickname, LocalDateTime createTime) {
        this.id = id;
        this.openid = openid;
        this.nickname = nickname;
        this.createTime = createTime;
        this.vipTime = createTime;
    }

    public boolean isVip() {
        return vipTime.isAfter(LocalDateTime.now());
    }

    /** The "userBody" of the sign-in answer (LoginBean.UserBodyDTO). */
    public JsonObject userBody() {
        JsonObject body = new JsonObject();
        body.addProperty("id", id);
        body.addProperty("nickname", nickname);
        body.addProperty("openid", openid);
        body.addProperty("headimgurl", headimgurl);
        return body;
    }

    /** The account as the app's UserInfoBean reads it (GetUserInfo, SP "appUserInfo"). */
    public JsonObject userInfo() {
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("openid", openid);
        info.addProperty("nickname", nickname);
        info.addProperty("headimgurl", headimgurl);
        info.addProperty("sex", sex);
        info.addProperty("city", city);
        info.addProperty("user_aboutmyself", aboutMyself);
        // AmendInfoActivity shows substring(0, 11) of it, so it is a full date-time text.
        info.addProperty("user_birthday", birthday == null ? "" : birthday.atStartOfDay().format(TIME));
        info.addProperty("user_birthday_type", birthdayType);
        info.addProperty("user_star", star);
        info.addProperty("user_emotion", emotion);
        info.addProperty("user_lookforward", lookForward);
        info.addProperty("vip_time", vipTime.format(TIME));
        info.addProperty("is_vip", isVip());
        info.addProperty("gold_coins", goldCoins);
        info.addProperty("create_time", createTime.format(TIME));
        return info;
    }
}
