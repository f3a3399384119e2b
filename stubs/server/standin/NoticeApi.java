package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The messages tab's notices (api/Notice/*): interaction notices that the square records when
 * someone else likes, comments on or gives a gift to one's post, or follows one (record()), and
 * the server's system notices (a welcome notice, made when the account first asks for them).
 */
public final class NoticeApi {

    static final int PAGE_SIZE = 10;
    /** Kinds record() takes: {kind, notice_type code, the notice's text (NoticeNewsBean.notice_message)}. */
    static final String[][] KINDS = {
        {"like", "1", "赞了你的动态"},
        {"comment", "2", "评论了你的动态"},
        {"follow", "3", "关注了你"},
        {"gift", "4", "给你的动态送了礼物"},
    };
    static final String WELCOME = "欢迎来到漂流瓶的海边！在这里你可以丢瓶子、捞瓶子，在广场分享生活，认识有趣的人。"
            + "请文明交友，谨防诈骗，不要轻易向陌生人转账。";

    /** An interaction notice of ownerId's: fromId did kind (on post topicId, 0 for a follow). */
    static final class Notice {
        final long id;
        final long ownerId;
        final long fromId;
        final String kind;
        final int type;
        final long topicId;
        final String text;
        final LocalDateTime time;
        boolean read;

        Notice(long id, long ownerId, long fromId, String kind, int type, long topicId, String text, LocalDateTime time) {
            this.id = id;
            this.ownerId = ownerId;
            this.fromId = fromId;
            this.kind = kind;
            this.type = type;
            this.topicId = topicId;
            this.text = text;
            this.time = time;
        }
    }

    /** A system notice to ownerId. */
    static final class SysNotice {
        final long id;
        final long ownerId;
        final String message;
        final LocalDateTime time;

        SysNotice(long id, long ownerId, String message, LocalDateTime time) {
            this.id = id;
            this.ownerId = ownerId;
            this.message = message;
            this.time = time;
        }
    }

    static final List<Notice> notices = new ArrayList<>();          // oldest first
    static final List<SysNotice> sysNotices = new ArrayList<>();    // oldest first
    static final Set<Long> welcomed = new HashSet<>();               // accounts that got the welcome notice
    private static long nextId = 1;

    private NoticeApi() {
    }

    static void register(Routes routes) {
        routes.add("/api/Notice/List", NoticeApi::list)
              .add("/api/Notice/SysNoticeList", NoticeApi::sysList)
              .add("/api/Notice/ClearNotice", NoticeApi::clearNotices)
              .add("/api/Notice/ClearSysNotice", NoticeApi::clearSysNotices)
              .add("/api/Notice/UnReadCount", NoticeApi::unreadCount);
    }

    static void clear() {
        notices.clear();
        sysNotices.clear();
        welcomed.clear();
        nextId = 1;
    }

