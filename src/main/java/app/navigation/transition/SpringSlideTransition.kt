/*
 * Supplies the exit transition that NavTransitionFactory puts in the pop-exit slot. Rather than
 * calling TransitionDefaults, it builds an AnimatedSlotModifier directly from a slot spec whose
 * scroll pairs SlideOffset(1) with a 200-duration fast-out-slow-in tween.
 */
package app.navigation.transition

import animation2.AnimationSpecFactory
import animation2.EasingConstants
import app.animation.AnimatedScrollSpec
import app.animation.AnimatedSlotModifier
import app.animation.AnimatedSlotSpec
import app.animation.ExitTransition
import app.animation.NavigationTransitionScope
import app.animation.SlideOffset
import app.navigation.NavBackStackEntry

class SpringSlideTransition :
    Function1<NavigationTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(scope: NavigationTransitionScope<NavBackStackEntry>): ExitTransition {
        // A new modifier and spec are built on every invocation, and the scope is never read.
        return AnimatedSlotModifier(
            AnimatedSlotSpec(
                scroll = AnimatedScrollSpec(
                    slideOffset = SlideOffset(1),
                    timing = AnimationSpecFactory.tween(
                        200,
                        easing = EasingConstants.fastOutSlowInEasing
                    )
                )
            )
        )
    }
}
