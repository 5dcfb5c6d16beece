/*
 * Holds one category record; every field has a default, so it can be built without arguments.
 */
package com.ixlerix.app.models

data class Category(
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val type: String = "",
    val order: Int = 0
)
