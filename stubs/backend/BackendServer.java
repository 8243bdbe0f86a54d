// Stand-in for the app's REST backend (an outside server that can't be had): a small HTTP server
// on this machine that serves every endpoint of com.ixrotia.waterfall.network.ApiInterface over
// the in-memory Store. Point the app at it with the system property "waterfall.api.url" set to
// url(). Payments go to a billing service the stand-in does not have, so it never marks anything
// paid.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new Gson();

    /** The in-memory data; public so tests can inspect and change it. */
    public final Store store;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final List<Route> routes = new ArrayList<>();

    /** Starts on a free port of 127.0.0.1, seeded from seed.json. Does not block. */
    public static BackendServer start() {
        return start(0);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** Runs the stand-in on its own (port as the first argument, or a free one) until killed. */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url);
        store.seed(GSON);
        route("GET", "images/([\\w-]+)\\.png", false, r -> {
            byte[] bytes = store.images.get(r.param(1));
            return bytes == null ? fail(404, "No such image") : Reply.raw(bytes);
        });
        AccountRoutes.register(this);
        LocationRoutes.register(this);
        MartRoutes.register(this);
        pool = Executors.newFixedThreadPool(4, task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** "http://127.0.0.1:PORT/", ending with '/'. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- routing ----

    interface Handler {
        Reply handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern path, boolean auth, Handler handler) {
            this.method = method;
            this.path = path;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** Registers an endpoint; auth=true where ApiInterface sends @Header("Authorization"). */
    void route(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    /** One request: path groups, JSON body and, for authorised endpoints, the caller's account. */
    static final class Request {
        Matcher path;
        JsonObject body;
        Store.Account user;

        String param(int i) {
            return path.group(i);
        }

        int intParam(int i) {
            return Integer.parseInt(path.group(i));
        }

        <T> T body(Class<T> type) {
            return GSON.fromJson(body == null ? new JsonObject() : body, type);
        }

        /** A body field of the app's request model (for models without getters); null when absent. */
        String text(Class<?> model, String field) {
            checkFields(model, field);
            JsonElement e = body == null ? null : body.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        double number(Class<?> model, String field) {
            String value = text(model, field);
            return value == null ? 0 : Double.parseDouble(value);
        }
    }

    /** The reply: HTTP code and the status/message/data envelope every response class shares. */
    static final class Reply {
        int http = 200;
        int status;
        String message;
        Object data;
        byte[] raw;

        static Reply raw(byte[] bytes) {
            Reply r = new Reply();
            r.raw = bytes;
            return r;
        }
    }

    /** Thrown by a handler to answer status 0 with the message (and the HTTP code). */
    static final class Refused extends RuntimeException {
        final int http;

        Refused(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    static Refused refuse(int http, String message) {
        return new Refused(http, message);
    }

    static Reply ok(String message, Object data) {
        Reply r = new Reply();
        r.status = 1;
        r.message = message;
        r.data = data;
        return r;
    }

    static Reply fail(String message) {
        return fail(200, message);
    }

    static Reply fail(int http, String message) {
        Reply r = new Reply();
        r.http = http;
        r.message = message;
        return r;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (JsonParseException | NumberFormatException e) {
            reply = fail(400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e));
        }
        byte[] bytes = reply.raw != null ? reply.raw : envelope(reply).getBytes(StandardCharsets.UTF_8);
        String type = reply.raw != null ? URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes)) : null;
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        for (Route route : routes) {
            Matcher m = route.path.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Request r = new Request();
            r.path = m;
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!text.isBlank()) {
                JsonElement body = JsonParser.parseString(text);
                r.body = body.isJsonObject() ? body.getAsJsonObject() : null;
            }
            synchronized (store) {
                if (route.auth) r.user = store.authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                Reply reply;
                try {
                    reply = route.auth && r.user == null ? fail(401, "Unauthorized") : route.handler.handle(r);
                } catch (Refused e) {
                    reply = fail(e.http, e.getMessage());
                }
                // the data is turned into JSON while the store is still locked
                if (reply.data != null) reply.data = GSON.toJsonTree(reply.data);
                return reply;
            }
        }
        return fail(404, "No such endpoint");
    }

    private static String envelope(Reply reply) {
        JsonObject o = new JsonObject();
        o.addProperty("status", reply.status);
        o.addProperty("message", reply.message);
        if (reply.data != null) o.add("data", GSON.toJsonTree(reply.data));
        return GSON.toJson(o);
    }

    // ---- helpers shared by the route groups ----

    /**
     * Builds a model object from field/value pairs. Each name is checked against the class's
     * fields, so a name the app's model does not have fails at once instead of being dropped.
     */
    static <T> T bean(Class<T> type, Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            checkFields(type, (String) pairs[i]);
            o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return GSON.fromJson(o, type);
    }

    /**
     * A copy of base (or a fresh object when base is null) with every field of changes applied,
     * except the fields named in serverOwned, which only the server sets.
     */
    static <T> T merge(Object base, JsonObject changes, Class<T> type, String... serverOwned) {
        checkFields(type, serverOwned);
        JsonObject o = base == null ? new JsonObject() : GSON.toJsonTree(base).getAsJsonObject();
        List<String> owned = Arrays.asList(serverOwned);
        if (changes != null) {
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
                if (!owned.contains(e.getKey())) o.add(e.getKey(), e.getValue());
            }
        }
        return GSON.fromJson(o, type);
    }

    static <T> T copy(Object o, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(o), type);
    }

    static void checkFields(Class<?> type, String... names) {
        for (String name : names) {
            boolean found = false;
            for (Class<?> c = type; c != null && !found; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) found |= f.getName().equals(name);
            }
            if (!found) throw new IllegalStateException(type.getName() + " has no field " + name);
        }
    }

    static boolean same(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
