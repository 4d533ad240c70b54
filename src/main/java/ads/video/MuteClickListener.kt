/*
 * Handles a click according to kind. For kind 0, it flips the button's selected state, dispatches
 * Idle if the button is now selected or Closed if not, and then refreshes the owner's mute
 * description. For example, an unselected button becomes selected, sends Idle and reads as unmute.
 * Other kinds forward the owner and view to a_2.b.
 */
package ads.video

import android.view.KeyEvent
import android.view.View

class MuteClickListener(val owner: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adView = owner as ResolvedAdView
                var isSelected = view.isSelected
                isSelected = isSelected!=true
                view.isSelected = isSelected
                val playbackState = if (isSelected) {
                    AdState.Idle.INSTANCE
                } else {
                    AdState.Closed.INSTANCE
                }
                adView.dispatchEvent(playbackState)
                adView.updateMuteDescription()
            }
            else -> {
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.b(owner as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
            }

        }
    }
}
