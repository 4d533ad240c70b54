// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the handler of ad
// clicks for one activity. No ad network is reached here, so it only keeps its activity; a(listener,
// error) is the SDK's internal step that reports an error to the listener.
package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.TnkError

class AdEventHandler(val activity: FragmentActivity) {
    companion object {
        @JvmStatic
        fun a(listener: AdEventListener, error: TnkError) {
            listener.onError(error)
        }
    }
}
