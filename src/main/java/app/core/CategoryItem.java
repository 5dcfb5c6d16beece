package app.core;

/**
 * One search result row: the shown title, image and type label (subtitle), plus the item type
 * ("channel", "movie", "series", ...) and the item itself, which the click handler opens.
 */
public final class CategoryItem {
    public final String title;
    public final String imageUrl;
    public final String subtitle;
    public final String type;
    public final Object data;

    public CategoryItem(String title, String imageUrl, String subtitle, String type, Object data) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.type = type;
        this.data = data;
    }
}
