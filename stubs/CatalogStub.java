/*
 * CatalogStub: a stand-in for the app's catalog server (the ".../api/*.php" endpoints read by
 * app.core.MovieApi and its callers), the TMDB-style details service (api.themoviedb.org/3), the
 * integrity/licence verify server (settings.php?id=security: it ALWAYS refuses; any other id is
 * looked up in the data's "settings") and the stream resolver (moviebox_resolve.php). Every answer is computed from one JSON data file
 * (stubs/catalog.json) and the request's parameters. Plain JDK 17, binds 127.0.0.1 only.
 *
 *   java stubs/CatalogStub.java [port=8765] [data=stubs/catalog.json]
 *   HttpServer s = CatalogStub.start(0, Path.of("stubs/catalog.json"));   // in tests; port 0 = ephemeral
 *
 * Catalog base: http://127.0.0.1:PORT/api/   TMDB base: http://127.0.0.1:PORT/3   Unknown path: 404.
 * List endpoints treat any query parameter other than api_key, latest, language, action and date
 * as an equality filter on the field of that name (e.g. movies.php?categoryId=m-action,
 * episodes.php?seriesId=s1&season=2); latest=1 gives the newest entries (by addedAt / createdAt)
 * and live.php?date=17 Dec keeps events whose matchDate contains that text, as the live tab does.
 * A live event with "dayOffset" instead of "matchDate" is dated that many days from today.
 */

package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

/**
 * Builds every answer from the one data map loaded at start. handle merges URL and form
 * parameters, route runs under the instance lock and picks an endpoint by path, and each Reply is
 * written back as JSON. The /3/ branch imitates the public TMDB v3 API, with the differences noted
 * below.
 */
public final class CatalogStub {
    static final int LATEST = 6;
    static final Set<String> RESERVED = Set.of("api_key", "latest", "language", "action", "date");
    static final String[] MOVIE = {"id", "name", "url", "posterUrl", "categoryId", "year", "order", "tmdbRating",
            "tmdbGenres", "tmdbDuration", "language", "subtitleUrl", "subjectId", "detailPath", "pageUrl", "source",
            "stream1080p", "stream720p", "stream360p"};
    static final String[] EPISODE = {"id", "name", "url", "seriesId", "season", "episode", "order", "subtitleUrl",
            "subjectId", "detailPath", "pageUrl", "source", "stream1080p", "stream720p", "stream360p"};
    static final String[] LATEST_EPISODE = {"seriesId", "seriesName", "seriesPoster", "season", "episode", "name",
            "url", "createdAt"};
    static final String[] SERIES = {"id", "name", "posterUrl", "categoryId", "episodeCount", "order", "tmdbRating",
            "tmdbGenres", "tmdbSeasons", "language", "year"};
    static final String[] CHANNEL = {"id", "name", "url", "logoUrl", "categoryId", "order", "genre", "qualities"};
    static final String[] CATEGORY = {"id", "name", "imageUrl", "type", "order"};
    static final String[] LIVE = {"id", "teamA", "teamALogo", "teamB", "teamBLogo", "matchTime", "matchDate",
            "matchDateAr", "channel", "commentator", "channelLogos", "tournament", "streamUrl", "status", "score",
            "minute", "leagueId", "leagueOrder", "sortOrder", "fixtureId", "matchStats", "preMatchStats",
            "statsUpdated", "dayLabel"};

    record Reply(int status, Object body) {}

    private final Map<String, Object> data;

    CatalogStub(Map<String, Object> data) { this.data = data; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/catalog.json");
        HttpServer server = start(port, file);
        System.out.println("CatalogStub on http://127.0.0.1:" + server.getAddress().getPort() + "/ (data " + file + ")");
    }

