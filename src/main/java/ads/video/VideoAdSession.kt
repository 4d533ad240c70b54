/*
 * Declares a video ad session that is initialized with a tracking provider, an ads request and
 * settings, and hands ad content events to its UI element view manager.
 */
package ads.video

import com.naver.ads.internal.video.z0_2
import com.naver.ads.video.VideoAdsRequest
import video.ads.AdInitSettings

interface VideoAdSession<TTrackingProvider : AdEntity> : StateUpdater {

    val uiElementViewManager: z0_2

    fun initialize(eventProvider: TTrackingProvider, adsRequest: VideoAdsRequest, initSettings: AdInitSettings)

    fun dispatchEvent(eventProvider: AdContent) {
        uiElementViewManager.dispatchEvent(eventProvider)
    }
}
