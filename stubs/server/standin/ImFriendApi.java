package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Friend relations on the IM server's admin API (port 18080, {code, msg, result}, code 0 = ok),
 * and the report reasons the chat kit's report dialog lists (app backend).
 */
public final class ImFriendApi {

    /** Report reasons the server offers (its catalogue). */
    static final List<String> REPORT_TYPES = List.of("色情低俗", "骚扰谩骂", "广告引流", "诈骗钱财", "冒充他人", "其他");

    /** IM user id -> the IM user ids that user has as friends, in the order added. */
    public static final Map<String, Set<String>> friends = new ConcurrentHashMap<>();

    private ImFriendApi() {
    }

    /** The IM admin routes. */
    static void register(Routes routes) {
        routes.add("/admin/friend/status", ImFriendApi::status)
              .add("/admin/friend/list", ImFriendApi::list);
    }

    /** The app backend routes. */
    static void registerApi(Routes routes) {
        routes.add("/api/Topic/GetReportType", ImFriendApi::reportTypes);
    }

    static void clear() {
        friends.clear();
    }

    /** POST {userId, friendUid, status}: status 0 makes friendUid userId's friend, 1 ends it. */
    private static Reply status(Request request) {
        String userId = request.str("userId", "");
        String friendUid = request.str("friendUid", "");
        int status = (int) request.num("status", -1);
        if (userId.isEmpty() || friendUid.isEmpty() || userId.equals(friendUid) || (status != 0 && status != 1)) {
            return answer(ImAdminApi.INVALID_PARAMETER, "参数错误", null);
        }
        Store store = Backend.store();
        if (store.imUser(userId) == null || store.imUser(friendUid) == null) {
            return answer(ImAdminApi.NOT_EXIST, "用户不存在", null);
        }
        Set<String> mine = friends.computeIfAbsent(userId, id -> new LinkedHashSet<>());
        synchronized (mine) {
            if (status == 0) {
                mine.add(friendUid);
            } else {
                mine.remove(friendUid);
            }
        }
        return answer(ImAdminApi.OK, "success", null);
    }

    /** POST {userId}: {userIds: the user's friends}. */
    private static Reply list(Request request) {
        String userId = request.str("userId", "");
        if (Backend.store().imUser(userId) == null) {
            return answer(ImAdminApi.NOT_EXIST, "用户不存在", null);
        }
        JsonArray userIds = new JsonArray();
        Set<String> mine = friends.get(userId);
        if (mine != null) {
            synchronized (mine) {
                new ArrayList<>(mine).forEach(userIds::add);
            }
        }
        JsonObject result = new JsonObject();
        result.add("userIds", userIds);
        return answer(ImAdminApi.OK, "success", result);
    }

    /** GET: the report reasons, ["…"]. */
    private static Reply reportTypes(Request request) {
        if (AccountApi.signedIn(request) == null) {
            return Reply.sessionInvalid();
        }
        return Reply.ok(REPORT_TYPES);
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
