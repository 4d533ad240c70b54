/*
 * Runs one of several bodies without captured state, chosen by kind: logging for two error
 * callbacks and a push failure, returning a max-zoom setter bound to a given map, and walking a
 * navigation destination's hierarchy. Kind 1 only casts its argument, and any unmatched kind
 * returns Unit.
 */
package app.callback3

import androidx.compose.animation.AnimatedContentTransitionScope
import app.util.Logger2
import com.naver.maps.map.NaverMap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

/** Group of single-argument lambdas without captured state; [kind] selects the body. */
class ToggleErrorLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // A null throwable is still logged, appearing as "null" in the message.
                val error = arg as Throwable?
                Logger2.printWarn("reqAdvertiseToggle :: $error")
                return Unit
            }
            1 -> {
                // The cast is the only effect: a non-Float arg throws ClassCastException.
                arg as Float
                return Unit
            }
            2 -> {
                Logger2.printDebug("requestPushReceive_error")
                return Unit
            }
            3 -> {
                val symbolScale = arg as NaverMap
                // This returns a reference bound to this NaverMap, not Unit.
                return symbolScale::setMaxZoom
            }
            4 -> {
                // The transition's target state must be a NavBackStackEntry whose destination is a
                // ComposeNavigator.Destination, or a cast throws.
                val destination = ((arg as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry).destination
                val composeDestination = destination as ComposeNavigator.Destination
                for (parent in composeDestination.hierarchy) {
                    // the hierarchy is walked, but no entry is used
                }
                // This kind returns null rather than Unit.
                return null
            }
            5 -> {
                // Unlike kind 0, this kind requires a non-null throwable.
                val error = arg as Throwable
                Logger2.printDebug(error.toString())
                return Unit
            }
            else -> return Unit
        }
    }
}
