/*
 * When a() runs, it clears the map loading flag and gives the match text plus a success- or
 * failure-specific toast string to the fragment's view model. It then shows the sort panel at full
 * opacity and size, starts the panel's fade-out, and requests an area search.
 */
package app.interest

import android.view.animation.OvershootInterpolator
import android.view.View
import com.nineoldandroids.view.ViewHelper
import app.ui.binding.AbstractMapBinding
import com.tellania.app.R
import com.naver.maps.map.c_2

class HotspotToastCallback(
    val isSuccess: Boolean,
    val fragment: QuareMexFragment,
    val message: String
) : c_2.b_2 {
    override fun a() {
        val toastMessage = if (isSuccess) {
            fragment.getString(R.string.hotspot_toast_03)
        } else {
            fragment.getString(R.string.hotspot_toast_01)
        }

        fragment.viewModel.isLoadingMap = false
        fragment.viewModel.matchCount.set(message)
        fragment.viewModel.toastMessage.set(toastMessage)

        ViewHelper.setAlpha((fragment.binding as AbstractMapBinding).sortPanel.rootLayout, 1f)
        (fragment.binding as AbstractMapBinding).sortPanel.rootLayout.apply {
            visibility = View.VISIBLE
            ViewHelper.setScaleX(this, 1f)
            ViewHelper.setScaleY(this, 1f)

            // The running animation is cancelled and its listener removed first, so the fade
            // starts from the alpha and scale just set. After a 1.5 s delay it runs for 300 ms
            // down to alpha 0 and scale 0.8.
            with(animate()) {
                interpolator = null
                setListener(null)
                cancel()

                alpha(0f)
                    .scaleX(0.8f)
                    .scaleY(0.8f)
                    .setStartDelay(1_500)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(300)
                    .setListener(AnimationEndListener(fragment))
            }

            QuareMexFragment.requestAreaSearch(fragment, null, 3)
        }


    }
}