    /** Starts the stub on 127.0.0.1:port (0 = ephemeral); stop it with server.stop(0). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        CatalogStub stub = new CatalogStub(obj(Json.parse(Files.readString(dataFile))));
        // Serves plain HTTP on the loopback address only, whereas api.themoviedb.org is reached
        // over HTTPS.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) params.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) { reply = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), params); }
        } catch (RuntimeException e) {
            reply = new Reply(500, map("error", String.valueOf(e)));
        }
        byte[] body = Json.write(reply.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    Reply route(String method, String path, Map<String, String> p) {
        boolean post = "POST".equals(method);
        if (post && !path.equals("/api/moviebox_resolve.php")) return new Reply(405, map("error", "method not allowed"));
        switch (path) {
            case "/api/movies.php":
                List<Map<String, Object>> movies = filter(list("movies"), p);
                return ok(project("1".equals(p.get("latest")) ? latest(movies, "addedAt") : movies, MOVIE));
            case "/api/episodes.php":
                return ok("1".equals(p.get("latest")) ? latestEpisodes(p) : project(filter(list("episodes"), p), EPISODE));
            case "/api/series.php": return ok(project(filter(series(), p), SERIES));
            case "/api/channels.php": return ok(project(filter(list("channels"), p), CHANNEL));
            case "/api/categories.php": return ok(project(filter(list("categories"), p), CATEGORY));
            case "/api/live.php": return ok(project(live(p), LIVE));
            case "/api/meta.php": return ok(obj(data.get("meta")));
            case "/api/settings.php": return settings(p.getOrDefault("id", ""));
            case "/api/moviebox_resolve.php": return post ? updateStream(p) : resolve(p);
            default:
                return path.startsWith("/3/") ? tmdb(path.substring(3).split("/"), p) : notFound();
        }
    }

    // ---- catalog -------------------------------------------------------------------------------

    List<Map<String, Object>> series() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list("series")) {
            Map<String, Object> copy = new LinkedHashMap<>(s);
            Set<Object> seasons = new TreeSet<>();
            long count = 0;
            for (Map<String, Object> e : list("episodes")) {
                if (str(e.get("seriesId")).equals(str(s.get("id")))) { count++; seasons.add(num(e.get("season"), 1)); }
            }
            copy.put("episodeCount", count);
            copy.put("tmdbSeasons", (long) Math.max(1, seasons.size()));
            out.add(copy);
        }
        return out;
    }

    List<Map<String, Object>> latestEpisodes(Map<String, String> p) {
        Map<String, Map<String, Object>> byId = new HashMap<>();
        for (Map<String, Object> s : list("series")) byId.put(str(s.get("id")), s);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : latest(filter(list("episodes"), p), "createdAt")) {
            Map<String, Object> s = byId.getOrDefault(str(e.get("seriesId")), Map.of());
            Map<String, Object> row = new LinkedHashMap<>(e);
            row.put("seriesName", s.getOrDefault("name", ""));
            row.put("seriesPoster", s.getOrDefault("posterUrl", ""));
            out.add(row);
        }
        return project(out, LATEST_EPISODE);
    }

    List<Map<String, Object>> live(Map<String, String> p) {
        DateTimeFormatter en = DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH);
        String[] labels = {"yesterday", "today", "tomorrow"};
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : list("live")) {
            Map<String, Object> copy = new LinkedHashMap<>(e);
            if (e.containsKey("dayOffset")) {
                long off = num(e.get("dayOffset"), 0);
                copy.put("matchDate", LocalDate.now().plusDays(off).format(en));
                if (Math.abs(off) <= 1) copy.put("dayLabel", labels[(int) off + 1]);
            }
            String date = p.getOrDefault("date", "");
            if (str(copy.get("matchDate")).contains(date)) out.add(copy);
        }
        return filter(out, p);
    }

    Reply settings(String id) {
        if (id.equals("security")) {
            // The verify server's stand-in never passes: checking stays on, the expected signature is
            // one no build can have, an update is forced and no version code is high enough.
            return ok(map("signature_hash", "REFUSED-BY-STUB", "signature_check_enabled", true,
                    "force_update_enabled", true, "min_version_code", (long) Integer.MAX_VALUE,
                    "update_message_en", "Verification refused (local stub).",
                    "update_message_ar", "تم رفض التحقق (خادم محلي بديل).", "download_url", ""));
        }
        Object found = obj(data.getOrDefault("settings", Map.of())).get(id);
        return found == null ? notFound() : ok(found);
    }

    /** GET ?action=moviebox_resolve&subjectId&detailPath&url&source&name: streams of a movie or episode. */
    Reply resolve(Map<String, String> p) {
        if (!"moviebox_resolve".equals(p.get("action"))) return new Reply(400, map("success", false, "message", "unknown action"));
        Map<String, Object> hit = findSubject(p);
        if (hit == null) return ok(map("success", false, "message", "subject not found"));
        String best = first(hit, "stream1080p", "stream720p", "stream360p", "url");
        if (best.isEmpty()) return ok(map("success", false, "message", "no stream for subject"));
        String sub = str(hit.get("subtitleUrl"));
        return ok(map("success", true, "data", map("stream_url", best, "stream1080p", str(hit.get("stream1080p")),
                "stream720p", str(hit.get("stream720p")), "stream360p", str(hit.get("stream360p")),
                "subtitles", sub.isEmpty() ? List.of() : List.of(map("lang", "en", "url", sub)))));
    }

