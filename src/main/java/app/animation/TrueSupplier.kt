/*
 * Singleton no-argument function that returns true on every call.
 */
package app.animation

object TrueSupplier : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
