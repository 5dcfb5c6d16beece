/*
 * Pairs a display label with a stream URL, both defaulting to empty.
 */
package com.ixlerix.app.models

data class Quality(
    val label: String = "",
    val url: String = ""
)
