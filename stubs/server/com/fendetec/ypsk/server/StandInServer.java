// Stand-in for the app's API server (the /mv1 endpoints the models call on their placeholder hosts):
// a plain JDK HttpServer on the loopback address with its state in memory (Store), seeded from the
// JSON files in seed/. Every answer is the app's envelope {"code", "msg", "data"}. Only the path
// counts: the OkGo stand-in sends every request here when ypsk.server names this server.
package com.fendetec.ypsk.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** Codes of the envelope: success, a refused request, and a missing or stale token. */
    public static final int OK = 20200;
    public static final int REFUSED = 20100;
    public static final int NOT_LOGGED_IN = 401;

    /** One endpoint: returns the envelope's data (any object Gson writes), or Bytes for a file. */
    public interface Route {
        Object answer(Call call) throws Refusal;
    }

    /** A file answered as it is, outside the envelope. */
    public static final class Bytes {
        final String type;
        final byte[] body;

        public Bytes(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** The envelope's data with a message of its own in place of "success". */
    public static final class Said {
        final String msg;
        final Object data;

        public Said(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService workers;

    public StandInServer() {
        store = Store.seeded();
        DefaultRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        CourseRoutes.register(this);
        Media.register(this);
        ProfileRoutes.register(this);
        OrderRoutes.register(this);
        ExamRoutes.register(this);
        MineRoutes.register(this);
        PackageRoutes.register(this);
        OldTabRoutes.register(this);
        UnreachedRoutes.register(this);
        LiveRoutes.register(this);
        OldScreenRoutes.register(this);
    }

    public Store store() {
        return store;
    }

    public void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    /** Every path that starts with prefix, any method. */
    public void prefix(String prefix, Route route) {
        prefixes.put(prefix, route);
    }

    /** Listens on 127.0.0.1 at port (0: a free one); returns this. */
    public StandInServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** http://127.0.0.1:port, the value for ypsk.server. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(exchange.getRequestMethod() + " " + path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                    if (path.startsWith(e.getKey())) route = e.getValue();
                }
            }
            if (route == null) {
                envelope(exchange, 404, 404, "no such endpoint: " + exchange.getRequestMethod() + " " + path, null);
                return;
            }
            Object data;
            try {
                data = route.answer(call);
            } catch (Refusal r) {
                envelope(exchange, 200, r.code, r.getMessage(), r.data);
                return;
            }
            if (data instanceof Bytes) {
                Bytes bytes = (Bytes) data;
                exchange.getResponseHeaders().set("Content-Type", bytes.type);
                send(exchange, 200, bytes.body);
            } else if (data instanceof Said) {
                envelope(exchange, 200, OK, ((Said) data).msg, ((Said) data).data);
            } else {
                envelope(exchange, 200, OK, "success", data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope(exchange, 500, 500, "server error: " + e, null);
        } finally {
            exchange.close();
        }
    }

    private void envelope(HttpExchange exchange, int status, int code, String msg, Object data) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", absolute(GSON.toJsonTree(data)));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** A copy of data where each path the server serves ("/media/…") is a URL on this server. */
    private JsonElement absolute(JsonElement data) {
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() && data.getAsString().startsWith(Media.PREFIX)) {
            return new JsonPrimitive(address() + data.getAsString());
        }
        if (data.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) copy.add(absolute(e));
            return copy;
        }
        if (data.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), absolute(e.getValue()));
            }
            return copy;
        }
        return data;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: the port is the first argument, else -Dypsk.server.port, else 8765 (0: a free one). */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("ypsk.server.port", "8765"));
        StandInServer server = new StandInServer().start(port);
        System.out.println("Stand-in server at " + server.address()
                + " (run the app with -Dypsk.server=" + server.address() + ")");
    }
}
