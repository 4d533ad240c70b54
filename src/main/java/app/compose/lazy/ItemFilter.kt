/*
 * Predicate deciding whether an item, seen through its KeyProvider, matches.
 */
package app.compose.lazy

internal interface ItemFilter {
    fun matches(keyProvider: KeyProvider): Boolean
}
