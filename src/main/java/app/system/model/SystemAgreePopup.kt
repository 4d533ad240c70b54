/*
 * Holds a single title string, with data-class equality and hashing.
 */
package app.system.model

data class SystemAgreePopup(
    val title: String
)
