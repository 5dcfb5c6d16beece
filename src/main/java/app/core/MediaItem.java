package app.core;

/**
 * A movie or series as the browse grids list it: id, name, poster, year, language, genre text and
 * the catalog order used for sorting (sortKey). MovieItem and the series item extend it.
 */
public abstract class MediaItem {
    public final String id;
    public final String name;
    public final String posterUrl;
    public final String year;
    public final String language;
    public final String genre;
    public final int sortKey;

    public MediaItem(String id, String name, String posterUrl, String year, String language, String genre, int sortKey) {
        this.id = id;
        this.name = name;
        this.posterUrl = posterUrl;
        this.year = year;
        this.language = language;
        this.genre = genre;
        this.sortKey = sortKey;
    }
}
