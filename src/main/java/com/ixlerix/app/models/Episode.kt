/*
 * Describes one episode linked to its series by seriesId; season and episode default to 1, and
 * separate fields hold 1080p, 720p and 360p stream URLs.
 */
package com.ixlerix.app.models

data class Episode(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val seriesId: String = "",
    val season: Int = 1,
    val episode: Int = 1,
    val order: Int = 0,
    val subtitleUrl: String = "",
    val subjectId: String = "",
    val detailPath: String = "",
    val pageUrl: String = "",
    val source: String = "",
    val stream1080p: String = "",
    val stream720p: String = "",
    val stream360p: String = ""
)
