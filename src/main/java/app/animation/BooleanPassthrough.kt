/*
 * Singleton (Boolean) -> Boolean function that returns its input as is.
 */
package app.animation

object BooleanPassthrough : (Boolean) -> Boolean {

    override fun invoke(enabled: Boolean): Boolean {
        return enabled
    }
}
