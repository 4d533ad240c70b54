/*
 * Supplies a navigation exit transition that slides out on a zero-duration tween, so the outgoing
 * screen leaves with no visible animation; the scope argument is never read.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import app.animation.ExitTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class FadeTransition : Function1<NavigationTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): ExitTransition {
        return TransitionDefaults.slideOut(
            AnimationSpecFactory.tween(0)
        )
    }
}