    Map<String, Object> findSubject(Map<String, String> p) {
        String[][] keys = {{"subjectId", "subjectId"}, {"detailPath", "detailPath"}, {"url", "pageUrl"}};
        boolean anyId = Arrays.stream(keys).anyMatch(k -> !p.getOrDefault(k[0], "").isEmpty());
        for (String coll : new String[]{"movies", "episodes"}) {
            for (Map<String, Object> m : list(coll)) {
                boolean match = anyId;
                for (String[] k : keys) {
                    String want = p.getOrDefault(k[0], "");
                    if (!want.isEmpty() && !want.equals(str(m.get(k[1])))) match = false;
                }
                if (!anyId) match = !p.getOrDefault("name", "").isEmpty() && p.get("name").equalsIgnoreCase(str(m.get("name")));
                if (match) return m;
            }
        }
        return null;
    }

    /** POST ?action=update_stream, form collection, doc_id, url, stream1080p/720p/360p, subtitle_url. */
    Reply updateStream(Map<String, String> p) {
        if (!"update_stream".equals(p.get("action"))) return new Reply(400, map("success", false, "message", "unknown action"));
        String coll = p.getOrDefault("collection", "");
        if (!coll.equals("movies") && !coll.equals("episodes")) return new Reply(400, map("success", false, "message", "unknown collection"));
        for (Map<String, Object> m : list(coll)) {
            if (!str(m.get("id")).equals(p.get("doc_id"))) continue;
            String[][] fields = {{"url", "url"}, {"stream1080p", "stream1080p"}, {"stream720p", "stream720p"},
                    {"stream360p", "stream360p"}, {"subtitle_url", "subtitleUrl"}};
            for (String[] f : fields) if (!p.getOrDefault(f[0], "").isEmpty()) m.put(f[1], p.get(f[0]));
            return ok(map("success", true));
        }
        return new Reply(404, map("success", false, "message", "document not found"));
    }

    // ---- TMDB-style details ----------------------------------------------------------------------

    Reply tmdb(String[] s, Map<String, String> p) {
        // Unlike TMDB v3, which answers 401 when api_key is missing or invalid, this stub never
        // checks api_key. It also ignores language, so titles and overviews come back exactly as
        // stored rather than translated.
        Map<String, Object> t = obj(data.getOrDefault("tmdb", Map.of()));
        if (s.length == 2 && s[0].equals("search") && (s[1].equals("movie") || s[1].equals("tv"))) {
            boolean movie = s[1].equals("movie");
            String q = norm(p.getOrDefault("query", ""));
            String year = p.getOrDefault(movie ? "year" : "first_air_date_year", "");
            List<Object> results = new ArrayList<>();
            for (Object o : (List<?>) t.getOrDefault(s[1], List.of())) {
                Map<String, Object> m = obj(o);
                String title = norm(str(m.get(movie ? "title" : "name"))), orig = norm(str(m.get(movie ? "original_title" : "original_name")));
                boolean hit = !q.isEmpty() && (title.contains(q) || orig.contains(q));
                if (hit && str(m.get(movie ? "release_date" : "first_air_date")).startsWith(year)) results.add(without(m, "credits", "seasons"));
            }
            // Every match comes back on a single page: total_pages is always 1 and any page
            // parameter is ignored. TMDB itself returns at most 20 results per page.
            return ok(map("page", 1L, "results", results, "total_pages", 1L, "total_results", (long) results.size()));
        }
        if (s.length < 2 || !(s[0].equals("movie") || s[0].equals("tv"))) return notFound();
        Map<String, Object> m = null;
        for (Object o : (List<?>) t.getOrDefault(s[0], List.of())) if (str(obj(o).get("id")).equals(s[1])) m = obj(o);
        if (m == null) return tmdbMissing();
        // append_to_response is ignored, so credits are never folded into a details answer as TMDB
        // does when asked. Movie details drop their stored credits, and TV details are rebuilt by
        // tvDetails.
        if (s.length == 2) return ok(s[0].equals("tv") ? tvDetails(m) : without(m, "credits"));
        if (s.length == 3 && s[2].equals("credits")) {
            Map<String, Object> c = obj(m.getOrDefault("credits", Map.of()));
            return ok(map("id", m.get("id"), "cast", c.getOrDefault("cast", List.of()), "crew", c.getOrDefault("crew", List.of())));
        }
        if (s.length == 4 && s[0].equals("tv") && s[2].equals("season")) {
            for (Object o : (List<?>) m.getOrDefault("seasons", List.of())) if (str(obj(o).get("season_number")).equals(s[3])) return ok(o);
            return tmdbMissing();
        }
        // Other TMDB sub-resources, such as videos, images or recommendations, exist on the real
        // API but give a plain 404 here. Its body is {"error":"not found"}, not TMDB's
        // status_code/status_message form.
        return notFound();
    }

