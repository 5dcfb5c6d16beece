/*
 * Pairs a recent episode with its series name and poster; createdAt is stored as plain text.
 */
package com.ixlerix.app.models

data class LatestEpisode(
    val seriesId: String = "",
    val seriesName: String = "",
    val seriesPoster: String = "",
    val season: Int = 1,
    val episode: Int = 1,
    val name: String = "",
    val url: String = "",
    val createdAt: String = ""
)
