/*
 * Local replacement server for every server the app fetches from (its own backend, the wallpaper/games
 * backend, Instagram post JSON, Facebook video pages, the tweet API of the twitter-core replacement) and
 * for the media files those answers point to. Not part of the app build; run it with Gson on the class path:
 *
 *     java -cp <gson jar> stubs/server/ReplacementServer.java <data dir> <port>
 *
 * (port 0 picks a free port) and point the app at it with -Dvoicelock.server=http://127.0.0.1:<port>.
 * It prints "listening on http://127.0.0.1:<port>" once it accepts requests.
 *
 * Every answer is built from the data dir, filtered by the request's parameters:
 *   themes.json      GetAllFullScreenTheme   (Application_Id, Category_Id)        -> {"data":[theme...]}
 *   wallpapers.json  GetSingleCagoryFrame    (FrameCategory_Id, Horizontal)        -> {"data":[frame...]}
 *   apps.json        GetMoreApps             (Application_Id)                      -> {"data":[app...]}
 *   games.json       getallthemes            (Application_Id, category_id, languages, page)
 *                                            -> {"thumb_small_path":..., "data":[{"themes":[game...]}]}
 *   tweets.json      /1.1/statuses/show.json (id)                                  -> the tweet object
 *   instagram.json   any path with __a=1     (shortcode = last path segment)       -> {"graphql":{"shortcode_media":post}}
 *   facebook.json    any other page path     ("path" = request path and query)     -> HTML with og:video:url
 *   media/           /media/<file>           the file, byte for byte (Range: bytes=N- supported)
 * In every string of a JSON answer, "${server}" becomes this server's base URL as the client reached it.
 * Unknown pages answer 404 "Page not found".
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ReplacementServer {

    static final int GAMES_PAGE_SIZE = 20;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Path dataDir;

    ReplacementServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java -cp <gson jar> stubs/server/ReplacementServer.java <data dir> <port>");
            System.exit(2);
        }
        ReplacementServer server = new ReplacementServer(Paths.get(args[0]));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        System.out.println("listening on http://127.0.0.1:" + http.getAddress().getPort());
        System.out.flush();
    }

    void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
        Map<String, String> q = query(uri.getRawQuery());
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        System.out.println(ex.getRequestMethod() + " " + uri);

        if (path.startsWith("/media/")) {
            serveFile(ex, URLDecoder.decode(path.substring("/media/".length()), StandardCharsets.UTF_8));
        } else if (path.endsWith("/GetAllFullScreenTheme")) {
            sendJson(ex, base, envelope(filter(list("themes.json"), q, "Application_Id", "Application_Id", "Category_Id", "Category_Id")));
        } else if (path.endsWith("/GetSingleCagoryFrame")) {
            sendJson(ex, base, envelope(filter(list("wallpapers.json"), q, "FrameCategory_Id", "FrameCategory_Id", "Horizontal", "IsHorizontal")));
        } else if (path.endsWith("/GetMoreApps")) {
            sendJson(ex, base, envelope(filter(list("apps.json"), q, "Application_Id", "Application_Id")));
        } else if (path.endsWith("/getallthemes")) {
            sendJson(ex, base, games(q));
        } else if (path.endsWith("/statuses/show.json")) {
            JsonArray found = filter(list("tweets.json"), q, "id", "id_str");
            if (found.isEmpty()) {
                sendJson(ex, 404, base, JsonParser.parseString("{\"errors\":[{\"code\":144,\"message\":\"No status found with that ID.\"}]}"));
            } else {
                sendJson(ex, base, found.get(0));
            }
        } else if (q.containsKey("__a")) {
            JsonElement post = instagram(path);
            if (post == null) {
                send(ex, 404, "text/plain", "Page not found".getBytes(StandardCharsets.UTF_8));
            } else {
                JsonObject graphql = new JsonObject();
                graphql.add("shortcode_media", post);
                JsonObject root = new JsonObject();
                root.add("graphql", graphql);
                sendJson(ex, base, root);
            }
        } else {
            facebookPage(ex, base, uri);
        }
    }

    /** {"status":true,"message":...,"data":[...],"error":0}, the envelope of the backend's lists. */
    static JsonObject envelope(JsonArray data) {
        JsonObject m = new JsonObject();
        m.addProperty("status", true);
        m.addProperty("message", data.isEmpty() ? "No data found" : "Success");
        m.add("data", data);
        m.addProperty("error", 0);
        return m;
    }

    /** games.json: {"thumb_small_path":..., "themes":[...]}; one page of the matching games. */
    JsonObject games(Map<String, String> q) throws IOException {
        JsonObject src = read("games.json").getAsJsonObject();
        JsonArray all = filter(src.getAsJsonArray("themes"), q,
                "Application_Id", "Application_Id", "category_id", "category_id", "languages", "languages");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(all.size(), (page - 1) * GAMES_PAGE_SIZE);
        int to = Math.min(all.size(), from + GAMES_PAGE_SIZE);
        JsonArray themes = new JsonArray();
        for (int i = from; i < to; i++) themes.add(all.get(i));
        JsonObject group = new JsonObject();
        group.add("themes", themes);
        JsonArray data = new JsonArray();
        data.add(group);
        JsonObject m = new JsonObject();
        m.addProperty("status", true);
        m.add("thumb_small_path", src.get("thumb_small_path"));
        m.add("data", data);
        return m;
    }

    /** The post whose "shortcode" is the last segment of the path (/p/CODE/, /reel/CODE/). */
    JsonElement instagram(String path) throws IOException {
        String code = null;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) code = part;
        }
        if (code == null) return null;
        for (JsonElement post : list("instagram.json")) {
            if (code.equals(text(post.getAsJsonObject().get("shortcode")))) return post;
        }
        return null;
    }

    /** facebook.json: [{"path":"/watch/?v=1","title":...,"video_url":...}] -> an HTML page with og tags. */
    void facebookPage(HttpExchange ex, String base, URI uri) throws IOException {
        String asked = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        for (JsonElement o : list("facebook.json")) {
            JsonObject page = o.getAsJsonObject();
            String p = text(page.get("path"));
            if (asked.equals(p) || (p != null && asked.equals(p + "/")) || (p != null && p.equals(asked + "/"))) {
                String title = html(text(page.get("title")));
                String video = html(text(page.get("video_url")).replace("${server}", base));
                String body = "<!DOCTYPE html>\n<html><head><title>" + title + "</title>\n"
                        + "<meta property=\"og:video:url\" content=\"" + video + "\" /><meta property=\"og:title\" content=\""
                        + title + "\" />\n</head><body></body></html>\n";
                send(ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain", "Page not found".getBytes(StandardCharsets.UTF_8));
    }

    static String html(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** Keeps the items whose field equals the request parameter, for each (parameter, field) pair sent. */
    static JsonArray filter(JsonArray items, Map<String, String> q, String... paramField) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonElement item : items) {
            for (int i = 0; i < paramField.length; i += 2) {
                String want = q.get(paramField[i]);
                if (want != null && !want.equals(text(item.getAsJsonObject().get(paramField[i + 1])))) continue outer;
            }
            out.add(item);
        }
        return out;
    }

    /** The value as the text a query parameter is compared with (numbers as written). */
    static String text(JsonElement v) {
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    JsonArray list(String file) throws IOException {
        JsonElement o = read(file);
        return o == null ? new JsonArray() : o.getAsJsonArray();
    }

    JsonElement read(String file) throws IOException {
        Path p = dataDir.resolve(file);
        if (!Files.exists(p)) return null;
        return JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
    }

    void serveFile(HttpExchange ex, String name) throws IOException {
        Path media = dataDir.resolve("media").normalize();
        Path file = media.resolve(name).normalize();
        if (!file.startsWith(media) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Page not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long size = Files.size(file);
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Math.min(size, Long.parseLong(range.substring(6, range.length() - 1)));
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : (size - from == 0 ? -1 : size - from));
        if (head) return;
        try (RandomAccessFile in = new RandomAccessFile(file.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(from);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    static void sendJson(HttpExchange ex, String base, JsonElement body) throws IOException {
        sendJson(ex, 200, base, body);
    }

    /** "${server}" in the JSON's strings becomes base (a URL, which needs no escaping in JSON). */
    static void sendJson(HttpExchange ex, int code, String base, JsonElement body) throws IOException {
        String json = GSON.toJson(body).replace("${server}", base);
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
