// Stand-in for the app's content server, which can't be had: serves settings, apps, images, ratings and the wallpaper list from stubs/server/data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Local content server on 127.0.0.1: JDK HttpServer, catalogue in an in-memory H2 database (MySQL mode),
 * data files from the folder in system property {@code server.data} or {@code stubs/server/data}.
 */
public class ContentServer implements HttpHandler {
    private static final AtomicInteger instances = new AtomicInteger();
    private static final Gson gson = new Gson();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Connection db;
    private final byte[] thumb;
    private final byte[] big;
    private final byte[] icon;
    private final String apps;
    /** The icon paths that apps.json names, e.g. "icon/clock.png". */
    private final Set<String> icons = new HashSet<>();
    private final Queue<String> paths = new ConcurrentLinkedQueue<>();
    private volatile String settings;

    private ContentServer(int port) throws Exception {
        Path data = Paths.get(System.getProperty("server.data", "stubs/server/data"));
        thumb = Files.readAllBytes(data.resolve("thumb.jpg"));
        big = Files.readAllBytes(data.resolve("big.jpg"));
        icon = Files.readAllBytes(data.resolve("icon.png"));
        apps = new String(Files.readAllBytes(data.resolve("apps.json")), StandardCharsets.UTF_8);
        for (JsonElement app : gson.fromJson(apps, JsonObject.class).getAsJsonArray("apps")) {
            icons.add(app.getAsJsonObject().get("iconUrl").getAsString());
        }
        settings = new String(Files.readAllBytes(data.resolve("settings.json")), StandardCharsets.UTF_8);
        db = new org.h2.Driver().connect("jdbc:h2:mem:wps" + port + "_" + instances.incrementAndGet()
                + ";MODE=MySQL;DB_CLOSE_DELAY=-1", new Properties());
        load(Files.readAllLines(data.resolve("catalogue.csv"), StandardCharsets.UTF_8));
        executor = Executors.newFixedThreadPool(4);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.setExecutor(executor);
        http.start();
    }

    public static ContentServer start(int port) throws Exception {
        return new ContentServer(port);
    }

    public static void main(String[] args) {
        try {
            start(18080);
            start(18081);
            Thread.currentThread().join();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Statement st = db.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    /** Replaces the JSON served at settings/settings.json. */
    public void setSettings(String json) {
        settings = json;
    }

    /** Current ratings count of a wallpaper, -1 when the filename is unknown. */
    public synchronized int rating(String filename) {
        try (PreparedStatement st = db.prepareStatement("SELECT ratings FROM wps WHERE filename = ?")) {
            st.setString(1, filename);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getInt(1) : -1;
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** How many requests came in for a path starting with pathPrefix (no leading slash, e.g. "list.php"). */
    public int requests(String pathPrefix) {
        int n = 0;
        for (String p : paths) {
            if (p.startsWith(pathPrefix)) n++;
        }
        return n;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        paths.add(path);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        try {
            if (path.equals("settings/settings.json")) json(ex, settings);
            else if (path.equals("apps.json")) json(ex, apps);
            else if (path.equals("list.php")) json(ex, list(q));
            else if (path.equals("settings/add_remote_rating.php")) json(ex, "{\"result\":" + rate(q.get("filename")) + "}");
            else if (icons.contains(path)) send(ex, 200, "image/png", icon);
            else if (path.startsWith("thumb/") && rating(path.substring(6)) >= 0) send(ex, 200, "image/jpeg", thumb);
            else if (path.startsWith("big/") && rating(path.substring(4)) >= 0) send(ex, 200, "image/jpeg", big);
            else if (path.startsWith("decide")) json(ex, "{}");
            else if (path.startsWith("track") || path.startsWith("engage") || path.startsWith("groups")) json(ex, "1");
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (SQLException e) {
            send(ex, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void load(List<String> lines) throws SQLException {
        try (Statement st = db.createStatement()) {
            st.execute("CREATE TABLE wps(_id INT PRIMARY KEY, filename VARCHAR(64), title VARCHAR_IGNORECASE(128),"
                    + " category VARCHAR(32), ratings INT, date DATE, watermark INT, premium INT)");
        }
        try (PreparedStatement ins = db.prepareStatement("INSERT INTO wps VALUES (?, ?, ?, ?, ?, ?, ?, ?)")) {
            for (String line : lines) {
                if (line.trim().isEmpty() || line.startsWith("#") || line.startsWith("_id")) continue;
                String[] c = line.split(",");
                for (int i = 0; i < 8; i++) ins.setString(i + 1, c[i].trim());
                ins.executeUpdate();
            }
        }
    }

    /** The wallpaper list: whitelisted order, the app's own condition as given, every value a parameter. */
    private synchronized String list(Map<String, String> q) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT filename, title FROM wps WHERE 1 = 1");
        List<Object> args = new ArrayList<>();
        String where = q.get("where");
        if (where != null && !where.trim().isEmpty()) sql.append(" AND (").append(where).append(")");
        String category = q.get("category");
        if (category != null && !category.isEmpty()) {
            sql.append(" AND category = ?");
            args.add(category);
        }
        Integer top = num(q, "top");
        if (top != null && top >= 0) {
            sql.append(" AND _id <= ?");
            args.add(top);
        }
        Integer wm = num(q, "wm");
        if (wm != null) {
            sql.append(" AND watermark <= ?");
            args.add(wm);
        }
        Integer pwm = num(q, "pwm");
        if (pwm != null) {
            sql.append(" AND premium <= ?");
            args.add(pwm);
        }
        sql.append(" ORDER BY ").append(order(q.get("orderby"), q.get("order"))).append(" LIMIT ? OFFSET ?");
        Integer limit = num(q, "limit");
        Integer offset = num(q, "offset");
        args.add(limit == null ? Integer.MAX_VALUE : limit);
        args.add(offset == null ? 0 : offset);

        List<Map<String, String>> rows = new ArrayList<>();
        try (PreparedStatement st = db.prepareStatement(sql.toString())) {
            for (int i = 0; i < args.size(); i++) st.setObject(i + 1, args.get(i));
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("filename", rs.getString(1));
                    row.put("title", rs.getString(2));
                    rows.add(row);
                }
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", rows.size());
        answer.put("list", rows);
        return gson.toJson(answer);
    }

    private static String order(String orderby, String order) {
        String dir = "DESC".equalsIgnoreCase(order) ? " DESC" : " ASC";
        switch (orderby == null ? "" : orderby) {
            case "rand()": return "RAND()";
            case "latest": return "date" + dir + ", _id" + dir;
            case "ratings":
            case "favorite": return "ratings" + dir + ", _id" + dir;
            case "best": return "ratings" + dir + ", date" + dir + ", _id" + dir;
            default: return "_id" + dir;
        }
    }

    private synchronized int rate(String filename) throws SQLException {
        try (PreparedStatement st = db.prepareStatement("UPDATE wps SET ratings = ratings + 1 WHERE filename = ?")) {
            st.setString(1, filename);
            return st.executeUpdate() > 0 ? 1 : 0;
        }
    }

    private static Integer num(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null || v.trim().isEmpty() ? null : Integer.valueOf(v.trim());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void json(HttpExchange ex, String body) throws IOException {
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
