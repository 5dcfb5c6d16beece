package app.core;

/** One card of the favourites grid; type is "channels", "movies" or "series". */
public final class FavoriteItem {
    public final String id;
    public final String name;
    public final String imageUrl;
    public final String type;
    public final String year;
    public final float rating;

    public FavoriteItem(String id, String name, String imageUrl, String type, String year, float rating) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.type = type;
        this.year = year;
        this.rating = rating;
    }
}
