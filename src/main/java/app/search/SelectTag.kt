/*
 * Immutable pair of a code and whether it is selected.
 */
package app.search

data class SelectTag(
    val code: String,
    val isSelect: Boolean,
)