    Map<String, Object> tvDetails(Map<String, Object> m) {
        Map<String, Object> out = without(m, "credits", "seasons");
        List<Object> seasons = new ArrayList<>();
        long seasonCount = 0, episodeCount = 0;
        for (Object o : (List<?>) m.getOrDefault("seasons", List.of())) {
            Map<String, Object> season = without(obj(o), "episodes");
            long n = ((List<?>) obj(o).getOrDefault("episodes", List.of())).size();
            season.put("episode_count", n);
            if (num(season.get("season_number"), 0) > 0) { seasonCount++; episodeCount += n; }
            seasons.add(season);
        }
        out.put("number_of_seasons", seasonCount);
        out.put("number_of_episodes", episodeCount);
        out.put("seasons", seasons);
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    List<Map<String, Object>> list(String key) {
        return ((List<?>) data.getOrDefault(key, List.of())).stream().map(CatalogStub::obj).collect(Collectors.toList());
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> in, Map<String, String> p) {
        return in.stream().filter(m -> p.entrySet().stream().allMatch(f -> RESERVED.contains(f.getKey())
                || m.containsKey(f.getKey()) && str(m.get(f.getKey())).equals(f.getValue()))).collect(Collectors.toList());
    }

    static List<Map<String, Object>> latest(List<Map<String, Object>> in, String dateKey) {
        List<Map<String, Object>> out = new ArrayList<>(in);
        out.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get(dateKey))).reversed());
        return out.subList(0, Math.min(LATEST, out.size()));
    }

    static List<Map<String, Object>> project(List<Map<String, Object>> in, String[] fields) {
        return in.stream().map(m -> {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : fields) if (m.containsKey(f)) row.put(f, m.get(f));
            return row;
        }).collect(Collectors.toList());
    }

    static Map<String, Object> without(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        for (String k : keys) out.remove(k);
        return out;
    }

    static String first(Map<String, Object> m, String... keys) {
        for (String k : keys) if (!str(m.get(k)).isEmpty()) return str(m.get(k));
        return "";
    }

    static String norm(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static Reply ok(Object body) { return new Reply(200, body); }
    static Reply notFound() { return new Reply(404, map("error", "not found")); }
    static Reply tmdbMissing() {
        return new Reply(404, map("success", false, "status_code", 34L, "status_message", "The resource you requested could not be found."));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) { return (Map<String, Object>) o; }
    static String str(Object o) { return o == null ? "" : String.valueOf(o); }
    static long num(Object o, long dflt) { return o instanceof Number n ? n.longValue() : dflt; }

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, integers Long, other numbers Double. */
    public static final class Json {
        private final String s;
        private int i;

        private Json(String s) { this.s = s; }

        public static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (peek('}')) return m;
                do { ws(); String k = string(); ws(); expect(':'); m.put(k, value()); ws(); } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (peek(']')) return l;
                do { l.add(value()); ws(); } while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error("unexpected '" + c + "'");
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error("unterminated string");
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                int e = "\"\\/bfnrtu".indexOf(s.charAt(i++));
                if (e < 0) throw error("bad escape");
                if (e < 8) b.append("\"\\/\b\f\n\r\t".charAt(e));
                else { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
            }
        }

        private void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        private boolean peek(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        private void expect(char c) { if (!peek(c)) throw error("expected '" + c + "'"); }
        private IllegalArgumentException error(String msg) { return new IllegalArgumentException("JSON: " + msg + " at " + i); }

        public static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        private static void write(Object o, StringBuilder b) {
            if (o == null) b.append("null");
            else if (o instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) { b.append(sep); write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b); sep = ","; }
                b.append('}');
            } else if (o instanceof Collection<?> l) {
                b.append('[');
                String sep = "";
                for (Object v : l) { b.append(sep); write(v, b); sep = ","; }
                b.append(']');
            } else if (o instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else b.append(o);
        }
    }
}
