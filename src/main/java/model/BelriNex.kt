/*
 * Holds one item: an id, icon and title, with an optional description.
 */
package model

data class BelriNex(
    val id: String,
    val icon: String,
    val title: String,
    val description: String?
)
