/*
 * Forwards the closing of the reward ad page to a callback supplied by the caller; event results
 * are only logged.
 */
package app.home

import com.igaworks.ssp.rewardplus.listener.IRewardAdEventCallbackListener
import app.util.Logger2

class RewardAdCloseListener(val closeCallback: ()->Unit) : IRewardAdEventCallbackListener {
  override fun OnClosedRewardAdPlusPage() {
    Logger2.printDebug("OnClosedRewardAdPlusPage")
    closeCallback()
  }
  override fun OnEventResult(resultCode: Int, resultMessage: String) {
    Logger2.printDebug("OnEventResult resultCode :: $resultCode")
    Logger2.printDebug("OnEventResult resultMessage :: $resultMessage")
  }
}
