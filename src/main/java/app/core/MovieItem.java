/*
 * Wraps a Movie as a MediaItem, copying its id, name, poster, year, language, genres and order
 * into the base and keeping the Movie itself.
 */
package app.core;

import com.ixlerix.app.models.Movie;

public final class MovieItem extends MediaItem {
    public final Movie movie;

    public MovieItem(Movie movie) {
        super(movie.getId(), movie.getName(), movie.getPosterUrl(), movie.getYear(), movie.getLanguage(), movie.getTmdbGenres(), movie.getOrder());
        this.movie = movie;
    }

}
