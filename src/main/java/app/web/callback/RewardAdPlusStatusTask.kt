/*
 * Requests the user's reward status for the placement id read from string resources, passing the
 * activity itself and an EvaluateScriptInvoker wrapped in a_2 as the callback, so the result can
 * reach the named page script.
 */
package app.web.callback

import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.igaworks.ssp.rewardplus.AdPopcornSSPRewardAdPlus
import io.flutter.plugin.editing.a_2

class RewardAdPlusStatusTask(
    private val webView: ActCommonWebView,
    private val scriptName: String,
    private val scriptParams: String,
) : Runnable {

    override fun run() {
        webView.apply {
            AdPopcornSSPRewardAdPlus.getRewardAdPlusUserStatus(this, TellaniaApp.ContextHolder.getContext().getString(R.string.adpopcorn_video_mix_placement_id),
                a_2(EvaluateScriptInvoker(this, scriptName,  scriptParams))
            )
        }
    }
}
