/*
 * Hands out its content once; later consume() calls return null.
 */
package app.util

class ConsumableEvent<T>(val content: T) {
    var consumed = false
    fun consume(): T? {
        if (consumed) {
            return null
        }
        consumed = true
        return content
    }
}
