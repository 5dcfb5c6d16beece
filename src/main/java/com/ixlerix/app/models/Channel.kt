/*
 * Describes a channel whose optional quality variants arrive as raw string maps and are turned
 * into typed Quality pairs on request.
 */
package com.ixlerix.app.models

data class Channel(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val logoUrl: String = "",
    val categoryId: String = "",
    val order: Int = 0,
    val genre: String = "",
    val qualities: List<Map<String, String>> = emptyList()
) {
    /**
     * Returns true whenever the raw list has entries, even if none would survive the filtering in
     * getQualityList.
     */
    fun hasQualities(): Boolean = qualities.isNotEmpty()

    // Entries without both a "label" and a "url" are skipped.
    fun getQualityList(): List<Quality> {
        return qualities.mapNotNull { map ->
            val label = map["label"] ?: return@mapNotNull null
            val url = map["url"] ?: return@mapNotNull null
            Quality(label, url)
        }
    }
}
