/*
 * One click listener serves three unrelated targets, chosen by kind. Kind 0 forwards to
 * MediaAdView.k, and kind 1 toggles a foldable log item's content. Any other kind notifies a
 * companion host's controller when the host has a holder.
 */
package ads.widget

import android.view.View
import android.widget.FrameLayout
import com.tellania.app.R
import com.kakao.adfit.ads.media.MediaAdView
import ad.mediation.FoldableAdLogItemView
import ads.companion.CompanionController
import ads.companion.CompanionHost

class AdClickListener(
    val target: FrameLayout,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> MediaAdView.k(target as MediaAdView, view)
            1 -> {
                val logItemView = target as FoldableAdLogItemView
                val wasVisible = logItemView.contentView().visibility == View.VISIBLE
                // Only toggle while the arrow is shown.
                if (logItemView.arrowView().visibility == View.VISIBLE) {
                    logItemView.contentView().visibility = if (wasVisible) View.GONE else View.VISIBLE
                    // The arrow follows the new state. Example: content that was VISIBLE, with the
                    // arrow shown, becomes GONE and the arrow points down.
                    if (logItemView.contentView().visibility == View.VISIBLE) {
                        logItemView.arrowView().setImageResource(R.drawable.gfp__ad__inspector_arrow_up)
                    } else {
                        logItemView.arrowView().setImageResource(R.drawable.gfp__ad__inspector_arrow_down)
                    }
                }
            }
            else -> {
                val holder = (target as CompanionHost).holder
                // A null holder makes the click do nothing; the controller is cast to
                // CompanionController, so any other type throws.
                if (holder != null) {
                    (holder.controller as CompanionController).onHostClick()
                }
            }
        }
    }
}
