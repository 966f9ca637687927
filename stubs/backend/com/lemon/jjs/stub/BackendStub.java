package com.lemon.jjs.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for every server the app talks to, run in this JVM on 127.0.0.1 (http :80, https :443):
 * <ul>
 * <li>the app's own API: JjsService at http://shop-api.example and SysService at
 * http://shop-api.example/x6/index.php (routes in {@link JjsApi});</li>
 * <li>the in-app shop's ECMobile API, http(s)://shop.example, mall.example, shop-host.example and
 * shop.vendor.example at /shop/ecmobile/?url=/… with a form field json=… (routes in {@link EcApi});</li>
 * <li>the head-picture upload at http://api.example/UserInfo/UpdateUserHeadPicture and the weather at
 * http://api.map.baidu.com/telematics/v3/weather (in {@link JjsApi});</li>
 * <li>pictures: any path ending .png or .jpg is answered with a small one-colour PNG (an uploaded head
 * picture is served back as uploaded).</li>
 * </ul>
 * The code's host names reach it through the hosts file stubs/hosts (-Djdk.net.hosts.file); its https
 * certificate is a self-signed keystore made with keytool at -Dstub.keystore (default
 * target/stub/stub.jks, password stubstub), which the JVM trusts through -Djavax.net.ssl.trustStore.
 * Goods, content, activities, categories, brands, keywords and gifts are read from
 * stubs/backend/data.json (-Dstub.data); accounts, SMS codes, favourites, comments, shares,
 * addresses, gifts, carts and orders are kept in memory while the JVM lives.
 */
public final class BackendStub {

    /** Handles one request; returns a JSON-able object, a String (sent as is) or PNG bytes. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** One request: path, parameters of query and form body (keys in lower case), raw body. */
    static final class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        byte[] body = new byte[0];
        String type = "";
        JsonObject json; // ECMobile: the json= form field

        Req(String path) {
            this.path = path;
        }

