package app.core

/**
 * TMDB details of a movie or series, as MovieLookupTask (movies) and TaskRunnable2 (series) build
 * them. year is the release or first-air year; country is the first production country;
 * ageRating carries the tagline for movies. cast and crew hold CastMember and CrewMember,
 * seasons holds EpisodeSummary.
 */
class MovieDetails(
    @JvmField val tmdbId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val overview: String = "",
    @JvmField val posterUrl: String = "",
    @JvmField val backdropUrl: String = "",
    @JvmField val rating: Float = 0f,
    @JvmField val year: String = "",
    @JvmField val runtime: String = "",
    @JvmField val genres: List<String> = emptyList(),
    @JvmField val language: String = "",
    @JvmField val country: String = "",
    @JvmField val ageRating: String = "",
    @JvmField val numberOfSeasons: Int = 0,
    @JvmField val numberOfEpisodes: Int = 0,
    @JvmField val cast: List<Any> = emptyList(),
    @JvmField val crew: List<Any> = emptyList(),
    @JvmField val seasons: List<EpisodeSummary> = emptyList(),
) {
    /**
     * The Java callers pass every argument plus a bit mask of the ones left at their default;
     * here a null argument simply takes its default.
     */
    constructor(
        tmdbId: Int, title: String?, overview: String?, posterUrl: String?, backdropUrl: String?,
        rating: Float, year: String?, runtime: String?, genres: List<String>?, language: String?,
        country: String?, ageRating: String?, numberOfSeasons: Int, numberOfEpisodes: Int,
        cast: List<Any>?, crew: List<Any>?, seasons: List<EpisodeSummary>?, mask: Int,
    ) : this(
        tmdbId, title ?: "", overview ?: "", posterUrl ?: "", backdropUrl ?: "", rating, year ?: "",
        runtime ?: "", genres ?: emptyList(), language ?: "", country ?: "", ageRating ?: "",
        numberOfSeasons, numberOfEpisodes, cast ?: emptyList(), crew ?: emptyList(), seasons ?: emptyList(),
    )
}
