package app.core;

/** A channel as handed to the external player's playlist (see PlayerLauncher.toCompactJson). */
public final class ChannelEntry {
    public final String id;
    public final String name;
    public final String logo;
    public final String url;
    public final String group;

    public ChannelEntry(String id, String name, String logo, String url, String group) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.url = url;
        this.group = group;
    }
}
