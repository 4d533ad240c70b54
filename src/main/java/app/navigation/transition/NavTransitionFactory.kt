/*
 * Builds the default NavigationTransition, with its constructor order fixing which object serves
 * as enter, exit, pop-enter and pop-exit; each call returns a new instance.
 */
package app.navigation.transition

import app.graphics.ExitSlideTransition
import app.motion.SlideRightTransition
import app.scale.ScaleUpTransition

object NavTransitionFactory {
    @JvmStatic
    fun create(): NavigationTransition {
        return NavigationTransition(
            SlideRightTransition(2),
            ExitSlideTransition(1),
            ScaleUpTransition(1),
            SpringSlideTransition()
        )
    }
}
