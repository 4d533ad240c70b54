/*
 * Records the scrap state of one item ID on one page.
 */
package app.search2

data class ScrapEvent(
    val pageID: Int,
    val id: String,
    val scrap: Boolean
)
