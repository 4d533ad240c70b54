package animator;

/**
 * Stand-in for the animation type of the animation library the app bundles: only its listener,
 * which the stand-in animator (animation.ViewAnimatorHelper) calls with no animation object.
 * (Java, so that the app's listeners may declare the animation parameter nullable or not.)
 */
public abstract class ViewPropertyAnimation {
    public interface Listener {
        void onAnimationStart(ViewPropertyAnimation animation);

        void onAnimationEnd(ViewPropertyAnimation animation);

        void onAnimationCancel(ViewPropertyAnimation animation);

        void onAnimationRepeat(ViewPropertyAnimation animation);
    }
}
