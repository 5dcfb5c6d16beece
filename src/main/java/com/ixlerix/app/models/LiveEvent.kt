package com.ixlerix.app.models

/**
 * ماتش مباشر
 */
data class LiveEvent(
    val id: String = "",
    val teamA: String = "",
    val teamALogo: String = "",
    val teamB: String = "",
    val teamBLogo: String = "",
    val matchTime: String = "",
    val matchDate: String = "",
    val matchDateAr: String = "",
    val channel: String = "",
    val commentator: String = "",
    val channelLogos: String = "",
    val tournament: String = "",
    val streamUrl: String = "",
    val status: String = "upcoming",
    val score: String = "",
    val minute: Int = 0,
    val leagueId: Int = 0,
    val leagueOrder: Int = 999,
    val sortOrder: Int = 0,
    val fixtureId: Int = 0,
    val matchStats: String = "",
    val preMatchStats: String = "",
    val statsUpdated: Boolean = false,
    val dayLabel: String = "today"
)
