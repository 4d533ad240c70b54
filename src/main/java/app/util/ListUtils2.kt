/*
 * Wraps the vararg array as a fixed-size list; null elements are kept.
 */
package app.util

/** Kotlin's listOf under the name the saver branches call. */
object ListUtils2 {
    @JvmStatic fun listOf(vararg elements: Any?): List<Any?> = elements.asList()
}
