package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** Route table: exact paths, plus path prefixes (ending in '/') for served files. */
public final class Routes {

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();

    /** Adds a route; a path ending in '/' matches everything below it. */
    public Routes add(String path, Handler handler) {
        if (path.endsWith("/")) {
            prefixes.put(path, handler);
        } else {
            exact.put(path, handler);
        }
        return this;
    }

    Handler find(String path) {
        Handler handler = exact.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : prefixes.entrySet()) {
            if (path.startsWith(entry.getKey()) && path.length() > entry.getKey().length()) {
                return entry.getValue();
            }
        }
        return null;
    }
}