    /**
     * Records an interaction notice for ownerId: fromId did kind ("like", "comment", "follow",
     * "gift") on ownerId's post topicId (0 for "follow"); text is what the row shows beside it (the
     * post's text or an uploaded image's URL, "" for none). Nothing is recorded for one's own
     * action, an unknown kind or account, or when ownerId has blocked fromId. A repeated like or
     * follow replaces the earlier notice of it.
     */
    public static void record(long ownerId, long fromId, String kind, long topicId, String text) {
        String[] known = null;
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                known = k;
            }
        }
        Store store = Backend.store();
        synchronized (store) {
            if (known == null || ownerId == fromId || store.account(ownerId) == null || store.account(fromId) == null
                    || Social.has(Social.blacklist, ownerId, fromId)) {
                return;
            }
            long topic = kind.equals("follow") ? 0 : topicId;
            if (kind.equals("like") || kind.equals("follow")) {
                notices.removeIf(n -> n.ownerId == ownerId && n.fromId == fromId && n.kind.equals(kind)
                        && n.topicId == topic);
            }
            notices.add(new Notice(nextId++, ownerId, fromId, kind, Integer.parseInt(known[1]), topic,
                    text == null ? "" : text, LocalDateTime.now().withNano(0)));
        }
    }

    /** The account's interaction notices it can see (sender still there, not blocked), newest first. */
    private static List<Notice> noticesOf(Account me) {
        List<Notice> mine = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice notice = notices.get(i);
            if (notice.ownerId == me.id && Backend.store().account(notice.fromId) != null
                    && !Social.has(Social.blacklist, me.id, notice.fromId)) {
                mine.add(notice);
            }
        }
        return mine;
    }

    /** The account's system notices, newest first; the welcome notice is made on the first call. */
    private static List<SysNotice> sysNoticesOf(Account me) {
        if (welcomed.add(me.id)) {
            sysNotices.add(new SysNotice(nextId++, me.id, WELCOME, LocalDateTime.now().withNano(0)));
        }
        List<SysNotice> mine = new ArrayList<>();
        for (int i = sysNotices.size() - 1; i >= 0; i--) {
            if (sysNotices.get(i).ownerId == me.id) {
                mine.add(sysNotices.get(i));
            }
        }
        return mine;
    }

    /** {from, to} of the page pageIndex (from 1) of pageSize rows in a list of size rows. */
    private static int[] page(Request request, int size) {
        int pageSize = (int) Math.max(1, Math.min(50, request.num("pageSize", PAGE_SIZE)));
        long from = (Math.max(1, request.num("pageIndex", 1)) - 1) * pageSize;
        int start = (int) Math.min(from, size);
        return new int[] {start, Math.min(start + pageSize, size)};
    }

    /**
     * POST {pageIndex, pageSize}: a page of the interaction notices, newest first, as
     * NoticeNewsBean.DataDTO; is_read tells whether it was read before this page showed it (the
     * page's notices are read afterwards).
     */
    private static Reply list(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        Store store = Backend.store();
        List<Notice> mine = noticesOf(me);
        int[] page = page(request, mine.size());
        JsonArray list = new JsonArray();
        for (Notice notice : mine.subList(page[0], page[1])) {
            Account from = store.account(notice.fromId);
            JsonObject item = new JsonObject();
            item.addProperty("id", notice.id);
            item.addProperty("notice_type", notice.type);
            item.addProperty("friend_uid", from.id);
            item.addProperty("friend_nickname", from.nickname);
            item.addProperty("friend_headimgurl", from.headimgurl);
            item.addProperty("notice_message", message(notice.kind));
            item.addProperty("notice_content", notice.text);
            item.addProperty("topic_id", notice.topicId);
            item.addProperty("is_read", notice.read);
            item.addProperty("create_time", notice.time.format(Account.TIME));
            item.addProperty("friendly_create_time", HomeApi.friendly(notice.time));
            list.add(item);
            notice.read = true;
        }
        return Reply.ok(list);
    }

    private static String message(String kind) {
        for (String[] k : KINDS) {
            if (k[0].equals(kind)) {
                return k[2];
            }
        }
        return "";
    }

    /** POST {pageIndex, pageSize}: a page of the system notices, newest first, as NoticeSystemBean.DataDTO. */
    private static Reply sysList(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        List<SysNotice> mine = sysNoticesOf(me);
        int[] page = page(request, mine.size());
        JsonArray list = new JsonArray();
        for (SysNotice notice : mine.subList(page[0], page[1])) {
            JsonObject item = new JsonObject();
            item.addProperty("id", notice.id);
            item.addProperty("message", notice.message);
            item.addProperty("create_time", notice.time.format(Account.TIME));
            item.addProperty("friendly_create_time", HomeApi.friendly(notice.time));
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** POST: deletes all the account's interaction notices. */
    private static Reply clearNotices(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        notices.removeIf(notice -> notice.ownerId == me.id);
        return Reply.result(200, "已清空互动通知", null);
    }

    /** POST: deletes all the account's system notices (the welcome notice does not come back). */
    private static Reply clearSysNotices(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        welcomed.add(me.id);
        sysNotices.removeIf(notice -> notice.ownerId == me.id);
        return Reply.result(200, "已清空系统通知", null);
    }

    /** GET/POST: data = the number of unread interaction notices. */
    private static Reply unreadCount(Request request) {
        Account me = AccountApi.signedIn(request);
        if (me == null) {
            return Reply.sessionInvalid();
        }
        int unread = 0;
        for (Notice notice : noticesOf(me)) {
            unread += notice.read ? 0 : 1;
        }
        return Reply.ok(unread);
    }
}
