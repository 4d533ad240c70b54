/*
 * Handles end-card clicks: a companion's click-through template goes to the configured click
 * handler, and AdClicked is sent only if it returns true; without a template nothing happens.
 */
package ads.video

import android.view.View
import com.naver.ads.video.vast.ResolvedCompanion
import video.ads.AdInitSettings

class CompanionEndCardClickListener(
    val companionView: CompanionAdView,
    val companion: ResolvedCompanion,
    val options: AdInitSettings,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val navigator = options.clickHandler
        companion.clickThroughUrlTemplate?.let {
            if (navigator.handleClick(companionView.context, it)) {
                companionView.dispatchEvent(CompanionAdEvent.AdClicked(companion))
            }
        }
    }
}
