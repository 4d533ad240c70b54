// Kotlin's list builder (CollectionsKt.listOf over an array) under the short name the tree gives it:
// hands on to the standard library.
package collections

object ListUtils2 {
    /**
     * Copies the items into a new growable list, while the standard listOf wraps the array itself
     * and cannot grow.
     */
    @JvmStatic
    fun <T> listOf(items: Array<out T>): MutableList<T> = mutableListOf(*items)
}
