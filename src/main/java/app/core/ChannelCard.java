package app.core;

import java.util.List;

/**
 * A related channel shown as a card in ChannelQualityActivity. qualityLabels and qualityUrls are
 * parallel lists; url is the channel's own stream address.
 */
public final class ChannelCard {
    public final String id;
    public final String name;
    public final String logo;
    public final String categoryId;
    public final List<String> qualityLabels;
    public final List<String> qualityUrls;
    public final String url;

    public ChannelCard(String id, String name, String logo, String categoryId, List<String> qualityLabels,
                       List<String> qualityUrls, String url) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.categoryId = categoryId;
        this.qualityLabels = qualityLabels;
        this.qualityUrls = qualityUrls;
        this.url = url;
    }
}
