/*
 * Holds one search hit's IDs, type, image and link as an immutable value, with every field
 * defaulting to empty.
 */
package com.ixlerix.app.models

data class SearchResult(
    val id: String = "",
    val name: String = "",
    val type: String = "",
    val collection: String = "",
    val imageUrl: String = "",
    val url: String = "",
    val categoryId: String = "",
    val seriesId: String = "",
    val catType: String = ""
)
