package app.core;

/**
 * One card of the favourites grid (see MediaItem; posterUrl holds a channel's logo); type is
 * "channels", "movies" or "series".
 */
public final class FavoriteItem extends MediaItem {
    public final String type;
    public final float rating;

    public FavoriteItem(String id, String name, String imageUrl, String type, String year, float rating) {
        super(id, name, imageUrl, year, "", "", 0);
        this.type = type;
        this.rating = rating;
    }
}
