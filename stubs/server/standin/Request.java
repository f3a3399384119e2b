package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the handlers see it: path, headers, query, and a body read as JSON, as a
 * url-encoded form, or as multipart parts. Field lookups search the JSON body, then the form or
 * multipart text fields, then the query string.
 */
public final class Request {

    /** A request the server cannot read; answered with resultCode 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> query;
    private final byte[] body;
    private JsonObject json;
    private Map<String, String> form;
    private List<Multipart.Part> parts;

    private Request(String method, String path, String rawQuery, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.body = body;
    }

    static Request read(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        Request request = new Request(exchange.getRequestMethod(), path,
                exchange.getRequestURI().getRawQuery(), body);
        exchange.getRequestHeaders().forEach((name, values) -> {
            if (!values.isEmpty()) {
                request.headers.put(name.toLowerCase(), values.get(0));
            }
        });
        return request;
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    public byte[] body() {
        return body;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The session token the app sends in the "token" header (null if absent or blank). */
    public String token() {
        String token = header("token");
        return token == null || token.isBlank() ? null : token.trim();
    }

    public String contentType() {
        String type = header("content-type");
        return type == null ? "" : type;
    }

    /** The JSON object body, or an empty object if the body is not JSON. */
    public JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    throw new BadRequest("请求数据格式错误");
                }
            }
        }
        return json;
    }

    /** The parts of a multipart/form-data body (empty for other bodies). */
    public List<Multipart.Part> parts() {
        if (parts == null) {
            parts = contentType().toLowerCase().startsWith("multipart/")
                    ? Multipart.parse(contentType(), body)
                    : List.of();
        }
        return parts;
    }

    public Multipart.Part part(String name) {
        for (Multipart.Part part : parts()) {
            if (name.equals(part.name())) {
                return part;
            }
        }
        return null;
    }

    /** A field as text, or null if it was not sent (JSON null counts as not sent). */
    public String str(String key) {
        JsonElement value = json().get(key);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        String fromForm = form().get(key);
        if (fromForm != null) {
            return fromForm;
        }
        Multipart.Part part = part(key);
        if (part != null && part.filename() == null) {
            return part.text();
        }
        return query.get(key);
    }

    /** A field as trimmed text, or the default if it was not sent or is blank. */
    public String str(String key, String otherwise) {
        String value = str(key);
        return value == null || value.isBlank() ? otherwise : value.trim();
    }

    /** A field as a whole number (sent as a number or as text), or the default. */
    public long num(String key, long otherwise) {
        String value = str(key, null);
        if (value == null) {
            return otherwise;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                double number = Double.parseDouble(value);
                if (number == Math.rint(number)) {
                    return (long) number;
                }
            } catch (NumberFormatException ignored) {
                // fall through
            }
            throw new BadRequest("参数 " + key + " 不是数字");
        }
    }

    private Map<String, String> form() {
        if (form == null) {
            form = contentType().toLowerCase().startsWith("application/x-www-form-urlencoded")
                    ? parseForm(new String(body, StandardCharsets.UTF_8))
                    : Map.of();
        }
        return form;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
