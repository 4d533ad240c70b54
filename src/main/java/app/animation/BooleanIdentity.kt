/*
 * Function object that returns its Boolean argument unchanged.
 */
package app.animation

object BooleanIdentity : (Boolean) -> Boolean {

    override fun invoke(enabled: Boolean): Boolean {
        return enabled
    }
}
