/*
 * Holds one film's catalog, rating and stream details as an immutable value, with a separate URL
 * property for each of three resolutions.
 */
package com.ixlerix.app.models

/**
 * Every property has a default, so callers can pass only the fields they have, or construct it
 * with no arguments.
 */
data class Movie(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val posterUrl: String = "",
    val categoryId: String = "",
    val year: String = "",
    val order: Int = 0,
    val tmdbRating: Float = 0f,
    val tmdbGenres: String = "",
    val tmdbDuration: String = "",
    val language: String = "",
    val subtitleUrl: String = "",
    val subjectId: String = "",
    val detailPath: String = "",
    val pageUrl: String = "",
    val source: String = "",
    val stream1080p: String = "",
    val stream720p: String = "",
    val stream360p: String = ""
)
