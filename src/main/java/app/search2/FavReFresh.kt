/*
 * Carries a single menu number as a value, defaulting to zero.
 */
package app.search2

data class FavReFresh( val menuNo: Int = 0)
