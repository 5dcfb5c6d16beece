package app.core;

import com.ixlerix.app.models.Movie;

/**
 * A movie in the browse grids (see MediaItem); genre is the movie's TMDB genre text. Same role as
 * MovieItem, which stays outside the build.
 */
public final class MovieMediaItem extends MediaItem {
    public final Movie movie;

    public MovieMediaItem(Movie movie) {
        super(movie.getId(), movie.getName(), movie.getPosterUrl(), movie.getYear(), movie.getLanguage(), movie.getTmdbGenres(), movie.getOrder());
        this.movie = movie;
    }
}
