package app.ui.callbacks2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import auth.ui.ShowHidePW

/**
 * Callbacks chosen by [hint]: an ignored password visibility event (0) and the
 * enter transition of a navigation destination (other values).
 */
class NavigationTransitionCallback(@JvmField val hint: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (hint) {
            0 -> {
                // The event is cast, so a wrong type still throws, but nothing else is done with
                // it.
                val event = p0 as ShowHidePW
                Unit
            }
            else -> {
                val scope = p0 as AnimatedContentTransitionScope<*>
                // The result does not depend on the scope argument.
                // A fade from full opacity over one millisecond: the destination shows at once.
                fadeIn(tween(1), 1.0f)
            }
        }
    }
}
