/*
 * Click listener for two targets, chosen by kind: 0 casts the target to CompanionAdView and
 * dispatches EndCardClicked with the payload as its companion; any other kind passes target,
 * payload and the clicked view to InAppMessageFullView.g.
 */
package ads.video

import android.view.View
import android.view.ViewGroup
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.naver.ads.video.vast.ResolvedCompanion

class CompanionClickListener(
    val target: ViewGroup,
    val kind: Int,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as CompanionAdView).dispatchEvent(
                CompanionAdEvent.EndCardClicked(payload as ResolvedCompanion)
            )
            else -> InAppMessageFullView.g(target as InAppMessageFullView, payload as View, view)
        }
    }
}
