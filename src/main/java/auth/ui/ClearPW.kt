/*
 * Holds one isClear flag, true by default.
 */
package auth.ui

data class ClearPW(
    val isClear: Boolean = true
)
