// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's session.
// a(callback, context) is the SDK's internal step that hands the callback the session's state; no
// TNK session runs here, so the callback is given nothing and the step returns at once.
package com.tnkfactory.ad

import android.content.Context

object TnkSession {
    @JvmStatic
    fun a(callback: Function1<*, *>, context: Context) {
    }

    /** Log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in. */
    @JvmStatic
    fun a(): Any? = null

    @JvmStatic
    fun b(): Any? = null
}
