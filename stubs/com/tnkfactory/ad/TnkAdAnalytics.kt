// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's analytics
// events, handed to the one listener the app sets.
package com.tnkfactory.ad

object TnkAdAnalytics {
    interface TnkAdEVentListener {
        fun onEvent(event: String, params: HashMap<String, String>)
    }

    @JvmStatic
    var listener: TnkAdEVentListener? = null

    @JvmStatic
    fun report(event: String, params: HashMap<String, String>) {
        listener?.onEvent(event, params)
    }
}
