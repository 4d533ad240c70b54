/*
 * Handles a click according to kind. Kind 0 casts the owner to ResolvedAdView and dispatches
 * Preparing on it. Any other kind casts the owner to a_2 and passes it, with the view, to a_2.a.
 */
package ads.video

import android.view.KeyEvent
import android.view.View

class CloseClickListener(val owner: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (owner as ResolvedAdView).dispatchEvent(AdState.Preparing.INSTANCE)
            }
            else -> {
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(owner as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
            }

        }
    }
}
