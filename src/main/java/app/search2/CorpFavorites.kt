/*
 * Pairs a page ID and code with a favorite flag.
 */
package app.search2

data class CorpFavorites(
    val pageID: Int,
    val code: String,
    val isFavorites: Boolean,
)
