package app.core;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared background executor and the TMDB helpers the detail screens use: JSON fetch, image
 * address and credits parsing.
 */
public final class BackgroundThreads {
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /** At most this many cast or crew entries are kept. */
    private static final int MAX_CREDITS = 20;

    private BackgroundThreads() {
    }

    /**
     * The setting that points the app at a server on this machine: the system property
     * ixlerix.server (e.g. http://127.0.0.1:8765) takes the place of each fixed https host; unset,
     * the code's own address stays.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("ixlerix.server");
        return base == null ? url : url.replaceFirst("^https://[^/]+", base);
    }

    /** GETs url and parses the body as a JSON object; null on a non-200 response or any failure. */
    public static JSONObject fetchJson(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
                if (conn.getResponseCode() != 200) {
                    return null;
                }
                StringBuilder body = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line).append('\n');
                }
                reader.close();
                return new JSONObject(body.toString());
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** base + path, or "" when path is empty or "null". */
    public static String imageUrl(String path, String base) {
        if (path == null || path.length() == 0 || path.equals("null")) {
            return "";
        }
        return base + path;
    }

    /**
     * Reads credits[key]: "cast" gives CastMember (name, character), "crew" gives CrewMember
     * (name, job), each with its w500 profile photo. Empty when credits is null.
     */
    public static List<Object> parseCredits(JSONObject credits, String key) {
        List<Object> result = new ArrayList<>();
        JSONArray array = credits != null ? credits.optJSONArray(key) : null;
        if (array == null) {
            return result;
        }
        boolean cast = key.equals("cast");
        for (int i = 0; i < array.length() && result.size() < MAX_CREDITS; i++) {
            JSONObject person = array.optJSONObject(i);
            if (person == null) {
                continue;
            }
            String name = person.optString("name", "");
            String photo = imageUrl(person.optString("profile_path", ""), "https://image.tmdb.org/t/p/w500");
            if (cast) {
                result.add(new CastMember(name, person.optString("character", ""), photo));
            } else {
                result.add(new CrewMember(name, person.optString("job", ""), photo));
            }
        }
        return result;
    }

    /** Same as parseCredits. */
    public static List<Object> readList(JSONObject credits, String key) {
        return parseCredits(credits, key);
    }

    /** Loads the catalog through MovieApi.getMovieList and hands the result to onReady. */
    public static void runInBackground(Function1 onReady) {
        MovieApi.INSTANCE.getMovieList(onReady);
    }
}
