/*
 * Local replacement server for every server the app fetches from (its own backend, the wallpaper/games
 * backend, Instagram post JSON, Facebook video pages, the tweet API of the twitter-core replacement) and
 * for the media files those answers point to. Not part of the app build; run it with
 *
 *     java stubs/server/ReplacementServer.java <data dir> <port>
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ReplacementServer {

    static final int GAMES_PAGE_SIZE = 20;

    final Path dataDir;

    ReplacementServer(Path dataDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java stubs/server/ReplacementServer.java <data dir> <port>");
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
            List<Object> found = filter(list("tweets.json"), q, "id", "id_str");
            if (found.isEmpty()) {
                sendJson(ex, 404, base, Json.parse("{\"errors\":[{\"code\":144,\"message\":\"No status found with that ID.\"}]}"));
            } else {
                sendJson(ex, base, found.get(0));
            }
        } else if (q.containsKey("__a")) {
            Object post = instagram(path);
            if (post == null) {
                send(ex, 404, "text/plain", "Page not found".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, Object> graphql = new LinkedHashMap<>();
                graphql.put("shortcode_media", post);
                Map<String, Object> root = new LinkedHashMap<>();
                root.put("graphql", graphql);
                sendJson(ex, base, root);
            }
        } else {
            facebookPage(ex, base, uri);
        }
    }

    /** {"status":true,"message":...,"data":[...],"error":0}, the envelope of the backend's lists. */
    static Map<String, Object> envelope(List<Object> data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", Boolean.TRUE);
        m.put("message", data.isEmpty() ? "No data found" : "Success");
        m.put("data", data);
        m.put("error", new Json.Num("0"));
        return m;
    }

    /** games.json: {"thumb_small_path":..., "themes":[...]}; one page of the matching games. */
    @SuppressWarnings("unchecked")
    Object games(Map<String, String> q) throws IOException {
        Map<String, Object> src = (Map<String, Object>) read("games.json");
        List<Object> all = filter((List<Object>) src.get("themes"), q,
                "Application_Id", "Application_Id", "category_id", "category_id", "languages", "languages");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(all.size(), (page - 1) * GAMES_PAGE_SIZE);
        int to = Math.min(all.size(), from + GAMES_PAGE_SIZE);
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("themes", new ArrayList<>(all.subList(from, to)));
        List<Object> data = new ArrayList<>();
        data.add(group);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", Boolean.TRUE);
        m.put("thumb_small_path", src.get("thumb_small_path"));
        m.put("data", data);
        return m;
    }

    /** The post whose "shortcode" is the last segment of the path (/p/CODE/, /reel/CODE/). */
    @SuppressWarnings("unchecked")
    Object instagram(String path) throws IOException {
        String code = null;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) code = part;
        }
        if (code == null) return null;
        for (Object o : list("instagram.json")) {
            Map<String, Object> post = (Map<String, Object>) o;
            if (code.equals(Json.text(post.get("shortcode")))) return post;
        }
        return null;
    }

    /** facebook.json: [{"path":"/watch/?v=1","title":...,"video_url":...}] -> an HTML page with og tags. */
    @SuppressWarnings("unchecked")
    void facebookPage(HttpExchange ex, String base, URI uri) throws IOException {
        String asked = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        for (Object o : list("facebook.json")) {
            Map<String, Object> page = (Map<String, Object>) o;
            String p = Json.text(page.get("path"));
            if (asked.equals(p) || (p != null && asked.equals(p + "/")) || (p != null && p.equals(asked + "/"))) {
                String title = html(Json.text(page.get("title")));
                String video = html(Json.text(page.get("video_url")).replace("${server}", base));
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
    @SuppressWarnings("unchecked")
    static List<Object> filter(List<Object> items, Map<String, String> q, String... paramField) {
        List<Object> out = new ArrayList<>();
        outer:
        for (Object o : items) {
            Map<String, Object> item = (Map<String, Object>) o;
            for (int i = 0; i < paramField.length; i += 2) {
                String want = q.get(paramField[i]);
                if (want != null && !want.equals(Json.text(item.get(paramField[i + 1])))) continue outer;
            }
            out.add(item);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String file) throws IOException {
        Object o = read(file);
        return o == null ? new ArrayList<>() : (List<Object>) o;
    }

    Object read(String file) throws IOException {
        Path p = dataDir.resolve(file);
        if (!Files.exists(p)) return null;
        return Json.parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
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

    static void sendJson(HttpExchange ex, String base, Object body) throws IOException {
        sendJson(ex, 200, base, body);
    }

    static void sendJson(HttpExchange ex, int code, String base, Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        Json.write(body, sb, base);
        send(ex, code, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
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

    /** A small JSON reader/writer: objects (LinkedHashMap), arrays (ArrayList), String, Num, Boolean, null. */
    static final class Json {
        /** A number kept as written, so ids and sizes go out unchanged. */
        static final class Num {
            final String raw;

            Num(String raw) {
                this.raw = raw;
            }

            @Override
            public String toString() {
                return raw;
            }
        }

        final String s;
        int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw j.error("trailing text");
            return v;
        }

        /** The value as the text a query parameter is compared with. */
        static String text(Object v) {
            return v == null ? null : v.toString();
        }

        Object value() {
            ws();
            if (i >= s.length()) throw error("end of input");
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (peek('}')) return m;
                    do {
                        ws();
                        String k = string();
                        ws();
                        expect(':');
                        m.put(k, value());
                        ws();
                    } while (next(','));
                    expect('}');
                    return m;
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (peek(']')) return l;
                    do {
                        l.add(value());
                        ws();
                    } while (next(','));
                    expect(']');
                    return l;
                }
                case '"':
                    return string();
                case 't':
                    word("true");
                    return Boolean.TRUE;
                case 'f':
                    word("false");
                    return Boolean.FALSE;
                case 'n':
                    word("null");
                    return null;
                default: {
                    int start = i;
                    while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
                    if (start == i) throw error("unexpected '" + c + "'");
                    return new Num(s.substring(start, i));
                }
            }
        }

        String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("open string");
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        boolean next(char c) {
            ws();
            return peek(c);
        }

        void expect(char c) {
            if (!peek(c)) throw error("expected '" + c + "'");
        }

        void word(String w) {
            if (!s.startsWith(w, i)) throw error("expected " + w);
            i += w.length();
        }

        IllegalArgumentException error(String what) {
            return new IllegalArgumentException("bad JSON at " + i + ": " + what);
        }

        @SuppressWarnings("unchecked")
        static void write(Object v, StringBuilder sb, String base) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof String) {
                quote(((String) v).replace("${server}", base), sb);
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    quote(e.getKey(), sb);
                    sb.append(':');
                    write(e.getValue(), sb, base);
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(o, sb, base);
                }
                sb.append(']');
            } else {
                sb.append(v);
            }
        }

        static void quote(String str, StringBuilder sb) {
            sb.append('"');
            for (int k = 0; k < str.length(); k++) {
                char c = str.charAt(k);
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c == '\n') sb.append("\\n");
                else if (c == '\r') sb.append("\\r");
                else if (c == '\t') sb.append("\\t");
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }
}
