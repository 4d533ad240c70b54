/*
 * Once an animation ends, hides the map's floating button, but only while the fragment reports
 * isCreated; otherwise the binding is left untouched.
 */
package app.interest

import android.animation.Animator
import android.view.View
import app.ui.binding.MapLayoutBinding

class HideOnEndListener(val fragment: PeopleMapFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        if (fragment.isCreated) {
            (fragment.binding as MapLayoutBinding)
                .mapControls.fab.visibility = View.GONE
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
