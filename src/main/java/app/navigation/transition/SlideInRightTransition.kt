/*
 * Gives the same zero-duration slide-in as SlideInLeftTransition; no direction is set anywhere in
 * this code, so the two yield identical enter transitions.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import app.animation.EnterTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class SlideInRightTransition :
    Function1<NavigationTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): EnterTransition {
        return TransitionDefaults.slideIn(
            AnimationSpecFactory.tween(0)
        )
    }
}
