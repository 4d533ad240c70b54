/*
 * Produces an EnterTransition, not an exit one: the same 200-duration fast-out-slow-in slide-in as
 * SlideEnterTransition. Its type fits it only to the enter or pop-enter slots of
 * NavigationTransition.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import animation2.EasingConstants
import app.animation.EnterTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class SlideExitTransition : Function1<NavigationTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): EnterTransition {
        return TransitionDefaults.slideIn(
            AnimationSpecFactory.tween(
                200,
                easing = EasingConstants.fastOutSlowInEasing
            )
        )
    }
}
