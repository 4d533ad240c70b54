/*
 * Wraps one integer type, and equality compares only that value.
 */
package app.search2

data class OpenAppIntent(
    val type: Int
)
