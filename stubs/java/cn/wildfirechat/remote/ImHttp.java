// Stand-in for the IM client library (cn.wildfirechat): JSON over HTTP to the IM server.
package cn.wildfirechat.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * POSTs a JSON object to an IM endpoint with the user's IM token in the "token" header and
 * reads the answer {code, msg, result}. Blocking: call it off the main thread.
 */
final class ImHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    private final String baseUrl;

    ImHttp(String serverUrl) {
        this.baseUrl = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
    }

    /** The answer object; IOException for network failures, HTTP errors and unreadable answers. */
    JsonObject post(String path, JsonObject body, String token) throws IOException {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .header("token", token)
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            String text = responseBody == null ? "" : responseBody.string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + path);
            }
            try {
                JsonElement element = JsonParser.parseString(text);
                if (!element.isJsonObject()) {
                    throw new IOException("not a JSON object from " + path);
                }
                return element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new IOException("unreadable answer from " + path, e);
            }
        }
    }

    /** The answer's code (0 = ok), or -1 when it has none. */
    static int code(JsonObject reply) {
        JsonElement code = reply.get("code");
        try {
            return code == null || code.isJsonNull() ? -1 : code.getAsInt();
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return -1;
        }
    }
}
