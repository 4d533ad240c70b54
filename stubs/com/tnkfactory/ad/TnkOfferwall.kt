// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the offerwall.
// No ad server is reached here, so the offer list is empty: startOfferwallActivity opens the
// offerwall's screen (AdWallActivity) showing that empty list. x(callback, error) is the SDK's
// internal step that reports a load error to the app's callback; it hands the error on as
// (null, error); u and c do the same for a callback of any argument types. n opens one ad for the
// callback: with no ad server, it reports that the ad can't be joined (false, no message). h, o and s
// are log lines of the SDK's; none in this stand-in.
package com.tnkfactory.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tnkfactory.ad.off.data.AdListVo

class TnkOfferwall(val context: Context) {
    /** The offers the offerwall shows: none here. */
    fun getAdList(): List<AdListVo> = emptyList()

    /** Opens the offerwall's screen over the given activity. */
    fun startOfferwallActivity(activity: Activity) {
        activity.startActivity(Intent(activity, AdWallActivity::class.java))
    }

    companion object {
        @JvmStatic
        fun x(callback: Function2<Any?, Any?, Unit>, error: TnkError) {
            callback.invoke(null, error)
        }

        /** The same report for a callback of any argument types. */
        @JvmStatic
        fun u(callback: Any, error: TnkError?) {
            @Suppress("UNCHECKED_CAST")
            (callback as Function2<Any?, Any?, Any?>).invoke(null, error)
        }

        @JvmStatic
        fun c(callback: Function2<Any?, Any?, Unit>, error: TnkError) {
            callback.invoke(null, error)
        }

        @JvmStatic
        fun n(offerwall: TnkOfferwall, context: Context, callback: Function2<Any?, Any?, Any?>, ad: AdListVo) {
            callback.invoke(false, null)
        }

        @JvmStatic
        fun h(callback: Function1<*, *>): Any? = null

        @JvmStatic
        fun o(callback: Function2<*, *, *>): Any? = null

        @JvmStatic
        fun s(callback: Function1<*, *>): Any? = null
    }
}
