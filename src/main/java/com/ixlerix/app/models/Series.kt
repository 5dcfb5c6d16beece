/*
 * Holds one series as an immutable value; every field defaults to empty or zero, so partial data
 * still constructs.
 */
package com.ixlerix.app.models

data class Series(
    val id: String = "",
    val name: String = "",
    val posterUrl: String = "",
    val categoryId: String = "",
    val episodeCount: Int = 0,
    val order: Int = 0,
    val tmdbRating: Float = 0f,
    val tmdbGenres: String = "",
    val tmdbSeasons: Int = 0,
    val language: String = "",
    val year: String = ""
)
