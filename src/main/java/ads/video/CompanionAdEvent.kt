/*
 * Sealed set of companion ad events delivered as AdContent; only AdFailed allows a null companion,
 * and only it carries a VastErrorCode.
 */
package ads.video

import com.naver.ads.video.vast.ResolvedCompanion
import video.ads.VastErrorCode

sealed class CompanionAdEvent : AdContent {

    class AdLoaded(val companion: ResolvedCompanion) : CompanionAdEvent()

    class AdFailed(val companion: ResolvedCompanion?, val errorCode: VastErrorCode) : CompanionAdEvent()

    class AdRendered(val companion: ResolvedCompanion) : CompanionAdEvent()

    class AdClicked(val companion: ResolvedCompanion) : CompanionAdEvent()

    class EndCardClicked(val companion: ResolvedCompanion) : CompanionAdEvent()
}
