/*
 * Stand-in for the app's backend, for tests and the start command (README): an HTTP server on
 * 127.0.0.1 that keeps its state in memory (Store) and answers each call from that state and the
 * request, in the app's flat envelope {"result":1,"error":"",...fields}. Routes are registered
 * by area (StartEndpoints, ...); a call that needs a login and has none gets result 205.
 */
package com.dallera.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** Answers one path: a payload (its fields go beside result and error), a Raw, or null. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failed call: the result code and the message the app shows. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this(0, message);
        }
    }

    /** An answer that is not the envelope: an image, an archive, a download. */
    public static final class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;
    private static Store store;

    static {
        StartEndpoints.register();
        WechatEndpoints.register();
        HomeEndpoints.register();
        ContentEndpoints.register();
        ShopEndpoints.register();
        OrderEndpoints.register();
        GoodsDetailEndpoints.register();
        AccountEndpoints.register();
        DiscoveryEndpoints.register();
        BrandEndpoints.register();
        MessageEndpoints.register();
        CouponEndpoints.register();
        CheckoutEndpoints.register();
    }

    /** Registers a path; a path ending in "/" answers every path below it. */
    public static void on(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** Starts with a fresh state on the port given (0: any free one); returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return url();
        store = Store.load();
        ContentEndpoints.load(store.catalogue);
        CouponEndpoints.load(store.catalogue);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return url();
    }

    /**
     * Starts on the port of the setting "backend.port" (default any free one) and points the
     * app's host setting (NetConfig) and its WeChat host setting at it.
     */
    public static String startForApp() throws IOException {
        String url = start(Integer.getInteger("backend.port", 0));
        System.setProperty("lzh.host", url);
        System.setProperty("lzh.wechatHost", url);
        return url;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static Store store() {
        return store;
    }

    private static Handler find(String path) {
        Handler exact = ROUTES.get(path);
        if (exact != null) return exact;
        String best = null;
        for (String key : ROUTES.keySet()) {
            if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) best = key;
        }
        return best == null ? null : ROUTES.get(best);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object out;
        try {
            Req req = new Req(exchange);
            Handler handler = find(req.path);
            if (handler == null) {
                status = 404;
                out = envelope(404, "no such path: " + req.path, null);
            } else {
                synchronized (store) {
                    out = handler.handle(req);
                }
                if (!(out instanceof Raw)) out = envelope(1, "", out);
            }
        } catch (Fail fail) {
            out = envelope(fail.code, fail.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = envelope(500, String.valueOf(e), null);
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", raw.type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(raw.bytes);
        }
    }

    private static JsonObject envelope(int result, String error, Object payload) {
        JsonObject json = new JsonObject();
        json.addProperty("result", result);
        json.addProperty("error", error);
        JsonElement fields = payload == null ? null : GSON.toJsonTree(payload);
        if (fields != null && fields.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) json.add(e.getKey(), e.getValue());
        }
        return json;
    }

    /** Builds a payload from name/value pairs; null values are left out. */
    public static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** One request: its fields (query, form or multipart text parts), files, token and guest. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Headers headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        public String str(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** A field that must be there. */
        public String need(String name) {
            String value = str(name);
            if (value == null) throw new Fail("缺少参数 " + name);
            return value;
        }

        public long num(String name, long otherwise) {
            String value = str(name);
            if (value == null) return otherwise;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误 " + name);
            }
        }

        public String cookie(String name) {
            for (String header : headers.getOrDefault("Cookie", java.util.Collections.<String>emptyList())) {
                for (String part : header.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name) && !kv[1].isEmpty()) return kv[1];
                }
            }
            return null;
        }

        /** The login token: the form field, else the header of that name, else the cookie. */
        public String token() {
            String token = str("token");
            if (token == null) token = headers.getFirst("token");
            return token != null && !token.isEmpty() ? token : cookie("token");
        }

        public String guestName() {
            String guest = headers.getFirst("guestName");
            return guest != null && !guest.isEmpty() ? guest : cookie("guestName");
        }

        public Store.User user() {
            return store.userByToken(token());
        }

        /** The signed-in user, or result 205. */
        public Store.User login() {
            Store.User user = user();
            if (user == null) throw new Fail(205, "请先登录");
            return user;
        }

        /** The address this request reached, to build links back to this server. */
        public String base() {
            return "http://" + headers.getFirst("Host");
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                params.putIfAbsent(URLDecoder.decode(kv[0], "UTF-8"), kv.length < 2 ? "" : URLDecoder.decode(kv[1], "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            // ISO-8859-1 maps each byte to one char, so file bytes come back unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(head, "name");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (attribute(head, "filename") != null) {
                    files.put(name + "#" + files.size(), bytes);
                } else {
                    params.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
