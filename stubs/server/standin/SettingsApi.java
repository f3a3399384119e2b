package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screens: blacklist, chat price options, chat bubble, feedback, invite link and its
 * page (/share.html), deleting the account (api/My/*).
 */
public final class SettingsApi {

    static final int PAGE_SIZE = 10;
    /** Chat bubble styles the app offers (ChatBubblesActivity): 1 to BUBBLES. */
    static final int BUBBLES = 15;
    /** The server's price options by type (1 text chat, per message; 2 voice, 3 video, per minute). */
    static final int[][] CHARGES = {
        {0, 1, 2, 3, 5, 10},
        {0, 5, 10, 20, 30, 50},
        {0, 10, 20, 30, 50, 100},
    };
    static final String[] FEEDBACK_TYPES = {"功能异常", "产品建议", "其他问题"};
    static final String APP_NAME = "脱单漂流瓶";

    /** One feedback (My/Propose). */
    public record Feedback(long userId, int type, String propose, String images, String userPhone, String version,
                    long time) {
    }

    /** Feedback received, oldest first. */
    public static final List<Feedback> feedback = new ArrayList<>();
    /** Accounts deleted by My/AccountLogoff: {account id, epoch ms}. */
    public static final List<long[]> deletedAccounts = new ArrayList<>();

    private SettingsApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/My/UserBlackList", SettingsApi::blackList)
              .add("/api/My/RemoveBlackList", SettingsApi::removeBlackList)
              .add("/api/My/GetChatCharge", SettingsApi::chargeOptions)
              .add("/api/My/EditChatBox", SettingsApi::editChatBox)
              .add("/api/My/Propose", SettingsApi::propose)
              .add("/api/My/GetUserShareURL", SettingsApi::shareUrl)
              .add("/api/My/AccountLogoff", SettingsApi::accountLogoff)
              .add("/share.html", SettingsApi::sharePage);
    }

    static void clear() {
        feedback.clear();
        deletedAccounts.clear();
    }

    /**
     * POST {pageIndex, pageSize}: the users I blocked, latest first, as BlackListBean reads them:
     * {resultCode, message, hasNextPage, data: [{user_id, headimgurl, nickname}]}.
     */
    private static Reply blackList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = Social.blacklist.size() - 1; i >= 0; i--) {
            long[] pair = Social.blacklist.get(i);
            Account user = pair[0] == me.id ? Backend.store().account(pair[1]) : null;
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", user.id);
            row.addProperty("headimgurl", user.headimgurl);
            row.addProperty("nickname", user.nickname);
            rows.add(row);
        }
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

    /** POST {friend_uid}: takes that user off my blacklist. */
    private static Reply removeBlackList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        long other = request.num("friend_uid", -1);
        if (!Social.remove(Social.blacklist, me.id, other)) {
            return Reply.fail(400, "该用户不在黑名单中");
        }
        return Reply.result(200, "已移出黑名单", null);
    }

    /** GET ?type=1|2|3: the price options of that kind, [{amount, title}] (GetChatGoldBean). */
    private static Reply chargeOptions(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 0);
        if (type < 1 || type > CHARGES.length) {
            return Reply.fail(400, "类型错误");
        }
        JsonArray list = new JsonArray();
        for (int amount : CHARGES[type - 1]) {
            JsonObject option = new JsonObject();
            option.addProperty("amount", amount);
            option.addProperty("title", amount == 0 ? "免费" : (type == 1 ? "每条" : "每分钟") + amount + "金币");
            list.add(option);
        }
        return Reply.ok(list);
    }

    /** POST {box_id}: my chat bubble (Account.chatBox), which my chat partners see. */
    private static Reply editChatBox(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int box = (int) request.num("box_id", 0);
        if (box < 1 || box > BUBBLES) {
            return Reply.fail(400, "气泡不存在");
        }
        me.chatBox = box;
        return Reply.result(200, "更换成功", null);
    }

    /** POST {type 1..3, propose, images, user_phone, version}: stores the feedback. */
    private static Reply propose(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int type = (int) request.num("type", 1);
        if (type < 1 || type > FEEDBACK_TYPES.length) {
            return Reply.fail(400, "请选择问题类型");
        }
        String propose = request.str("propose", "");
        if (propose.isEmpty()) {
            return Reply.fail(400, "请输入意见");
        }
        if (propose.length() > 500) {
            return Reply.fail(400, "意见不能超过500字");
        }
        String phone = request.str("user_phone", "");
        if (!phone.isEmpty() && !phone.matches("\\+?[0-9 -]{5,20}")) {
            return Reply.fail(400, "手机号格式不正确");
        }
        feedback.add(new Feedback(me.id, type, propose, request.str("images", ""), phone,
                request.str("version", ""), System.currentTimeMillis()));
        return Reply.result(200, "提交成功，感谢您的反馈", null);
    }

    /** GET: my invite link under the backend's address, with the share texts (the kit's ShareBean). */
    private static Reply shareUrl(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("share_url", Backend.API_BASE + "share.html?inviter=" + me.id);
        data.addProperty("share_title", me.nickname + "邀请你来" + APP_NAME);
        data.addProperty("share_desc", "扔一个漂流瓶，遇见有缘的TA");
        data.addProperty("share_text", "邀请好友一起来" + APP_NAME + "，把你的邀请链接分享给微信好友或朋友圈吧");
        return Reply.ok(data);
    }

    /** GET ?inviter=: the page an invite link opens. */
    private static Reply sharePage(Request request) {
        long inviterId;
        try {
            inviterId = request.num("inviter", -1);
        } catch (Request.BadRequest e) {
            inviterId = -1;
        }
        Account inviter = Backend.store().account(inviterId);
        String line = inviter == null ? "一起来" + APP_NAME + "吧" : escape(inviter.nickname) + " 邀请你一起来" + APP_NAME;
        return Reply.html("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title>" + APP_NAME + "</title>\n</head>\n<body>\n"
                + "<h1>" + line + "</h1>\n"
                + "<p>扔一个漂流瓶，说说你的心事；捞一个漂流瓶，遇见有缘的TA。</p>\n"
                + "<p>在应用市场搜索“" + APP_NAME + "”下载，用微信登录即可开始。</p>\n"
                + "</body>\n</html>\n");
    }

    /**
     * POST: deletes my account. Its sessions stop working (601), its IM token is revoked, and it
     * leaves the follow, visit and block lists; its IM profile shows "已注销用户". Signing in
     * again with the same WeChat account makes a new account.
     */
    private static Reply accountLogoff(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Store store = Backend.store();
        store.accounts.remove(me.id);
        store.sessions.values().removeIf(id -> id == me.id);
        ImUser imUser = store.imUsers.get(String.valueOf(me.id));
        if (imUser != null) {
            if (imUser.token != null) {
                store.imTokens.remove(imUser.token);
                imUser.token = null;
            }
            imUser.displayName = "已注销用户";
            imUser.portrait = "";
        }
        Social.follows.removeIf(pair -> pair[0] == me.id || pair[1] == me.id);
        Social.visits.removeIf(pair -> pair[0] == me.id || pair[1] == me.id);
        Social.blacklist.removeIf(pair -> pair[0] == me.id || pair[1] == me.id);
        deletedAccounts.add(new long[] {me.id, System.currentTimeMillis()});
        return Reply.result(200, "注销成功", null);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
