/*
 * Carries a single new-state flag that defaults to false.
 */
package app.search2

data class NewIcon(
    val isNew : Boolean = false
)
