package app.interest

import android.animation.Animator
import android.view.View
import app.ui.binding.MapLayoutBinding

/**
 * Hides the people map's web sheet button once its fade-out ends (as QuareMexFragment's
 * AnimatorHideListener); nothing happens after the fragment's view is gone.
 */
class WebBottomLayoutHideListener(val fragment: PeopleMapFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (!fragment.isCreated) return
        (fragment.binding as MapLayoutBinding).mapControls.fab.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
