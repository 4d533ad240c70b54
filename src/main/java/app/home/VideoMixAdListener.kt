/*
 * Relays the life cycle of a video mix ad to the caller and keeps VideoMixAdManager.isLoading in
 * step. Every callback except opened and clicked clears that flag. A successful load runs
 * loadedCallback and then shows the manager's ad if it is ready. Load failures, open failures and
 * closing report to resultCallback.
 */
package app.home

import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.mix.listener.IVideoMixAdEventCallbackListener
import app.util.Logger2
import app.web.callback.RewardVideoLoadedAction

class VideoMixAdListener(val loadedCallback: RewardVideoLoadedAction,  val resultCallback: (String)->Unit) : IVideoMixAdEventCallbackListener {
  override fun OnVideoMixAdLoaded() {
    Logger2.printDebug("OnVideoMixAdLoaded")
    VideoMixAdManager.isLoading = false
    loadedCallback()
    VideoMixAdManager.videoMixAd?.apply {
      if (isReady) showAd()
    }
  }
  override fun OnVideoMixAdLoadFailed(sspErrorCode: SSPErrorCode?) {
    Logger2.printDebug("OnVideoMixAdLoadFailed ::" + sspErrorCode?.errorCode?.toString())
    Logger2.printDebug("OnVideoMixAdLoadFailed ::" + sspErrorCode?.errorMessage)
    VideoMixAdManager.isLoading = false
    // A missing error code becomes "-1", so a failure always reports a non-empty result, unlike
    // the empty string sent on close.
    resultCallback(runCatching {sspErrorCode?.errorCode?.toString()}.getOrNull() ?: "-1")
  }
  override fun OnVideoMixAdClosed(adNetworkNo: Int) {
    Logger2.printDebug("OnVideoMixAdClosed :: $adNetworkNo")
    VideoMixAdManager.isLoading = false
    resultCallback("")
  }
  override fun OnVideoMixPlayCompleted(adNetworkNo: Int, completed: Boolean) {
    Logger2.printDebug("OnVideoMixPlayCompleted adNetworkNo ::" + adNetworkNo)
    Logger2.printDebug("OnVideoMixPlayCompleted completed ::" + completed)
    VideoMixAdManager.isLoading = false
  }
  override fun OnVideoMixAdOpenFailed() {
    VideoMixAdManager.isLoading = false
    // An open failure reports the same "-1" as a load failure that has no code.
    resultCallback("-1")
  }
  override fun OnVideoMixAdOpened() {
  }
  override fun OnVideoMixAdClicked() {
  }
}
