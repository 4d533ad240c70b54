/*
 * Holds a two-level job type as immutable, non-null strings compared by value.
 */
package app.menu

data class JobTypeInfo(
    /**
     * 대분류
     */
    val category: String,
    /**
     * 소분류
     */
    val subCategory: String,
)
