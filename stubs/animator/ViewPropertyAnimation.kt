package animator

/**
 * Stand-in for the animation type of the animation library the app bundles: only its listener,
 * which the stand-in animator (animation.ViewAnimatorHelper) calls with no animation object.
 */
abstract class ViewPropertyAnimation {
    interface Listener {
        fun onAnimationStart(animation: ViewPropertyAnimation?)
        fun onAnimationEnd(animation: ViewPropertyAnimation?)
        fun onAnimationCancel(animation: ViewPropertyAnimation?)
        fun onAnimationRepeat(animation: ViewPropertyAnimation?)
    }
}
