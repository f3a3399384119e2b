package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The IM server's messaging API (port 18080) for the IM client stand-in (cn.wildfirechat). Every
 * request carries the user's IM token in the "token" header and a JSON body; answers are
 * {code, msg, result} like the admin API, code 0 = ok.
 * <ul>
 * <li>POST /im/message/send {clientId, conversation: {type, target, line}, content: {type, ...}}
 *     → {messageUid, timestamp}. Single (0) and secret (2) chats go to the target user, who must
 *     exist; there are no groups (1).</li>
 * <li>POST /im/message/pull {since, clientId} → {messages: [{messageUid, from, conversation,
 *     content, timestamp}], next, hasMore}: messages after seq since that were sent to this user
 *     by others, and those this user sent from other clients; at most 100, in seq order. The
 *     client pulls next time with since = next.</li>
 * <li>POST /im/user/get {userIds: [...]} → {users: [{uid, displayName, portrait, gender}]}: the
 *     known IM users among them; gender is the account's sex (1 male, 2 female, 0 unknown).</li>
 * </ul>
 */
final class ImMessageApi {

    static final int OK = 0;
    static final int INVALID_PARAMETER = 2;
    static final int NOT_EXIST = 4;
    static final int TOKEN_INVALID = 7;

    static final int SINGLE = 0;
    static final int GROUP = 1;
    static final int SECRET_CHAT = 2;

    static final int PULL_LIMIT = 100;
    static final int MAX_CONTENT_CHARS = 64 * 1024;

    private ImMessageApi() {
    }

    static void register(Routes routes) {
        routes.add("/im/message/send", ImMessageApi::send)
              .add("/im/message/pull", ImMessageApi::pull)
              .add("/im/user/get", ImMessageApi::users);
    }

    private static Reply send(Request request) {
        Store store = Backend.store();
        String from = store.imUserIdForToken(request.token());
        if (from == null) {
            return answer(TOKEN_INVALID, "IM token 无效", null);
        }
        JsonObject body = request.json();
        JsonObject conversation = object(body, "conversation");
        JsonObject content = object(body, "content");
        if (conversation == null || content == null || !isInt(content.get("type"))
                || !isInt(conversation.get("type")) || !isText(conversation.get("target"))) {
            return answer(INVALID_PARAMETER, "消息格式错误", null);
        }
        if (content.toString().length() > MAX_CONTENT_CHARS) {
            return answer(INVALID_PARAMETER, "消息过长", null);
        }
        int type = conversation.get("type").getAsInt();
        String target = conversation.get("target").getAsString().trim();
        int line = isInt(conversation.get("line")) ? conversation.get("line").getAsInt() : 0;
        if (type == GROUP) {
            return answer(NOT_EXIST, "群组不存在: " + target, null);
        }
        if (type != SINGLE && type != SECRET_CHAT) {
            return answer(INVALID_PARAMETER, "不支持的会话类型: " + type, null);
        }
        if (store.imUser(target) == null) {
            return answer(NOT_EXIST, "用户不存在: " + target, null);
        }
        ImMessage message = store.addImMessage(from, request.str("clientId", ""), type, target, line,
                content.deepCopy(), System.currentTimeMillis());
        JsonObject result = new JsonObject();
        result.addProperty("messageUid", message.seq);
        result.addProperty("timestamp", message.timestamp);
        return answer(OK, "success", result);
    }

    private static Reply pull(Request request) {
        Store store = Backend.store();
        String me = store.imUserIdForToken(request.token());
        if (me == null) {
            return answer(TOKEN_INVALID, "IM token 无效", null);
        }
        long since = Math.max(0, request.num("since", 0));
        String clientId = request.str("clientId", "");
        List<ImMessage> all = store.imMessages;
        JsonArray messages = new JsonArray();
        long next = since;
        boolean hasMore = false;
        for (int i = firstAfter(all, since); i < all.size(); i++) {
            ImMessage message = all.get(i);
            boolean toMe = message.target.equals(me) && !message.from.equals(me);
            boolean mineElsewhere = message.from.equals(me) && !message.fromClientId.equals(clientId);
            if (toMe || mineElsewhere) {
                if (messages.size() == PULL_LIMIT) {
                    hasMore = true;
                    break;
                }
                messages.add(message.toJson());
            }
            next = message.seq;
        }
        JsonObject result = new JsonObject();
        result.add("messages", messages);
        result.addProperty("next", next);
        result.addProperty("hasMore", hasMore);
        return answer(OK, "success", result);
    }

    private static Reply users(Request request) {
        Store store = Backend.store();
        if (store.imUserIdForToken(request.token()) == null) {
            return answer(TOKEN_INVALID, "IM token 无效", null);
        }
        JsonElement ids = request.json().get("userIds");
        if (ids == null || !ids.isJsonArray()) {
            return answer(INVALID_PARAMETER, "userIds 必须是数组", null);
        }
        JsonArray users = new JsonArray();
        for (JsonElement id : ids.getAsJsonArray()) {
            if (!id.isJsonPrimitive()) {
                continue;
            }
            ImUser user = store.imUser(id.getAsString());
            if (user == null) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("uid", user.userId);
            info.addProperty("displayName", user.displayName);
            info.addProperty("portrait", user.portrait);
            info.addProperty("gender", genderOf(store, user.userId));
            users.add(info);
        }
        JsonObject result = new JsonObject();
        result.add("users", users);
        return answer(OK, "success", result);
    }

    /** The sex of the app account behind the IM user (its id is the account id), else 0. */
    private static int genderOf(Store store, String userId) {
        try {
            Account account = store.account(Long.parseLong(userId));
            return account == null ? 0 : account.sex;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Index of the first message with seq > since (the list is in seq order). */
    private static int firstAfter(List<ImMessage> messages, long since) {
        int low = 0;
        int high = messages.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (messages.get(mid).seq <= since) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static JsonObject object(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    private static boolean isInt(JsonElement value) {
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            return false;
        }
        double number = value.getAsDouble();
        return number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE;
    }

    private static boolean isText(JsonElement value) {
        return value != null && value.isJsonPrimitive() && !value.getAsString().trim().isEmpty();
    }

    private static Reply answer(int code, String msg, JsonObject result) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        if (result != null) {
            body.add("result", result);
        }
        return Reply.json(body);
    }
}
