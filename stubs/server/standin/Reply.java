package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** An HTTP answer: status, content type and body. */
public final class Reply {

    private final int status;
    private final String contentType;
    private final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The app backend's success shape: {resultCode: 200, message, data}. */
    public static Reply ok(Object data) {
        return result(200, "成功", data);
    }

    /** The app backend's error shape: {resultCode: code, message, data: null}. */
    public static Reply fail(int resultCode, String message) {
        return result(resultCode, message, null);
    }

    /** Session token missing or unknown. */
    public static Reply sessionInvalid() {
        return fail(601, "登录已失效");
    }

    public static Reply result(int resultCode, String message, Object data) {
        JsonObject shape = new JsonObject();
        shape.addProperty("resultCode", resultCode);
        shape.addProperty("message", message);
        shape.add("data", data instanceof JsonElement element ? element : Backend.GSON.toJsonTree(data));
        return json(shape);
    }

    /** Any JSON answer with HTTP 200 (the IM admin API has its own {code, msg, result} shape). */
    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8",
                Backend.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    /** A handler failure: HTTP 500 with the backend's error shape. */
    static Reply error(Exception e) {
        Reply reply = fail(500, "服务器内部错误: " + e);
        return new Reply(500, reply.contentType, reply.body);
    }

    void send(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
