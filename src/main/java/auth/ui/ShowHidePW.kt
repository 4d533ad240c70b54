/*
 * Holds one hide flag, false by default.
 */
package auth.ui

data class ShowHidePW(
    val hide : Boolean = false
)
