/*
 * Supplies a navigation enter transition that slides in over a tween of duration 200 with
 * fast-out-slow-in easing.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import animation2.EasingConstants
import app.animation.EnterTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class SlideEnterTransition :
    Function1<NavigationTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The scope is never consulted, so every navigation gets the same slide, and each call builds
     * a new transition.
     */
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): EnterTransition {
        return TransitionDefaults.slideIn(
            AnimationSpecFactory.tween(
                200,
                easing = EasingConstants.fastOutSlowInEasing
            )
        )
    }
}
