/*
 * Holds a single title string as an immutable data value.
 */
package app.search2

data class HeaderTitle(val title: String)
