// Kotlin's one-element list builder (CollectionsKt.listOf(element)) under the short name the tree
// gives it, which the webview plugin's message handlers reply with: hands on to the standard library.
package collections

object ResultWrapper {
    /**
     * Gives a mutable list, while the standard listOf(element) returns an immutable single-element
     * list.
     */
    @JvmStatic
    fun of(value: Any?): MutableList<Any?> = mutableListOf(value)
}
