// Stand-in for the app's server: a JDK HttpServer on 127.0.0.1 answering from stubs/server/data.json
// and serving the images of stubs/server/img under /img/.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the endpoints of every area in AREAS from the stored data, wrapped in HttpResult's
 * envelope {"code", "msg", "data"}, and records the bodies the app posts, per path.
 * Start: {@code BackendServer.start(0)} in a test (returns the port), or {@code main [port]}.
 */
public final class BackendServer {
    /** The areas; each adds its endpoints in its own Routes class. */
    private static final Routes[] AREAS = {new CommonRoutes(), new MainRoutes(), new MineRoutes(), new CourseRoutes(), new QuestionRoutes(), new ShopRoutes(), new ShicaoRoutes(), new DetailRoutes()};
    public static final int OK = 200;
    private static final Path IMAGES = Paths.get("stubs/server/img").toAbsolutePath();

    private static HttpServer http;
    private static JsonObject data;
    private static final Map<String, Handler> handlers = new HashMap<>();
    private static final Map<String, List<String>> posts = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    /** An endpoint: answers the request with the envelope's data, or throws ApiError. */
    public interface Handler {
        Object answer(Request req) throws ApiError;
    }

    /** A request: its query parameters, its body and the stored data. */
    public static final class Request {
        public final Map<String, String> query;
        public final String body;
        public final JsonObject data;
        private final com.sun.net.httpserver.Headers headers;

        Request(Map<String, String> query, String body, JsonObject data, com.sun.net.httpserver.Headers headers) {
            this.query = query;
            this.body = body;
            this.data = data;
            this.headers = headers;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public int intParam(String name, int def) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }
    }

    /** A business error: the envelope carries its code and message. */
    public static final class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void get(String path, Handler handler) {
        handlers.put("GET " + path, handler);
    }

    public static void post(String path, Handler handler) {
        handlers.put("POST " + path, handler);
    }

    /** Starts on 127.0.0.1 (0 = a free port) with fresh data and no posts; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        String file = System.getProperty("backend.data", "stubs/server/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        handlers.clear();
        posts.clear();
        for (Routes area : AREAS) {
            area.register();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", BackendServer::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The stored data, which tests may change. */
    public static JsonObject data() {
        return data;
    }

    /** The bodies posted to a path, oldest first. */
    public static List<String> posted(String path) {
        return posts.getOrDefault(path, Collections.emptyList());
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if ("POST".equals(method)) {
            posts.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        }
        Path image = IMAGES.resolve(path.replaceFirst("^/img/", "")).normalize();
        if ("GET".equals(method) && path.startsWith("/img/") && image.startsWith(IMAGES) && Files.isRegularFile(image)) {
            ex.getResponseHeaders().set("Content-Type", URLConnection.guessContentTypeFromName(image.toString()));
            ex.sendResponseHeaders(200, Files.size(image));
            try (OutputStream out = ex.getResponseBody()) {
                Files.copy(image, out);
            }
            return;
        }
        Handler handler = handlers.get(method + " " + path);
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (handler == null) {
            status = 404;
            envelope.addProperty("code", 404);
            envelope.addProperty("msg", "接口不存在");
        } else {
            try {
                Object answer = handler.answer(new Request(query(ex.getRequestURI().getRawQuery()), body, data, ex.getRequestHeaders()));
                envelope.addProperty("code", OK);
                envelope.addProperty("msg", "成功");
                envelope.add("data", answer instanceof JsonElement ? (JsonElement) answer : gson.toJsonTree(answer));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                status = 500;
                envelope.addProperty("code", 500);
                envelope.addProperty("msg", "服务器错误：" + e);
            }
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8880);
        System.out.println("后端替身已启动：http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
