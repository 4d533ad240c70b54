package app.web.callback

import com.tellania.app.ui.common.ActCommonWebView
import com.tnkfactory.ad.TnkOfferwall

import app.obvavik.OfferwallHolder
import app.obvavik.TnkRewardEvent

import app.util.Logger2

import java.util.ArrayList

import zz.c1_2

import results.Result

class TnkRewardHandler(val delegate: Any, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = delegate as ActCommonWebView
                p1 as TnkRewardEvent?
                Logger2.printDebug("TNKRewardEventBus")
                // If no offerwall is held, nothing is started.
                val offerwall = OfferwallHolder.offerwallRef?.get() as TnkOfferwall?
                offerwall?.startOfferwallActivity(view)
            }
            1 -> {
                // Kind 1 appends each string to the delegate list.
                p1 as String
                (delegate as ArrayList<String>).add(p1)
            }
            else -> {
                val function = delegate as (Any?) -> Any?
                p1 as Result<*>
                // The result's value is rewrapped in c1_2 before it reaches the delegate function.
                function(c1_2(p1.value))
            }
        }
        return Unit
    }
}
