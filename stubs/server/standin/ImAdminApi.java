package standin;

import com.google.gson.JsonObject;

/** The IM server's admin API (port 18080); answers {code, msg, result}, code 0 = ok. */
final class ImAdminApi {

    static final int OK = 0;
    static final int INVALID_PARAMETER = 2;
    static final int NOT_EXIST = 4;

    private ImAdminApi() {
    }

    static void register(Routes routes) {
        routes.add("/admin/user/create", ImAdminApi::createUser)
              .add("/admin/user/get_token", ImAdminApi::getToken);
    }

    /** POST {userId, name, displayName, portrait}: creates (or updates) the IM user. */
    private static Reply createUser(Request request) {
        String userId = request.str("userId", "");
        if (userId.isEmpty()) {
            return answer(INVALID_PARAMETER, "userId 不能为空", null);
        }
        ImUser user = Backend.store().putImUser(userId, request.str("name", userId),
                request.str("displayName", request.str("name", userId)), request.str("portrait", ""));
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.userId);
        return answer(OK, "success", result);
    }

    /** POST {userId, clientId, platform}: the IM user's token, issued on first request. */
    private static Reply getToken(Request request) {
        String userId = request.str("userId", "");
        ImUser user = Backend.store().imUser(userId);
        if (user == null) {
            return answer(NOT_EXIST, "用户不存在: " + userId, null);
        }
        user.clientId = request.str("clientId", user.clientId);
        user.platform = (int) request.num("platform", user.platform);
        JsonObject result = new JsonObject();
        result.addProperty("userId", user.userId);
        result.addProperty("token", Backend.store().imTokenOf(user));
        return answer(OK, "success", result);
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
