package app.core;

import com.ixlerix.app.models.Series;

/** A series in the browse grids (see MediaItem); genre is the series' TMDB genre text. */
public final class SeriesItem extends MediaItem {
    public final Series series;

    public SeriesItem(Series series) {
        super(series.getId(), series.getName(), series.getPosterUrl(), series.getYear(), series.getLanguage(), series.getTmdbGenres(), series.getOrder());
        this.series = series;
    }
}
