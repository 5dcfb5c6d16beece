package app.core;

import android.content.Context;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Favourite lookups (prefs "MoodTV_Favorites", key "fav_" + type holding a comma-joined id list)
 * and root-view preparation shared by the activities and fragments.
 */
public final class Checks {

    private Checks() {
    }

    /** Ids stored under "fav_" + type; empty entries are dropped. */
    public static Set<String> getFavoriteIds(Context context, String type) {
        String joined = context.getSharedPreferences("MoodTV_Favorites", 0).getString("fav_".concat(type), "");
        Set<String> ids = new HashSet<>();
        if (joined != null && joined.length() > 0) {
            ids.addAll(Arrays.asList(joined.split(",")));
            ids.remove("");
        }
        return ids;
    }

    /** True when id is among the favourites of that type ("channels", "movies" or "series"). */
    public static boolean isFavorite(Context context, String type, String id) {
        return id != null && getFavoriteIds(context, type).contains(id);
    }

    /** Adds or removes id among the favourites of that type; returns true when it is now a favourite. */
    public static boolean toggleFavorite(Context context, String type, String id) {
        Set<String> ids = getFavoriteIds(context, type);
        boolean nowFavorite = !ids.remove(id);
        if (nowFavorite) {
            ids.add(id);
        }
        StringBuilder joined = new StringBuilder();
        for (String each : ids) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(each);
        }
        context.getSharedPreferences("MoodTV_Favorites", 0).edit().putString("fav_".concat(type), joined.toString()).apply();
        return nowFavorite;
    }

    /** Removes id from the favourites of that type; does nothing when it is not one. */
    public static void removeFavorite(Context context, String type, String id) {
        if (isFavorite(context, type, id)) {
            toggleFavorite(context, type, id);
        }
    }

    /** Lets the root view take the system-window insets as padding. */
    public static void setupRootView(View view) {
        applyInsets(view);
    }

    /** Same as setupRootView. */
    public static void prepareRootView(View view) {
        applyInsets(view);
    }

    /** Same as setupRootView. */
    public static void prepareView(View view) {
        applyInsets(view);
    }

    /** Same as applyInsets. */
    public static void applyWindowInsets(View view) {
        applyInsets(view);
    }

    /** Sets fitsSystemWindows and asks for the insets again. */
    public static void applyInsets(View view) {
        if (view == null) {
            return;
        }
        view.setFitsSystemWindows(true);
        view.requestApplyInsets();
    }

    /** True when the lower-cased genre text contains one of BrowseFragment2.animationKeywords. */
    public static boolean hasAnimationGenre(String genres) {
        String lower = genres.toLowerCase(Locale.ROOT);
        for (Object keyword : BrowseFragment2.animationKeywords) {
            if (lower.contains((String) keyword)) {
                return true;
            }
        }
        return false;
    }
}