        String s(String key) {
            String v = p.get(key.toLowerCase());
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** A record with string fields and named lists: a member, or the store shared by all. */
    static final class Bag {
        final Map<String, String> info = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> lists = new HashMap<>();

        List<Map<String, Object>> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }

        String get(String key) {
            String v = info.get(key);
            return v == null ? "" : v;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int PAGE_SIZE = 6;
    static final String IMG = "http://shop-api.example/img/";

    private static BackendStub instance;

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, List<Map<String, Object>>> data;
    final Map<String, Bag> members = new LinkedHashMap<>();
    final Bag store = new Bag();
    final Map<String, byte[]> uploads = new HashMap<>();
    private int seq = 1000;
    private Object serving; // the instance that listens, when another class loader started it
    private HttpServer http;
    private HttpsServer https;

    /**
     * Starts the stand-in once per JVM; later calls return the same instance. A class loader of its
     * own (another Robolectric sandbox) gets an instance that hands sms() to the one serving.
     */
    public static BackendStub start() {
        synchronized (System.getProperties()) {
            if (instance == null) {
                try {
                    BackendStub stub = new BackendStub();
                    stub.serving = System.getProperties().get("stub.running");
                    if (stub.serving == null) {
                        stub.listen();
                        System.getProperties().put("stub.running", stub);
                    }
                    instance = stub;
                } catch (Exception e) {
                    throw new IllegalStateException("backend stand-in did not start: " + e, e);
                }
            }
            return instance;
        }
    }

    /** The last SMS code sent to a mobile, as the phone holding that number would read it. */
    public synchronized String sms(String mobile) {
        if (serving != null) {
            try {
                return (String) serving.getClass().getMethod("sms", String.class).invoke(serving, mobile);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        for (int n = store.list("sms").size() - 1; n >= 0; n--) {
            Map<String, Object> sms = store.list("sms").get(n);
            if (mobile.equals(sms.get("mobile"))) return (String) sms.get("code");
        }
        return null;
    }

    /**
     * For tests only (nothing in the app calls it): opens the special event of that id so that it
     * runs from now for a day, or with false ends it a second ago.
     */
    public synchronized void openHAct(String id, boolean open) {
        if (serving != null) {
            try {
                serving.getClass().getMethod("openHAct", String.class, boolean.class).invoke(serving, id, open);
                return;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long t = System.currentTimeMillis();
        rec("hact", id).put("Start", f.format(new Date(t - 3600_000)));
        rec("hact", id).put("End", f.format(new Date(open ? t + 86400_000 : t - 1000)));
    }

    /**
     * For tests only (the WeChat game reports scores, outside the app): records a player's score in the game
     * whose boards are asked for with that ActId.
     */
    public synchronized void score(String actId, String unionId, String nick, int score) {
        if (serving != null) {
            try {
                serving.getClass().getMethod("score", String.class, String.class, String.class, int.class)
                        .invoke(serving, actId, unionId, nick, score);
                return;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        store.list("scores").add(m("ActId", actId, "UnionId", unionId, "UserNick", nick, "Score", String.valueOf(score),
                "Time", now("yyyy-MM-dd HH:mm")));
    }

    /** For tests only: a copy of what the stand-in holds in one of its shared lists (e.g. "appinfo"). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> held(String name) {
        if (serving != null) {
            try {
                return (List<Map<String, Object>>) serving.getClass().getMethod("held", String.class).invoke(serving, name);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return new ArrayList<>(store.list(name));
    }

    private BackendStub() throws Exception {
        File file = new File(System.getProperty("stub.data", "stubs/backend/data.json"));
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(in, new TypeToken<Map<String, List<Map<String, Object>>>>() {
            }.getType());
        }
        new JjsApi(this).register();
        new EcApi(this).register();
    }

    private void listen() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(daemon()));
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        SSLContext ssl = sslContext();
        // The JDK's TLS reads its EC groups once per JVM; with Robolectric's Conscrypt provider first
        // that fails (ECFieldF2m) and https stays broken, so TLS is set up here without Conscrypt.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        if (conscrypt != null) java.security.Security.removeProvider("Conscrypt");
        try {
            ssl.createSSLEngine();
        } finally {
            if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(Executors.newCachedThreadPool(daemon()));
        http.start();
        https.start();
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        };
    }

    /** The server certificate: made with keytool on first start, naming every host the code uses. */
    private static SSLContext sslContext() throws Exception {
        File ks = new File(System.getProperty("stub.keystore", "target/stub/stub.jks"));
        if (!ks.exists()) {
            ks.getAbsoluteFile().getParentFile().mkdirs();
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=shop.example", "-ext", "SAN=dns:shop.example,dns:mall.example,"
                    + "dns:shop-host.example,dns:shop.vendor.example,dns:shop-api.example,dns:api.example,"
                    + "dns:vendor.example", "-keystore", ks.getPath(), "-storetype", "JKS",
                    "-storepass", "stubstub", "-keypass", "stubstub").redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + out);
        }
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "stubstub".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "stubstub".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- plumbing

    void on(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    private void serve(HttpExchange ex) {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex.getRequestURI().getPath());
            parse(ex.getRequestURI().getRawQuery(), r.p);
            r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.body = ex.getRequestBody().readAllBytes();
            if (r.type.startsWith("application/x-www-form-urlencoded"))
                parse(new String(r.body, StandardCharsets.UTF_8), r.p);
            String key = r.path.toLowerCase();
            if (key.startsWith("/shop/ecmobile")) {
                key = "ec:" + r.s("url").toLowerCase();
                String json = r.s("json");
                r.json = json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
            }
            Route route = routes.get(key);
            if (route == null && (key.endsWith(".png") || key.endsWith(".jpg"))) route = this::picture;
            Object res;
            if (route == null) {
                status = 404;
                res = "no such path: " + r.path;
            } else {
                synchronized (this) {
                    // For tests: each request's path and whether it came over TLS.
                    store.list("served").add(m("path", key, "https", ex instanceof HttpsExchange));
                    res = route.handle(r);
                }
            }
            if (res instanceof byte[]) {
                out = (byte[]) res;
                type = "image/png";
            } else {
                out = (res instanceof String ? (String) res : GSON.toJson(res)).getBytes(StandardCharsets.UTF_8);
                if (res instanceof String) type = "text/plain; charset=utf-8";
            }
        } catch (Exception e) {
            status = 500;
            out = ("stand-in error: " + e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8").toLowerCase(), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) { // HTTPTool's GET sends values unencoded: keep them raw
                into.put(k.toLowerCase(), v);
            }
        }
    }

    /** An uploaded picture as uploaded; any other a 48x48 PNG of one colour taken from its name. */
    private Object picture(Req r) {
        byte[] up = uploads.get(r.path);
        if (up != null) return up;
        int rgb = (r.path.hashCode() & 0x7f7f7f) | 0x404040;
        return png(48, 48, rgb);
    }

    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = body.length;
        out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeBytes(t);
        out.writeBytes(body);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ---------------------------------------------------------------- shared helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int n = 0; n + 1 < kv.length; n += 2) map.put((String) kv[n], kv[n + 1]);
        return map;
    }

    /** The API's envelope: code 1 is success, anything else a refusal whose msg the app shows. */
    static Map<String, Object> ok(Object result) {
        return m("code", 1, "msg", "成功", "result", result);
    }

    static Map<String, Object> ok() {
        return m("code", 1, "msg", "成功");
    }

    static Map<String, Object> fail(String msg) {
        return m("code", 0, "msg", msg);
    }

    /** The .ashx envelope: Code "1", Message, Result. */
    static Map<String, Object> okCap(Object result) {
        return m("Code", "1", "Message", "成功", "Result", result);
    }

    /** One page (1-based) of a list, PAGE_SIZE long; a page past the end is empty. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static int pages(List<?> all) {
        return Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    /**
     * A model-shaped copy of a record. The spec lists the output fields separated by spaces: "Name"
     * copies Name, "goodsName=Name" renames, "IsTop='0'" is a literal. Missing values become "".
     */
    static Map<String, Object> shape(Map<String, Object> rec, String spec) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String f : spec.trim().split("\\s+")) {
            int eq = f.indexOf('=');
            String name = eq < 0 ? f : f.substring(0, eq), src = eq < 0 ? f : f.substring(eq + 1);
            Object v = src.startsWith("'") ? src.substring(1, src.length() - 1) : rec.get(src);
            out.put(name, v == null ? "" : v);
        }
        return out;
    }

    static List<Map<String, Object>> shapes(List<Map<String, Object>> recs, String spec) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : recs) out.add(shape(rec, spec));
        return out;
    }

