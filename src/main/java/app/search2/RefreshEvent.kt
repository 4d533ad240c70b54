/*
 * Refresh request whose fields all have defaults, so RefreshEvent() targets page 0.
 */
package app.search2

data class RefreshEvent(
    val pageID: Int = DEFAULT_PAGE_ID,
    val thisRefresh: Boolean = false,
    val isReStartLoad: Boolean = false,
    val addParam: String = ""
) {
    companion object {
        const val DEFAULT_PAGE_ID = 0
    }
}
