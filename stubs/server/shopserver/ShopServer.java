/*
 * Replacement for the shop's backend (which can't be had): a small HTTP server on 127.0.0.1 at
 * a free port, started once per JVM. It answers the app's request paths (ApiUrls, UrlConstants,
 * Api, ApiConstants, UrlConfig) and the method-name gateway (ApiRequest). Every answer is computed
 * from the shop's state (Shop), which is seeded from shop-data.json and reset between tests.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ShopServer {

    /** Answers one request from the shop's state. */
    interface Route {
        Object answer(Shop shop, Request request);
    }

    /** A request's path and parameters (query string and form body). */
    static final class Request {
        final String path;
        final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        long longParam(String name) {
            String value = param(name).trim();
            return value.isEmpty() ? 0 : (long) Double.parseDouble(value);
        }
    }

    private static ShopServer instance;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> methods = new HashMap<>();
    private Shop shop;
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, String> lastQuery = new HashMap<>();
    private boolean offline;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-server");
            thread.setDaemon(true);
            return thread;
        }));
        shop = Shop.seed(url());
        http.createContext("/", this::handle);
        HomeApi.register(this);
        UserApi.register(this);
        CatalogApi.register(this);
        CartApi.register(this);
        AccountApi.register(this);
        OrderApi.register(this);
        GroupApi.register(this);
        VideoApi.register(this);
        Gateway.register(this);
        http.start();
    }

    /** The server of this JVM, started on first use. */
    public static synchronized ShopServer get() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException("shop server did not start", e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the seeded state: no users, carts or orders. */
    public synchronized void reset() {
        shop = Shop.seed(url());
        lastParams.clear();
        lastQuery.clear();
        offline = false;
    }

    /** The shop out of reach (or back): every request fails as an unreachable server's would. */
    public synchronized void offline(boolean down) {
        offline = down;
    }

    public synchronized Shop shop() {
        return shop;
    }

    /** The parameters of the last request to this path, or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** The address's query string of the last request to this path ("" for none), or null. */
    public synchronized String lastQuery(String path) {
        return lastQuery.get(path);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void method(String name, Route route) {
        methods.put(name, route);
    }

    Route method(String name) {
        return methods.get(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        Request request = new Request(path, params);
        synchronized (this) {
            if (offline) {
                // While offline, this stub answers every request with status 503 and an empty
                // body, but a server that is really out of reach sends no HTTP answer at all, so
                // the client sees a connection failure instead of a status code.
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            lastParams.put(path, params);
            String query = exchange.getRequestURI().getRawQuery();
            lastQuery.put(path, query == null ? "" : query);
        }
        byte[] body;
        String type;
        int status = 200;
        if (path.startsWith("/img/")) {
            body = image(path);
            type = "image/png";
        } else if (path.startsWith("/page/")) {
            body = ("<html><head><meta charset=\"utf-8\"></head><body><h1>" + path.substring(6)
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("/download/app.apk")) {
            synchronized (this) {
                body = shop.releasePackage();
            }
            type = "application/vnd.android.package-archive";
        } else if (path.startsWith("/download/") && path.endsWith(".zip")) {
            body = bundle(path.substring(10, path.length() - 4));
            type = "application/zip";
        } else {
            Route route = routes.get(path);
            Object answer;
            if (route == null) {
                status = 404;
                answer = fail("404", "no such request: " + path);
            } else {
                synchronized (this) {
                    answer = route.answer(shop, request);
                }
            }
            body = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A hybrid page bundle: the channel's folder with its start page. */
    private static byte[] bundle(String channel) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(channel + "/index.html"));
            zip.write(("<html><body><h1>" + channel + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A plain square whose colour comes from the image's name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.95f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The envelope of the address requests: code "0" and the data. */
    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", "0");
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** Answer for a user key that belongs to no logged-in user. */
    static JSONObject expired() {
        return fail(Shop.SESSION_EXPIRED, "登录已失效，请重新登录");
    }
}