    /** A copy of the first record with the fields of the others laid over it. */
    @SafeVarargs
    static Map<String, Object> merge(Map<String, Object>... recs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> rec : recs) if (rec != null) out.putAll(rec);
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    static long time(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    List<Map<String, Object>> all(String kind) {
        List<Map<String, Object>> l = data.get(kind);
        return l == null ? new ArrayList<>() : l;
    }

    Map<String, Object> rec(String kind, String id) {
        for (Map<String, Object> r : all(kind)) if (str(r.get("Id")).equals(id)) return r;
        return null;
    }

    /** The records of a kind whose ids a list field names, in that order. */
    List<Map<String, Object>> refs(String kind, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : list(ids)) {
            Map<String, Object> r = rec(kind, str(id));
            if (r != null) out.add(r);
        }
        return out;
    }

    Bag member(String id) {
        return id == null || id.isEmpty() ? null : members.get(id);
    }

    Bag memberBy(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (Bag b : members.values()) if (value.equals(b.info.get(field))) return b;
        return null;
    }

    /** Finds a list entry by its Id field within a bag's list. */
    static Map<String, Object> find(List<Map<String, Object>> l, String field, String value) {
        for (Map<String, Object> e : l) if (str(e.get(field)).equals(value)) return e;
        return null;
    }
}
