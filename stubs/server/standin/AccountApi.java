/*
 * Serves the account routes over the shared Backend.store(). WxLogin takes a code of the form
 * openid.nonce and refuses a code it has already seen. It creates the account on an openid's first
 * sign-in, records the device fields and opens a session whose token it returns. Register and
 * GetUserInfo need that session token. Register only completes the signed-in account that is not
 * yet registered and whose openid matches the one sent, then gives it an IM user and token.
 * GetRandNickname keeps the last nickname in a static field so it never repeats it twice in a row.
 */
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/** Sign-in, sign-up and the signed-in user's profile (api/Account/*, api/My/GetUserInfo). */
final class AccountApi {

    private static final String[] ADJECTIVES = {
        "快乐的", "安静的", "勇敢的", "温柔的", "调皮的", "孤独的", "闪亮的", "慵懒的",
        "认真的", "爱笑的", "迷路的", "清醒的", "浪漫的", "倔强的", "害羞的", "自由的",
    };
    private static final String[] NOUNS = {
        "海豚", "鲸鱼", "贝壳", "海鸥", "灯塔", "浪花", "星星", "月亮",
        "小猫", "柠檬", "云朵", "风筝", "水手", "椰子", "珊瑚", "漂流瓶",
    };
    private static String lastRandomNickname = "";

    private AccountApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Account/WxLogin", AccountApi::wxLogin)
              .add("/api/Account/GetRandNickname", AccountApi::randomNickname)
              .add("/api/Account/Register", AccountApi::registerAccount)
              .add("/api/My/GetUserInfo", AccountApi::userInfo);
    }

    /** The account of the request's session token, or null. */
    static Account signedIn(Request request) {
        return Backend.store().accountForSession(request.token());
    }

    /** POST {code, user_from, device_brand, device_id, device_info, clientId}; code is "openid.nonce". */
    private static Reply wxLogin(Request request) {
        Store store = Backend.store();
        String code = request.str("code", "");
        int dot = code.indexOf('.');
        if (dot <= 0) {
            return Reply.fail(400, "微信授权码无效");
        }
        if (!store.usedLoginCodes.add(code)) {
            return Reply.fail(400, "微信授权码已使用，请重新授权");
        }
        String openid = code.substring(0, dot);
        Account account = store.accountByOpenid(openid);
        if (account == null) {
            account = store.createAccount(openid, "微信用户" + (1000 + Store.randomInt(9000)));
        }
        account.userFrom = request.str("user_from", account.userFrom);
        account.deviceBrand = request.str("device_brand", account.deviceBrand);
        account.deviceId = request.str("device_id", account.deviceId);
        account.deviceInfo = request.str("device_info", account.deviceInfo);
        account.clientId = request.str("clientId", account.clientId);

        JsonObject data = new JsonObject();
        data.addProperty("token", store.openSession(account));
        data.addProperty("iM_Token", account.imToken);
        data.addProperty("isNewUser", !account.registered);
        data.add("userBody", account.userBody());
        return Reply.ok(data);
    }

    /** GET: an adjective + noun nickname, never the same twice in a row. */
    private static Reply randomNickname(Request request) {
        String nickname;
        do {
            nickname = ADJECTIVES[Store.randomInt(ADJECTIVES.length)] + NOUNS[Store.randomInt(NOUNS.length)];
        } while (nickname.equals(lastRandomNickname));
        lastRandomNickname = nickname;
        return Reply.ok(nickname);
    }

    /**
     * POST {openid, sex, user_birthday_type, user_birthday, user_star, nickname, headimgurl,
     * platform, clientId} with the session token: completes the account and makes it an IM user.
     */
    private static Reply registerAccount(Request request) {
        Account account = signedIn(request);
        if (account == null) {
            return Reply.sessionInvalid();
        }
        String openid = request.str("openid", "");
        if (Backend.store().accountByOpenid(openid) == null) {
            return Reply.fail(400, "用户不存在");
        }
        if (!openid.equals(account.openid)) {
            return Reply.fail(403, "只能注册当前登录的账号");
        }
        if (account.registered) {
            return Reply.fail(400, "该账号已注册");
        }
        String nickname = request.str("nickname", "");
        if (nickname.isEmpty()) {
            return Reply.fail(400, "昵称不能为空");
        }
        int sex = (int) request.num("sex", 0);
        if (sex != 1 && sex != 2) {
            return Reply.fail(400, "请选择性别");
        }
        LocalDate birthday;
        String birthdayText = request.str("user_birthday", null);
        if (birthdayText == null) {
            // the sign-up screen shows age 20 until a date is picked
            birthday = LocalDate.now().minusYears(20);
        } else {
            try {
                birthday = LocalDate.parse(birthdayText.substring(0, Math.min(10, birthdayText.length())), Account.DATE);
            } catch (DateTimeParseException e) {
                return Reply.fail(400, "生日格式不正确");
            }
            if (birthday.isAfter(LocalDate.now())) {
                return Reply.fail(400, "生日不能晚于今天");
            }
        }

        account.nickname = nickname;
        account.sex = sex;
        account.birthday = birthday;
        account.birthdayType = (int) request.num("user_birthday_type", 1);
        account.star = request.str("user_star", "");
        account.headimgurl = request.str("headimgurl", "");
        account.platform = request.str("platform", account.platform);
        account.clientId = request.str("clientId", account.clientId);
        account.registered = true;

        Store store = Backend.store();
        ImUser imUser = store.putImUser(String.valueOf(account.id), account.openid, account.nickname, account.headimgurl);
        account.imToken = store.imTokenOf(imUser);

        JsonObject data = new JsonObject();
        data.addProperty("token", request.token());
        data.addProperty("iM_Token", account.imToken);
        data.addProperty("isNewUser", false);
        data.add("userBody", account.userBody());
        return Reply.ok(data);
    }

    /** GET with the session token: the stored account. */
    private static Reply userInfo(Request request) {
        Account account = signedIn(request);
        return account == null ? Reply.sessionInvalid() : Reply.ok(account.userInfo());
    }
}
