/*
 * Supplies a navigation exit transition that slides out over a tween of duration 200 with
 * fast-out-slow-in easing, the same timing as SlideEnterTransition, so the two run equally long
 * when paired.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import animation2.EasingConstants
import app.animation.ExitTransition
import app.animation.NavigationTransitionScope
import app.animation.TransitionDefaults
import app.navigation.NavBackStackEntry

class SlideOutTransition : Function1<NavigationTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): ExitTransition {
        return TransitionDefaults.slideOut(
            AnimationSpecFactory.tween(
                200,
                easing = EasingConstants.fastOutSlowInEasing
            )
        )
    }
}
