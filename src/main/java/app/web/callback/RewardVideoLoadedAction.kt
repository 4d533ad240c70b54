/*
 * A no-argument callback chosen by type: 0 casts ref to the web view activity, calls j(false) on
 * its rewardVideoLoading and returns Unit; any other type passes ref to h_2.a.
 */
package app.web.callback

import app.util.Logger2
import com.tellania.app.ui.common.ActCommonWebView
import com.braze.communication.dust.h_2
import kotlin.jvm.internal.m0_2

class RewardVideoLoadedAction(
    private val ref: Any,
    private val type: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                ((ref as ActCommonWebView).apply {
                    Logger2.printDebug("rewardVideoLoaded")
                    getMainViewModel().rewardVideoLoading.j(false)
                })
                Unit
            }

            else -> h_2.a(ref as m0_2)
        }
    }
}
