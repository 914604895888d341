// Backend replacement for the app's server (not available here): an HTTP server inside the test JVM
// that speaks the app's protocol (POST form field `data` = AES(URL-encoded JSON), header
// `headerToken`; reply {"data": AES(URL-encoded JSON)}) and keeps its state in memory, seeded from
// seed.json. Routes are registered per area by the *Routes classes; uploads (OSS PUT) are kept as bytes.
// The live SDK's web API (paths under /api/) is plain: GET params in, plain JSON out (plainRoute).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    /** The setting the app reads (BaseApp.SERVER_SETTING). */
    public static final String SERVER_SETTING = "doctor.server";
    private static final String KEY = "AES_KEY_16_BYTES";
    private static final String PREFIX = "/treatHeartFront/";
    private static StubServer instance;

    /** One reply of a route: result, msg and data (any JSON value, or null). */
    public static class Reply {
        final int result;
        final String msg;
        final Object data;

        Reply(int result, String msg, Object data) {
            this.result = result;
            this.msg = msg;
            this.data = data;
        }
    }

    public interface Route {
        Reply handle(Request request);
    }

    /** A route of the live SDK's web API: the whole JSON reply. */
    public interface PlainRoute {
        JsonObject handle(Request request);
    }

    /** A decoded request: its params, and the member its token names (null if none). */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final JsonObject member;

        Request(String path, Map<String, String> params, JsonObject member) {
            this.path = path;
            this.params = params;
            this.member = member;
        }

        public String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, PlainRoute> plainRoutes = new HashMap<>();
    private final Map<String, Boolean> needsMember = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    public final Db db = new Db();
    private HttpServer http;
    private String address;

    /** The server of this JVM, started on a free loopback port, with the app pointed at it. */
    public static synchronized StubServer get() {
        if (instance == null) {
            instance = new StubServer();
            instance.start();
        }
        System.setProperty(SERVER_SETTING, instance.address);
        return instance;
    }

    private StubServer() {
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        HospitalRoutes.register(this);
        VisitRoutes.register(this);
        TimeRoutes.register(this);
        PersonRoutes.register(this);
        CollectRoutes.register(this);
        LectureRoutes.register(this);
        LiveRoutes.register(this);
        reset();
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            db.load(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        files.clear();
        requests.clear();
    }

    public String address() {
        return address;
    }

    /** Requests received, in order: paths after /treatHeartFront/ with their tokens, /api/ paths with their params. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Registers a route for a path after /treatHeartFront/; memberOnly routes need a valid token. */
    public void route(String path, boolean memberOnly, Route route) {
        routes.put(path, route);
        needsMember.put(path, memberOnly);
    }

    /** Registers a route of the live SDK's web API for its full path (e.g. /api/vhallapi/v2/record/list). */
    public void plainRoute(String path, PlainRoute route) {
        plainRoutes.put(path, route);
    }

    /** The last SMS code sent to a mobile, or null. */
    public String smsCode(String mobile) {
        JsonObject sent = db.find("smsCodes", "mobile", mobile);
        return sent == null ? null : Db.str(sent, "code");
    }

    public byte[] file(String path) {
        return files.get(path);
    }

    private void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        http.createContext("/", this::serve);
        http.start();
        address = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith(PREFIX)) {
                String json = answer(path.substring(PREFIX.length()), form(new String(body, StandardCharsets.UTF_8)),
                        exchange.getRequestHeaders().getFirst("headerToken"));
                JsonObject wrapper = new JsonObject();
                wrapper.addProperty("data", encrypt(URLEncoder.encode(json, "utf-8")));
                send(exchange, 200, "application/json;charset=utf-8", wrapper.toString().getBytes(StandardCharsets.UTF_8));
            } else if (plainRoutes.containsKey(path)) {
                String query = exchange.getRequestURI().getRawQuery();
                send(exchange, 200, "application/json;charset=utf-8",
                        answerPlain(path, form(query == null ? "" : query)).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                files.put(path, body);
                // The ETag is the hex of Arrays.hashCode of the body, and x-oss-request-id is
                // always "stub". For a simple PutObject, OSS instead returns the content's MD5 as
                // the ETag and a request id of its own. OSS also rejects a request whose signature
                // does not match; here the body is stored under its path without any such check.
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", "stub");
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized String answer(String path, Map<String, String> form, String token) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (form.containsKey("data")) {
            JsonObject json = new JsonParser().parse(URLDecoder.decode(decrypt(form.get("data")), "utf-8")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                params.put(entry.getKey(), entry.getValue().getAsString());
            }
        } else {
            params.putAll(form);
        }
        requests.add(path + " token=" + token);
        Route route = routes.get(path);
        Reply reply;
        JsonObject member = token == null || token.isEmpty() ? null : db.find("members", "token", token);
        if (route == null) {
            reply = new Reply(0, "接口不存在：" + path, null);
        } else if (needsMember.get(path) && member == null) {
            reply = new Reply(-1000, "登录已过期", null);
        } else {
            reply = route.handle(new Request(path, params, member));
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", reply.result);
        out.addProperty("msg", reply.msg);
        if (reply.data != null) out.add("data", new Gson().toJsonTree(reply.data));
        return out.toString();
    }

    private synchronized String answerPlain(String path, Map<String, String> params) {
        requests.add(path + " " + new TreeMap<>(params));
        return plainRoutes.get(path).handle(new Request(path, params, null)).toString();
    }

    public static Reply ok(Object data) {
        return new Reply(1, "操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    public static Reply fail(int result, String msg) {
        return new Reply(result, msg, null);
    }

    /** A page of rows as the app's list beans read it: rows, pages, total (page and pageSize params). */
    public static JsonObject page(List<JsonObject> all, Request request) {
        int size = Math.max(1, request.getInt("pageSize", 10));
        int page = Math.max(1, request.getInt("page", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("rows", rows);
        data.addProperty("pages", (all.size() + size - 1) / size);
        data.addProperty("total", all.size());
        data.addProperty("page", page);
        return data;
    }

    static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
