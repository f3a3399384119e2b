package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The home tab: drift bottles, balloon users, people nearby, notices (api/Home/*, ChatIM/CheckUserChat). */
final class HomeApi {

    static final int THROWS_PER_DAY = 10;
    static final int PICKS_PER_DAY = 10;
    static final int PAGE_SIZE = 10;
    static final List<String> NOTICES = List.of(
            "欢迎来到漂流瓶的海边，文明交友，友善聊天",
            "丢一个瓶子，说说今天的心事吧");
    /** Server-owned templates of the meeting bottle (type 4), by GetBottleTemplate. */
    static final List<String> TEMPLATES = List.of(
            "周末想去海边走走，有人一起吗？",
            "想找个人一起去看一场电影，聊聊天。",
            "城市这么大，想认识一个能一起吃火锅的朋友。");

    private HomeApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Home/GetUesrBottle", HomeApi::bottleCounts)
              .add("/api/Home/Throw/Throw", HomeApi::throwBottle)
              .add("/api/Home/Pick/pick", HomeApi::pick)
              .add("/api/Home/ThrowbackToSea", HomeApi::throwBack)
              .add("/api/Home/ReportBottle", HomeApi::report)
              .add("/api/Home/GetBottleTemplate", HomeApi::template)
              .add("/api/Home/GetHotAirBallonUsers", HomeApi::balloonUsers)
              .add("/api/Home/ClickHotBallon", HomeApi::clickBalloon)
              .add("/api/Home/GetHomeData", HomeApi::homeData)
              .add("/api/Home/GetNotice", HomeApi::notices)
              .add("/api/Home/GetNearByUsers", HomeApi::nearby)
              .add("/api/ChatIM/CheckUserChat", HomeApi::checkUserChat);
    }

    /** The signed-in account, with its position (if sent) and visit time recorded. */
    private static Account visit(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me != null) {
            String lat = request.str("gps_lat", request.str("lat", null));
            String lng = request.str("gps_long", request.str("lng", null));
            if (lat != null && lng != null) {
                try {
                    double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
                    if (la != 0 || lo != 0) {
                        me.lat = la;
                        me.lng = lo;
                    }
                } catch (NumberFormatException ignored) {
                    // position unknown
                }
            }
            String city = request.str("city", null);
            if (city != null) {
                me.city = city;
            }
            me.lastVisit = LocalDateTime.now().withNano(0);
            if (!LocalDate.now().equals(me.countDay)) {
                me.countDay = LocalDate.now();
                me.throwsToday = 0;
                me.picksToday = 0;
            }
        }
        return me;
    }

    /** GET {city, gps_lat, gps_long}: the throws and picks left today. */
    private static Reply bottleCounts(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("throw_count", THROWS_PER_DAY - me.throwsToday);
        data.addProperty("pick_count", PICKS_PER_DAY - me.picksToday);
        return Reply.ok(data);
    }

    /** POST {type, content, city, gps_lat, gps_long, is_batch, is_ht}: the bottle goes into the sea. */
    private static Reply throwBottle(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        String content = request.str("content", "");
        if (type < 1 || type > 4) {
            return Reply.fail(400, "瓶子类型错误");
        }
        if (content.isEmpty()) {
            return Reply.fail(400, "请输入瓶子内容");
        }
        if (me.throwsToday >= THROWS_PER_DAY) {
            return Reply.fail(602, "今天的瓶子已经丢完了，明天再来吧");
        }
        me.throwsToday++;
        Bottle bottle = Backend.store().addBottle(me.id, type, content);
        bottle.city = me.city;
        bottle.lat = me.lat;
        bottle.lng = me.lng;
        bottle.isBatch = (int) request.num("is_batch", 0);
        bottle.isHt = (int) request.num("is_ht", 0);
        return Reply.result(200, "瓶子已丢入大海", null);
    }

    /** POST {type, gps_lat, gps_long}: a bottle of that kind from the sea, thrown by someone else. */
    private static Reply pick(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        if (me.picksToday >= PICKS_PER_DAY) {
            return Reply.fail(602, "今天的捞瓶次数已经用完了");
        }
        me.picksToday++;
        Store store = Backend.store();
        List<Bottle> sea = new ArrayList<>();
        for (Bottle bottle : store.bottles.values()) {
            boolean sameCity = type != 3 || me.city.isEmpty() || me.city.equals(bottle.city);
            if (bottle.type == type && bottle.userId != me.id && bottle.heldBy == 0 && sameCity
                    && store.account(bottle.userId) != null) {
                sea.add(bottle);
            }
        }
        if (sea.isEmpty()) {
            return Reply.fail(404, "捞到了一个空瓶子");
        }
        Bottle bottle = sea.get(Store.randomInt(sea.size()));
        bottle.heldBy = me.id;
        bottle.lastPickedBy = me.id;
        return Reply.ok(bottle.json(store.account(bottle.userId)));
    }

    /** The bottle the signed-in user holds, by bottle_id. */
    private static Bottle held(Request request, Account me) {
        Bottle bottle = Backend.store().bottles.get(request.num("bottle_id", -1));
        return bottle != null && bottle.heldBy == me.id ? bottle : null;
    }

    /** POST {bottle_id}: the picked bottle goes back into the sea. */
    private static Reply throwBack(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Bottle bottle = held(request, me);
        if (bottle == null) {
            return Reply.fail(400, "瓶子不存在");
        }
        bottle.heldBy = 0;
        return Reply.result(200, "瓶子已扔回大海", null);
    }

    /** POST {bottle_id}: reports a picked bottle; it leaves the sea. */
    private static Reply report(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Bottle bottle = held(request, me);
        if (bottle == null) {
            return Reply.fail(400, "瓶子不存在");
        }
        Backend.store().bottleReports.add(new long[] {me.id, bottle.id});
        return Reply.result(200, "举报成功，我们会尽快处理", null);
    }

    /** GET {type}: a text template for composing a bottle of that kind. */
    private static Reply template(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        return Reply.ok(TEMPLATES.get(Store.randomInt(TEMPLATES.size())));
    }

    /** GET: up to five other users, most recently active first, for the balloons. */
    private static Reply balloonUsers(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        List<Account> users = others(me, 0);
        users.sort(Comparator.comparing((Account a) -> a.lastVisit == null ? a.createTime : a.lastVisit).reversed());
        JsonArray list = new JsonArray();
        for (Account user : users.subList(0, Math.min(5, users.size()))) {
            list.add(card(me, user));
        }
        return Reply.ok(list);
    }

    /** GET {user_id}: a balloon was opened. */
    private static Reply clickBalloon(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Backend.store().balloonClicks.add(new long[] {me.id, request.num("user_id", -1)});
        return Reply.ok(null);
    }

    /** GET {brand}: whether people nearby need VIP, the task button (until the review task is submitted), the store search key. */
    private static Reply homeData(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("need_vip", Backend.store().nearbyNeedsVip && !me.isVip());
        data.addProperty("show_TaskButton", !MoneyApi.done(me, "comment"));
        data.addProperty("search_key", "漂流瓶");
        return Reply.ok(data);
    }

    /** GET: the marquee's notices. */
    private static Reply notices(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        return Reply.ok(Backend.GSON.toJsonTree(Backend.store().notices));
    }

    /** GET {sex 0 all/1/2, page from 1, lat, lng}: users whose position is known, nearest first. */
    private static Reply nearby(Request request) {
        Account me = visit(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        List<Account> users = new ArrayList<>();
        for (Account user : others(me, (int) request.num("sex", 0))) {
            if (user.lat != null && me.lat != null) {
                users.add(user);
            }
        }
        users.sort(Comparator.comparingDouble(user -> meters(me, user)));
        int from = (int) (Math.max(1, request.num("page", 1)) - 1) * PAGE_SIZE;
        if (from >= users.size()) {
            return Reply.ok(null);
        }
        JsonArray list = new JsonArray();
        for (Account user : users.subList(from, Math.min(from + PAGE_SIZE, users.size()))) {
            list.add(card(me, user));
        }
        return Reply.ok(list);
    }

    /** POST {user_id}: true when chatting with that user needs a gift first (they charge for chat). */
    private static Reply checkUserChat(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Account other = Backend.store().account(request.num("user_id", -1));
        if (other == null) {
            return Reply.fail(400, "用户不存在");
        }
        boolean giftDue = other.chatCharge > 0 && !me.isVip();
        return Reply.result(200, giftDue ? "对方设置了聊天礼物，送一份礼物才能开始聊天哦" : "成功", giftDue);
    }

    /** Registered users other than me, of the given sex (0: any). */
    static List<Account> others(Account me, int sex) {
        List<Account> users = new ArrayList<>();
        for (Account user : Backend.store().accounts.values()) {
            if (user.id != me.id && user.registered && (sex == 0 || user.sex == sex)) {
                users.add(user);
            }
        }
        return users;
    }

    /** A user card as FilterListBean.DataDTO reads it. */
    static JsonObject card(Account me, Account user) {
        JsonObject card = user.userInfo();
        card.addProperty("topic_count", 0);
        card.addProperty("deleted_status", 0);
        card.addProperty("reg_days", Duration.between(user.createTime, LocalDateTime.now()).toDays() + 1);
        card.addProperty("is_trueman", false);
        boolean located = me.lat != null && user.lat != null;
        int distance = located ? (int) Math.round(meters(me, user)) : 0;
        card.addProperty("distance", distance);
        card.addProperty("distanceFriendly", !located ? "未知" : distance < 1000 ? distance + "m"
                : String.format("%.1fkm", distance / 1000.0));
        LocalDateTime seen = user.lastVisit == null ? user.createTime : user.lastVisit;
        card.addProperty("last_visitTime", seen.format(Account.TIME));
        card.addProperty("last_visitTimeFriendly", friendly(seen));
        return card;
    }

    static String friendly(LocalDateTime time) {
        long minutes = Duration.between(time, LocalDateTime.now()).toMinutes();
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return minutes / (24 * 60) + "天前";
    }

    /** Great-circle distance between two located users. */
    static double meters(Account a, Account b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat);
        double dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
