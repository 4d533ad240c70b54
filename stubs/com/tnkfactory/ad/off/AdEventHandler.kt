// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the handler of ad
// clicks for one activity. No ad network is reached here: it keeps its activity and the listener of
// its clicks; a selected ad can't be joined (the callback hears false), and the shopping "my" and
// search taps open nothing; a(listener,
// error) and a(ad, handler, listener, error) are the SDK's internal steps that report an error to
// the listener.
package com.tnkfactory.ad.off

import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.off.data.AdJoinInfoVo
import com.tnkfactory.ad.off.data.AdListVo

class AdEventHandler(val activity: FragmentActivity) {
    interface OnAdEventListener {
        fun onClick(adid: String, appName: String)
    }

    var onAdEventListener: OnAdEventListener? = null

    fun onItemSelected(ad: AdListVo, onResult: (Boolean, String) -> Unit) {
        // Whatever ad is passed, this stub reaches no network and joins nothing: onResult hears
        // false and an empty message at once, while the TNK SDK's handler acts on the chosen ad
        // before it reports.
        onResult(false, "")
    }

    fun onCpsMyClick() {
    }

    fun onCpsSearchClick() {
    }

    companion object {
        @JvmStatic
        fun a(listener: AdEventListener, error: TnkError) {
            listener.onError(error)
        }

        /** A failed step for one ad: the listener hears the error. */
        @JvmStatic
        fun a(ad: AdListVo, handler: AdEventHandler, listener: AdEventListener, error: TnkError): Any {
            listener.onError(error)
            return Unit
        }

        /** The join info of one ad, which the SDK's flow (not run here) would go on with. */
        @JvmStatic
        fun a(ad: AdListVo, handler: AdEventHandler, listener: AdEventListener, joinInfo: AdJoinInfoVo): Any = Unit

        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun b(): Any? = null

        /** A log line of the SDK's; none in this stand-in. */
        @JvmStatic
        fun a(): Any? = null
    }
}
