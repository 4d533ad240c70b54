/*
 * Supplies a navigation enter transition whose slide-in runs on a zero-duration tween, so the
 * incoming screen appears at once; the scope is ignored.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import app.animation.EnterTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class SlideInLeftTransition :
    Function1<NavigationTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): EnterTransition {
        return TransitionDefaults.slideIn(
            AnimationSpecFactory.tween(0)
        )
    }
}
