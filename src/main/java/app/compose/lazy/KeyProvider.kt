/*
 * Exposes a Long id that identifies an item to filters.
 */
package app.compose.lazy

internal interface KeyProvider {
    val id: Long
}
