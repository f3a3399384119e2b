// Stand-in for the app's backend and the IM server's admin API: one small in-memory HTTP server
// (JDK HttpServer + Gson) for tests and local runs. It listens on 127.0.0.1:80 for the app's own
// backend (AppUrl.BaseUrl, http://api.app.example/) and on 127.0.0.1:18080 for the IM server's admin
// API (AppUrl.ImBaseUrl, http://im.app.example:18080/); the test JVM maps both host names to
// 127.0.0.1. Every answer is computed from what was posted and what the Store holds.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {

    public static final String API_BASE = "http://api.app.example/";
    public static final int API_PORT = 80;
    public static final int IM_PORT = 18080;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Store STORE = new Store();
    private static Backend running;

    private final Routes apiRoutes = new Routes();
    private final Routes imRoutes = new Routes();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService executor;

    private Backend() {
        AccountApi.register(apiRoutes);
        UploadApi.register(apiRoutes);
        Pages.register(apiRoutes);
        ChatApi.register(apiRoutes);
        HomeApi.register(apiRoutes);
        StoryApi.register(apiRoutes);
        GiftApi.register(apiRoutes);
        MoneyApi.register(apiRoutes);
        TopicApi.register(apiRoutes);
        ProfileApi.register(apiRoutes);
        NoticeApi.register(apiRoutes);
        SettingsApi.register(apiRoutes);
        FrogApi.register(apiRoutes);
        ChatImApi.register(apiRoutes);
        ImAdminApi.register(imRoutes);
        ImMessageApi.register(imRoutes);
        ImFriendApi.register(imRoutes);
        ImFriendApi.registerApi(apiRoutes);
    }

    /** Starts both listeners once per JVM; later calls return the running instance. */
    public static synchronized Backend start() {
        if (running == null) {
            Backend backend = new Backend();
            backend.listen();
            running = backend;
        }
        return running;
    }

    /** Stops the listeners (the store keeps its data until reset()). */
    public static synchronized void stop() {
        if (running != null) {
            running.servers.forEach(server -> server.stop(0));
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** Clears all stored data (accounts, sessions, uploads, IM users). */
    public static void reset() {
        STORE.clear();
    }

    public static Store store() {
        return STORE;
    }

    /** Route table of the app's backend (port 80), for endpoints added later. */
    public Routes api() {
        return apiRoutes;
    }

    /** Route table of the IM server (port 18080). */
    public Routes im() {
        return imRoutes;
    }

    private void listen() {
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "standin-http");
            thread.setDaemon(true);
            return thread;
        });
        // HttpServer's dispatcher thread inherits the daemon flag of the thread that starts it,
        // so start the servers from a daemon thread: a running server never keeps the JVM alive.
        Thread starter = new Thread(() -> {
            servers.add(open(API_PORT, apiRoutes));
            servers.add(open(IM_PORT, imRoutes));
        }, "standin-start");
        starter.setDaemon(true);
        RuntimeException[] failure = new RuntimeException[1];
        starter.setUncaughtExceptionHandler((thread, e) -> failure[0] = (RuntimeException) e);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while starting the stand-in server", e);
        }
        if (failure[0] != null) {
            servers.forEach(server -> server.stop(0));
            executor.shutdownNow();
            throw failure[0];
        }
    }

    private HttpServer open(int port, Routes routes) {
        try {
            InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
            HttpServer server = HttpServer.create(address, 0);
            server.createContext("/", exchange -> serve(routes, exchange));
            server.setExecutor(executor);
            server.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    private static void serve(Routes routes, HttpExchange exchange) {
        try {
            Reply reply;
            try {
                Request request = Request.read(exchange);
                Handler handler = routes.find(request.path());
                if (handler == null) {
                    reply = Reply.notFound();
                } else {
                    synchronized (STORE) {
                        reply = handler.handle(request);
                    }
                }
            } catch (Request.BadRequest e) {
                reply = Reply.fail(400, e.getMessage());
            } catch (Exception e) {
                reply = Reply.error(e);
            }
            reply.send(exchange);
        } catch (IOException ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }
}
