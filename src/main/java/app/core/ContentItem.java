package app.core;

import java.util.Collections;
import java.util.List;

/**
 * One row of CategoryContentActivity: a channel, movie or series with its image, stream address
 * (a series' id), year and the channel's parallel quality label/url lists.
 */
public final class ContentItem {
    public final String id;
    public final String name;
    public final String imageUrl;
    public final String url;
    public final String year;
    public final List<String> qualityLabels;
    public final List<String> qualityUrls;

    public ContentItem(String id, String name, String imageUrl, String url, String year,
                       List<String> qualityLabels, List<String> qualityUrls) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.url = url;
        this.year = year != null ? year : "";
        this.qualityLabels = qualityLabels != null ? qualityLabels : Collections.<String>emptyList();
        this.qualityUrls = qualityUrls != null ? qualityUrls : Collections.<String>emptyList();
    }

    /** The callers also pass the mask of arguments left at their default; null takes the default. */
    public ContentItem(String id, String name, String imageUrl, String url, String year,
                       List<String> qualityLabels, List<String> qualityUrls, int defaultsMask) {
        this(id, name, imageUrl, url, year, qualityLabels, qualityUrls);
    }
}
