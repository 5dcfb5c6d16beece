package app.core;

/** One season of a TMDB series: number, episode count, name and poster address. */
public final class EpisodeSummary {
    public final int seasonNumber;
    public final int episodeCount;
    public final String name;
    public final String posterUrl;

    public EpisodeSummary(int seasonNumber, int episodeCount, String name, String posterUrl) {
        this.seasonNumber = seasonNumber;
        this.episodeCount = episodeCount;
        this.name = name;
        this.posterUrl = posterUrl;
    }
}
