/*
 * Holds a two-level region as immutable, non-null strings, compared field by field.
 */
package app.menu

data class RegionInfo(
    /**
     * 시/도
     */
    val city: String,
    /**
     * 시/군/구
     */
    val district: String,
)
