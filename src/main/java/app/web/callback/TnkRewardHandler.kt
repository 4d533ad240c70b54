/*
 * Acts as a one-argument function whose behaviour is picked by kind: opening the held offerwall
 * from a web view activity, appending a string to a list, or passing a result's value on to
 * another function. Every branch ends by returning Unit.
 */
package app.web.callback

import com.tellania.app.ui.common.ActCommonWebView
import com.tnkfactory.ad.TnkOfferwall

import app.obvavik.OfferwallHolder
import app.obvavik.TnkRewardEvent

import app.util.Logger2

import java.util.ArrayList

import zz.ReplyResult

import results.Result

class TnkRewardHandler(val delegate: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kind 0 needs delegate to be an ActCommonWebView, kind 1 needs an ArrayList<String>, and
        // any other kind needs a one-argument function; a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val view = delegate as ActCommonWebView
                arg as TnkRewardEvent?
                Logger2.printDebug("TNKRewardEventBus")
                // If offerwallRef is null or its get() returns null, offerwall is null and nothing
                // is started.
                val offerwall = OfferwallHolder.offerwallRef?.get() as TnkOfferwall?
                offerwall?.startOfferwallActivity(view)
            }
            1 -> {
                arg as String
                (delegate as ArrayList<String>).add(arg)
            }
            else -> {
                val function = delegate as (Any?) -> Any?
                arg as Result<*>
                // The result's value is rewrapped in ReplyResult before it reaches the delegate function.
                function(ReplyResult(arg.value))
            }
        }
        return Unit
    }
}
