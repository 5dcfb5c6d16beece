/*
 * Holds one episode immutably; omitted fields fall back to zero or empty strings.
 */
package com.ixlerix.app.models

data class TmdbEpisode(
    val episodeNumber: Int = 0,
    val name: String = "",
    val airDate: String = "",
    val rating: Float = 0f,
    val stillPath: String = ""
)
