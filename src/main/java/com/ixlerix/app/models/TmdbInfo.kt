/*
 * Groups TMDB details for one title as an immutable value; any omitted constructor argument
 * defaults to zero or an empty string.
 */
package com.ixlerix.app.models

data class TmdbInfo(
    val tmdbId: Int = 0,
    val rating: Float = 0f,
    val genres: String = "",
    val duration: String = "",
    val seasons: Int = 0,
    val episodes: Int = 0,
    val releaseDate: String = "",
    val language: String = "",
    val overview: String = "",
    val posterPath: String = ""
)
