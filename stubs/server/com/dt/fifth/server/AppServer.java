// Stand-in for the app's REST server (network/AppReq.java and the /h5/ pages of H5Activity), built with the tests and
// not into the app: a plain HTTP server on the JDK that keeps its state in memory, seeded from stubs/server/data.json,
// and answers in the envelope the app reads, {code, msg, data}. The app is pointed at it by the system property
// HOST_PROPERTY. Each area registers its endpoints from its own class (UserApi, BikeApi, RideApi, MineApi).
// Run on its own: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.dt.fifth.server.AppServer
package com.dt.fifth.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppServer {

    /** The setting the app reads for its API host (AppApiManager.changerBase, H5Activity). */
    public static final String HOST_PROPERTY = "fifth.api.host";
    public static final int OK = 200;
    /** Unknown or expired session; the app logs the user out on it. */
    public static final int SESSION_EXPIRED = 3001;
    public static final String SESSION_COOKIE = "SESSION";

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    /** The starting data, one section per area. */
    final JSONObject data;
    /** Users by id: the fields of UserData plus password. */
    public final Map<Integer, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, Raw> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    final UserApi userApi;
    final BikeApi bikeApi;
    public final RideApi rideApi;
    public final MineApi mineApi;

    private AppServer(int port) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        get("files/{id}/{name}", call -> {
            Raw file = files.get(call.param("id"));
            if (file == null) {
                throw new ApiError(404, "no such file");
            }
            return file;
        });
        // Uploads: each file part is kept and served back by URL.
        post("oss/upload", call -> upload(call).get(0));
        post("oss/batch-upload", this::upload);
        userApi = new UserApi(this);
        bikeApi = new BikeApi(this);
        rideApi = new RideApi(this);
        mineApi = new MineApi(this);
    }

    private static File dataFile() {
        return new File(System.getProperty("fifth.server.data", "stubs/server/data.json"));
    }

    /** Starts a server on a free port of this machine. */
    public static AppServer start() throws IOException {
        return start(0);
    }

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    /** Starts the server and points the app at it. */
    public static AppServer startForApp() throws IOException {
        AppServer server = start();
        System.setProperty(HOST_PROPERTY, server.getBaseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(Integer.parseInt(System.getProperty("fifth.server.port", "0")));
        System.out.println("Server stand-in on " + server.getBaseUrl() + " (run the app with -D" + HOST_PROPERTY + "="
                + server.getBaseUrl() + ")");
    }

    public String getBaseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** Keeps an uploaded file and returns the URL it is served back from. */
    public String saveFile(String name, String contentType, byte[] bytes) {
        String id = String.valueOf(nextId());
        files.put(id, new Raw(contentType == null ? "application/octet-stream" : contentType, bytes));
        return getBaseUrl() + "/files/" + id + "/" + (name == null || name.isEmpty() ? "file" : name);
    }

    private List<JSONObject> upload(Call call) throws ApiError {
        call.user();
        List<JSONObject> uploads = new ArrayList<>();
        for (Part part : call.parts()) {
            if (part.fileName != null) {
                String name = part.fileName.replaceAll("[^\\w.-]", "_");
                JSONObject upload = new JSONObject(true);
                upload.put("url", saveFile(name, part.contentType, part.bytes));
                upload.put("suffix", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
                uploads.add(upload);
            }
        }
        if (uploads.isEmpty()) {
            throw new ApiError(500, "no file");
        }
        return uploads;
    }

    /** Finds a user by a field's value, e.g. ("phone", "138..."). */
    public JSONObject findUser(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject user : users.values()) {
            if (value.equals(user.getString(field))) {
                return user;
            }
        }
        return null;
    }

    /** One page of a list, as the app's paged beans read it: {pageNum, pageSize, pages, total, list}. */
    public static JSONObject page(List<?> all, int pageNum, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int num = Math.max(pageNum, 1);
        JSONObject page = new JSONObject(true);
        page.put("pageNum", num);
        page.put("pageSize", size);
        page.put("pages", (all.size() + size - 1) / size);
        page.put("total", all.size());
        page.put("list", new ArrayList<>(all.subList(Math.min((num - 1) * size, all.size()),
                Math.min(num * size, all.size()))));
        return page;
    }

    /** Opens a session for the user: the reply sets its cookie; the token is the session's id. */
    String openSession(Call call, int userId) {
        String token = openSession(userId);
        call.responseHeaders.put("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
        return token;
    }

    /** Opens a session for the user without a request (tests that seed a signed-in user); returns its token. */
    public String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** Adds a user (the fields of UserData plus password) under a new id and returns the id. */
    public int addUser(JSONObject user) {
        int id = nextId();
        user.put("id", id);
        users.put(id, user);
        return id;
    }

    void closeSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    // ---- routing

    public interface Handler {
        /** Returns the reply's data: any object, a String, or a Raw body sent as it is. */
        Object handle(Call call) throws Exception;
    }

    public void get(String pattern, Handler handler) {
        on("GET", pattern, handler);
    }

    public void post(String pattern, Handler handler) {
        on("POST", pattern, handler);
    }

    public void put(String pattern, Handler handler) {
        on("PUT", pattern, handler);
    }

    public void delete(String pattern, Handler handler) {
        on("DELETE", pattern, handler);
    }

    /** Registers a handler; the pattern is the path without its leading slash, with {name} for path parameters. */
    public void on(String method, String pattern, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(this, exchange);
        JSONObject reply;
        try {
            Route route = find(call);
            if (route == null) {
                reply = error(404, "no such endpoint: " + call.method + " " + call.path);
            } else {
                Object data = route.handler.handle(call);
                if (data instanceof Raw) {
                    send(exchange, call, 200, (Raw) data);
                    return;
                }
                reply = envelope(OK, "ok", data == null ? "" : data);
            }
        } catch (ApiError e) {
            reply = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        System.out.println("[server] " + call.method + " /" + call.path + " -> " + ((JSONObject) reply).get("code"));
        String text = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        send(exchange, call, 200, new Raw("application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8)));
    }

    private Route find(Call call) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (route.method.equals(call.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) {
                    call.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
                }
                return route;
            }
        }
        return null;
    }

    private static JSONObject envelope(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static JSONObject error(int code, String msg) {
        return envelope(code, msg, "");
    }

    private static void send(HttpExchange exchange, Call call, int status, Raw raw) throws IOException {
        for (Map.Entry<String, String> header : call.responseHeaders.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        exchange.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** An error reply: the envelope with this code and message. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply body sent as it is: files, images, pages. */
    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Raw html(String html) {
            return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One multipart part. */
    public static class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** One request. */
    public static class Call {
        private final AppServer server;
        public final String method;
        /** The path without its leading slash. */
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final byte[] body;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        private final String contentType;
        private final String cookie;

        Call(AppServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            method = exchange.getRequestMethod();
            String p = exchange.getRequestURI().getRawPath();
            while (p.startsWith("/")) {
                p = p.substring(1);
            }
            path = p.replaceAll("/+", "/");
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) {
                        query.put(decode(pair), "");
                    } else {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            body = readAll(exchange.getRequestBody());
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            cookie = exchange.getRequestHeaders().getFirst("Cookie");
        }

        /** A path parameter, else a query parameter, else null. */
        public String param(String name) {
            String value = pathParams.get(name);
            return value != null ? value : query.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; empty when there is none. */
        public JSONObject json() {
            String text = text().trim();
            return text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
        }

        /** The body as a JSON array; empty when there is none. */
        public JSONArray jsonArray() {
            String text = text().trim();
            return text.startsWith("[") ? JSON.parseArray(text) : new JSONArray();
        }

        /** The signed-in user, or a 3001 error when the session is unknown. */
        public JSONObject user() throws ApiError {
            Integer id = cookie == null ? null : server.sessions.get(cookieValue());
            JSONObject user = id == null ? null : server.users.get(id);
            if (user == null) {
                throw new ApiError(SESSION_EXPIRED, "session expired");
            }
            return user;
        }

        public int userId() throws ApiError {
            return user().getIntValue("id");
        }

        private String cookieValue() {
            for (String pair : cookie.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                    return kv[1];
                }
            }
            return "";
        }

        /** The parts of a multipart/form-data body. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            if (contentType == null || !contentType.contains("boundary=")) {
                return parts;
            }
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, headerStart);
                if (next < 0 || headerStart >= body.length) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                byte[] content = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                parts.add(new Part(header(headers, "name=\""), header(headers, "filename=\""),
                        headerLine(headers, "Content-Type:"), content));
                start = next;
            }
            return parts;
        }

        private static String header(String headers, String key) {
            int i = headers.indexOf(key);
            if (i < 0) {
                return null;
            }
            int from = i + key.length();
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static String headerLine(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (line.regionMatches(true, 0, key, 0, key.length())) {
                    return line.substring(key.length()).trim();
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
