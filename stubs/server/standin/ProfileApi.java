package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" tab and the profile pages: a user's profile (api/User/GetInfo, which records the visit),
 * nickname, background and profile edits, following / followers, visits and the blacklist
 * (api/My/*).
 */
public final class ProfileApi {

    static final int PAGE_SIZE = 10;
    /** The app's built-in backgrounds: "IMG_0" (the VIP picture) to "IMG_8". */
    static final int BACKGROUNDS = 9;
    /** Nickname changes allowed within NICKNAME_DAYS (the app's notice: 普通用户一次，会员五次). */
    static final int NICKNAME_CHANGES = 1;
    static final int NICKNAME_CHANGES_VIP = 5;
    static final int NICKNAME_DAYS = 30;
    static final String NICKNAME_LIMIT = "普通用户三十天内只能修改一次，会员可以修改五次";

    /** Account id -> chosen background ("IMG_n"). */
    public static final Map<Long, String> backgrounds = new HashMap<>();
    /** Account id -> times (epoch ms) of its nickname changes. */
    static final Map<Long, List<Long>> nicknameChanges = new HashMap<>();
    /** Account id -> when (epoch ms) it last opened "who viewed me"; later visits count as new. */
    static final Map<Long, Long> visitsSeenAt = new HashMap<>();

    private ProfileApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/User/GetInfo", ProfileApi::info)
              .add("/api/My/EditUserNickName", ProfileApi::editNickname)
              .add("/api/My/SaveUserBackgroupImage", ProfileApi::saveBackground)
              .add("/api/My/EditUser", ProfileApi::editUser)
              .add("/api/My/FollowList", ProfileApi::followList)
              .add("/api/My/VisitList", ProfileApi::visitList)
              .add("/api/My/AddBlackList", ProfileApi::addBlackList);
    }

    static void clear() {
        backgrounds.clear();
        nicknameChanges.clear();
        visitsSeenAt.clear();
    }

    /**
     * GET ?user_id=: the profile as FriendInfoBean reads it (the signed-in user's own for the me
     * tab); opening someone else's profile records a visit.
     */
    private static Reply info(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Account user = Backend.store().account(request.num("user_id", me.id));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        long now = System.currentTimeMillis();
        if (user.id != me.id) {
            Social.visits.add(new long[] {me.id, user.id, now});
        }

        int fans = 0, following = 0;
        for (long[] follow : Social.follows) {
            if (follow[1] == user.id && Backend.store().account(follow[0]) != null) {
                fans++;
            }
            if (follow[0] == user.id && Backend.store().account(follow[1]) != null) {
                following++;
            }
        }
        List<Long> visitors = new ArrayList<>();
        List<Long> newVisitors = new ArrayList<>();
        int views = 0;
        long seenAt = visitsSeenAt.getOrDefault(user.id, 0L);
        for (long[] visit : Social.visits) {
            if (visit[1] == user.id) {
                views++;
                if (!visitors.contains(visit[0])) {
                    visitors.add(visit[0]);
                }
                if (visit[2] > seenAt && !newVisitors.contains(visit[0])) {
                    newVisitors.add(visit[0]);
                }
            }
        }

        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("user_nickname", user.nickname);
        data.addProperty("user_headimgurl", user.headimgurl);
        data.addProperty("user_backgroundimgurl", backgrounds.getOrDefault(user.id, ""));
        data.addProperty("sex", user.sex);
        data.addProperty("is_trueman", false);
        data.addProperty("reg_days", Duration.between(user.createTime, LocalDateTime.now()).toDays() + 1);
        data.addProperty("topic_count", TopicApi.countBy(user.id));
        data.addProperty("like_count", TopicApi.likesOf(user.id));
        data.addProperty("follow_count", fans);
        data.addProperty("my_follow_count", following);
        data.addProperty("is_follow", Social.has(Social.follows, me.id, user.id));
        data.addProperty("visit_count", visitors.size());
        data.addProperty("new_visit_count", user.id == me.id ? newVisitors.size() : 0);
        data.addProperty("view_count", views);
        data.addProperty("is_vip", user.isVip());
        data.addProperty("vip_style", "");
        data.addProperty("gold_coins", user.id == me.id ? user.goldCoins : 0);
        // The pages add a tag for each of these that is not null, so unset ones are sent as null.
        data.addProperty("user_star", user.star);
        data.addProperty("user_emotion", emptyAsNull(user.emotion));
        data.addProperty("user_lookforward", emptyAsNull(user.lookForward));
        data.addProperty("user_city", emptyAsNull(user.city));
        data.addProperty("user_aboutmyself", user.aboutMyself);
        // "对方已把您拉黑": the profile's owner has blocked the viewer.
        data.addProperty("is_blacklist", user.id != me.id && Social.has(Social.blacklist, user.id, me.id));
        guardian(user, now, data);
        return Reply.ok(data);
    }

    /** The love_* fields: the latest love gift the user received that still guards them, else empty. */
    private static void guardian(Account user, long now, JsonObject data) {
        long[] latest = null;
        Object[] latestGift = null;
        for (long[] given : Backend.store().gifts) {
            Object[] gift = GiftApi.gift(given[2]);
            if (given[1] == user.id && gift != null && "love".equals(gift[1])
                    && given[4] + (int) gift[4] * 86_400_000L > now && (latest == null || given[4] >= latest[4])) {
                latest = given;
                latestGift = gift;
            }
        }
        Account guard = latest == null ? null : Backend.store().account(latest[0]);
        if (guard == null) {
            data.addProperty("love_endtime", "");
            data.addProperty("love_userid", 0);
            data.addProperty("love_headimgurl", "");
            data.addProperty("love_giftImg", "");
            data.addProperty("love_giftName", "");
            data.addProperty("love_giftDays", 0);
            data.addProperty("love_giftid", 0);
            data.addProperty("love_giftRemark", "");
            return;
        }
        int days = (int) latestGift[4];
        LocalDateTime end = LocalDateTime.ofInstant(Instant.ofEpochMilli(latest[4] + days * 86_400_000L),
                ZoneId.systemDefault()).withNano(0);
        data.addProperty("love_endtime", end.format(Account.TIME));
        data.addProperty("love_userid", guard.id);
        data.addProperty("love_headimgurl", guard.headimgurl);
        data.addProperty("love_giftImg", "");
        data.addProperty("love_giftName", (String) latestGift[2]);
        data.addProperty("love_giftDays", days);
        data.addProperty("love_giftid", (int) latestGift[0]);
        data.addProperty("love_giftRemark", "守护TA " + days + " 天");
    }

    /** POST {nickname}: empty refused; limited to NICKNAME_CHANGES (VIP: NICKNAME_CHANGES_VIP) per NICKNAME_DAYS. */
    private static Reply editNickname(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        String nickname = request.str("nickname", "");
        if (nickname.isEmpty()) {
            return Reply.fail(400, "请先输入昵称");
        }
        if (nickname.equals(me.nickname)) {
            return Reply.result(200, "修改成功", nickname);
        }
        long now = System.currentTimeMillis();
        List<Long> changes = nicknameChanges.computeIfAbsent(me.id, id -> new ArrayList<>());
        changes.removeIf(time -> time <= now - NICKNAME_DAYS * 86_400_000L);
        if (changes.size() >= (me.isVip() ? NICKNAME_CHANGES_VIP : NICKNAME_CHANGES)) {
            return Reply.fail(400, NICKNAME_LIMIT);
        }
        changes.add(now);
        me.nickname = nickname;
        updateImUser(me);
        return Reply.result(200, "修改成功", nickname);
    }

    /** POST {imageurl: "IMG_0".."IMG_8"}: the profile background. */
    private static Reply saveBackground(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        String image = request.str("imageurl", "");
        boolean known = false;
        for (int i = 0; i < BACKGROUNDS; i++) {
            known |= image.equals("IMG_" + i);
        }
        if (!known) {
            return Reply.fail(400, "背景图不存在");
        }
        backgrounds.put(me.id, image);
        return Reply.result(200, "更新成功", image);
    }

    /**
     * POST {about_me, look_forward, user_emotion, star, city, user_birthday, headimgurl}: each field
     * sent (not null) replaces the stored one; the nickname goes through EditUserNickName only.
     */
    private static Reply editUser(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        LocalDate birthday = me.birthday;
        String birthdayText = request.str("user_birthday", null);
        if (birthdayText != null) {
            try {
                birthday = LocalDate.parse(birthdayText.substring(0, Math.min(10, birthdayText.length())), Account.DATE);
            } catch (DateTimeParseException e) {
                return Reply.fail(400, "生日格式不正确");
            }
            if (birthday.isAfter(LocalDate.now())) {
                return Reply.fail(400, "生日不能晚于今天");
            }
        }
        me.birthday = birthday;
        me.aboutMyself = text(request, "about_me", me.aboutMyself);
        me.lookForward = text(request, "look_forward", me.lookForward);
        me.emotion = text(request, "user_emotion", me.emotion);
        me.star = text(request, "star", me.star);
        me.city = text(request, "city", me.city);
        String head = request.str("headimgurl", "");
        if (!head.isEmpty()) {
            me.headimgurl = head;
            updateImUser(me);
        }
        return Reply.result(200, "修改成功", me.userInfo());
    }

    /**
     * POST {type 1: whom I follow | 2: who follows me, pageIndex, pageSize}: newest first, as
     * AttentionListBean reads it; is_follow tells whether I follow the row's person.
     */
    private static Reply followList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 1);
        if (type != 1 && type != 2) {
            return Reply.fail(400, "类型错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = Social.follows.size() - 1; i >= 0; i--) {
            long[] follow = Social.follows.get(i);
            long other = type == 1 ? follow[1] : follow[0];
            Account user = Backend.store().account(other);
            if ((type == 1 ? follow[0] : follow[1]) != me.id || user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", follow[0]);
            row.addProperty("follow_user_id", follow[1]);
            row.addProperty("headimgurl", user.headimgurl);
            row.addProperty("nickname", user.nickname);
            row.addProperty("sex", user.sex);
            row.addProperty("is_follow", Social.has(Social.follows, me.id, user.id));
            rows.add(row);
        }
        return page(request, rows);
    }

    /**
     * POST {type 2: who viewed me | 1: whom I viewed, pageIndex, pageSize}: one row per person,
     * latest visit first, as LookMeBean reads it. Page 1 of type 2 marks the visits as seen.
     */
    private static Reply visitList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 2);
        if (type != 1 && type != 2) {
            return Reply.fail(400, "类型错误");
        }
        // other person's id -> {visitor id, visited id, visit count, latest epoch ms}
        Map<Long, long[]> byPerson = new LinkedHashMap<>();
        for (long[] visit : Social.visits) {
            if ((type == 2 ? visit[1] : visit[0]) != me.id) {
                continue;
            }
            long other = type == 2 ? visit[0] : visit[1];
            long[] summary = byPerson.computeIfAbsent(other, id -> new long[] {visit[0], visit[1], 0, 0});
            summary[2]++;
            summary[3] = Math.max(summary[3], visit[2]);
        }
        List<long[]> summaries = new ArrayList<>(byPerson.values());
        summaries.sort((a, b) -> Long.compare(b[3], a[3]));
        List<JsonObject> rows = new ArrayList<>();
        for (long[] summary : summaries) {
            Account user = Backend.store().account(type == 2 ? summary[0] : summary[1]);
            if (user == null) {
                continue;
            }
            LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(summary[3]), ZoneId.systemDefault()).withNano(0);
            JsonObject row = new JsonObject();
            row.addProperty("user_id", summary[0]);
            row.addProperty("friend_userid", summary[1]);
            row.addProperty("headimgurl", user.headimgurl);
            row.addProperty("nickname", user.nickname);
            row.addProperty("sex", user.sex);
            row.addProperty("visit_count", summary[2]);
            row.addProperty("visit_time", time.format(Account.TIME));
            row.addProperty("friendly_visitTime", HomeApi.friendly(time));
            rows.add(row);
        }
        if (type == 2 && request.num("pageIndex", 1) <= 1) {
            visitsSeenAt.put(me.id, System.currentTimeMillis());
        }
        return page(request, rows);
    }

    /** POST {friend_uid}: puts that user on my blacklist (again is fine). */
    private static Reply addBlackList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Account user = Backend.store().account(request.num("friend_uid", -1));
        if (user == null) {
            return Reply.fail(400, "用户不存在");
        }
        if (user.id == me.id) {
            return Reply.fail(400, "不能拉黑自己");
        }
        if (!Social.has(Social.blacklist, me.id, user.id)) {
            Social.blacklist.add(new long[] {me.id, user.id});
        }
        return Reply.result(200, "已加入黑名单", null);
    }

    /** {resultCode, message, hasNextPage, data: the rows of page pageIndex (1-based) of pageSize}. */
    private static Reply page(Request request, List<JsonObject> rows) {
        int size = (int) Math.max(1, request.num("pageSize", PAGE_SIZE));
        int from = (int) Math.min(rows.size(), (Math.max(1, request.num("pageIndex", 1)) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        rows.subList(from, to).forEach(data::add);
        JsonObject shape = new JsonObject();
        shape.addProperty("resultCode", 200);
        shape.addProperty("message", "成功");
        shape.addProperty("hasNextPage", to < rows.size());
        shape.add("data", data);
        return Reply.json(shape);
    }

    private static String text(Request request, String key, String otherwise) {
        String value = request.str(key);
        return value == null ? otherwise : value.trim();
    }

    private static String emptyAsNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    /** Keeps the IM user's display name and portrait in step with the account. */
    private static void updateImUser(Account account) {
        Store store = Backend.store();
        ImUser user = store.imUser(String.valueOf(account.id));
        if (user != null) {
            store.putImUser(user.userId, user.name, account.nickname, account.headimgurl);
        }
    }
}
