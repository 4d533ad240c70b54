/*
 * Hosts one companion creative inside a companion slot, either shown next to the video or held
 * back as an end card. The nested factory picks which creative to build for the slot size.
 * initialize then sends the creative's resource down a web view, image or failure path that
 * subclasses implement, and setChildView installs the resulting view. The endCard flag decides
 * whether that view starts visible or waits to be revealed. Failures reach the event listener as
 * AdFailed events that carry the selected companion.
 */
package ads.video

import android.content.Context
import android.view.View
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import ads.vast.model.AdResources
import video.ads.AdInitSettings
import video.ads.PlaybackError
import video.ads.VastErrorCode
import webview.AdWebViewController

abstract class CompanionAdViewGroup @JvmOverloads constructor(
    context: Context,
    protected val companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    protected val companionCreatives: List<ResolvedCompanion> = emptyList<ResolvedCompanion>()
) : BaseVideoAdView<ResolvedCompanion>(context) {

    /**
     * Assigned in initialize and attached to every AdFailed event this class emits, so it is null
     * in any failure raised before initialize.
     */
    protected var selectedCompanion: ResolvedCompanion? = null
    var adWebViewController: AdWebViewController? = null
    /**
     * Read when setChildView and showEndCardIfHasEndCard run, so it must be set before either
     * call.
     */
    var endCard = false
    var videoAdsRequest: VideoAdsRequest? = null
        private set
    var childView: View? = null
        private set

    /**
     * The listener is cleared first, so anything raised while the controller is destroyed reaches
     * no listener. Only then is the view taken out of the slot container.
     */
    internal fun destroy() {
        setEventListener(null)
        adWebViewController?.destroy()
        adWebViewController = null
        companionAdSlot.container.removeView(this@CompanionAdViewGroup)
    }

    abstract class Factory {

        @Throws(PlaybackError::class)
        fun create(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            val slotWidth = companionAdSlot.width
            val slotHeight = companionAdSlot.height
            // When both slot dimensions are -2, no size matching is done. A lone creative is
            // preselected; zero or several are passed whole with nothing preselected, so even an
            // empty list yields a view.
            if (slotWidth == -2 && slotHeight == -2) {
                return if (companionCreatives.size == 1) {
                    getResolvedCompanionAdViewGroup(
                        context,
                        companionAdSlot,
                        companionCreatives[0]
                    )
                } else {
                    getResolvedCompanionAdViewGroup(
                        context,
                        companionAdSlot,
                        companionCreatives = companionCreatives
                    )
                }
            }

            // Otherwise the last creative whose width and height both equal the slot's wins. For
            // example, a 300x250 slot with creatives A 300x250, B 320x50 and C 300x250 picks C. A
            // slot that matches no creative falls through to the COMPANION_ASSET_MISMATCH throw.
            val preSelectedCompanion =
                companionCreatives.lastOrNull { it.width == slotWidth && it.height == slotHeight }
            if (preSelectedCompanion != null) {
                getResolvedCompanionAdViewGroup(
                    context,
                    companionAdSlot,
                    preSelectedCompanion
                )?.let { return it }
            }
            throw PlaybackError(
                VastErrorCode.COMPANION_ASSET_MISMATCH,
                "Unable to display Companion because creative dimensions do not fit within Companion display area"
            )
        }

        abstract fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion? = null,
            companionCreatives: List<ResolvedCompanion> = emptyList()
        ): CompanionAdViewGroup
    }

    fun selectResolvedCompanion(
        containerWidth: Int,
        containerHeight: Int
    ): ResolvedCompanion? {
        // Returns null for a non-positive height or an empty list. Otherwise it ranks creatives by
        // a_2.a's score for the container and returns the top one. sortedWith is stable, so on
        // equal scores the earlier creative wins.
        return if (containerHeight > 0) {
            // sorted by descending score, so the best fitting companion comes first
            companionCreatives
                .sortedWith { o1, o2 ->
                    val a = com.naver.ads.internal.video.a_2.a(o1, containerWidth, containerHeight)
                    val b = com.naver.ads.internal.video.a_2.a(o2, containerWidth, containerHeight)
                    compareValues(b, a)
                }
                .getOrNull(0)
        } else null
    }

    abstract fun setEndCardChildView(resolvedCompanion: ResolvedCompanion)

    /**
     * In end card mode with an end card present, it shows the view and never calls onFailure. In
     * end card mode without one, it passes an AdFailed with COMPANION_AD_FETCHING_FAILED. Outside
     * end card mode, it passes null.
     */
    internal fun showEndCardIfHasEndCard(onFailure: (CompanionAdEvent.AdFailed?) -> Unit) {
        if (endCard) {
            if (hasEndCard()) {
                visibility = VISIBLE
            } else {
                onFailure(
                    CompanionAdEvent.AdFailed(
                        selectedCompanion,
                        VastErrorCode.COMPANION_AD_FETCHING_FAILED
                    )
                )
            }
        } else {
            onFailure(null)
        }
    }

    abstract fun hasEndCard(): Boolean

    abstract fun setConcurrentChildView(resolvedCompanion: ResolvedCompanion)

    fun setChildView(childView: View, resolvedCompanion: ResolvedCompanion) {
        // An end card stays INVISIBLE until showEndCardIfHasEndCard reveals it, while a concurrent
        // companion shows at once.
        if (endCard) {
            setEndCardChildView(resolvedCompanion)
            visibility = INVISIBLE
        } else {
            setConcurrentChildView(resolvedCompanion)
            visibility = VISIBLE
        }

        // The tag is the slot's g() value only when the slot is a k_2, otherwise null. The
        // previous child is removed before the new one is added, so at most one child set here
        // stays attached.
        childView.setTag((companionAdSlot as? com.naver.ads.internal.video.k_2)?.g())
        removeView(this.childView)
        addView(childView)
        this.childView = childView
    }

    abstract fun resolveWebViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdResources.Resource,
        adsRenderingOptions: AdInitSettings
    )

    abstract fun resolveImageViewResource(
        resolvedCompanion: ResolvedCompanion,
        resource: AdResources.Resource,
        adsRenderingOptions: AdInitSettings
    )


    override fun initialize(
        trackingProvider: ResolvedCompanion,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: AdInitSettings
    ) {
        videoAdsRequest = adsRequest
        selectedCompanion = trackingProvider
        val resource = com.naver.ads.internal.video.a_2.a(trackingProvider)

        // Exceptions thrown while building an HTML or IFrame view are caught and reported as
        // COMPANION_AD_RENDERING_FAILED.
        if (resource is AdResources.Resource.HtmlResource || resource is AdResources.Resource.IFrameResource) {
            try {
                resolveWebViewResource(trackingProvider, resource, adsRenderingOptions)
            } catch (e: Exception) {
                getEventListener()?.onAdEvent(
                    CompanionAdEvent.AdFailed(
                        selectedCompanion,
                        VastErrorCode.COMPANION_AD_RENDERING_FAILED
                    )
                )
            }
        } else if (resource is AdResources.Resource.ImageResource) {
            // The image path has no such guard, so its exceptions reach the caller.
            resolveImageViewResource(trackingProvider, resource, adsRenderingOptions)
        } else {
            // Any other resource type from a_2.a is reported as VAST_PARSING_ERROR. With no
            // listener set, every one of these failures is dropped.
            getEventListener()?.onAdEvent(
                CompanionAdEvent.AdFailed(selectedCompanion, VastErrorCode.VAST_PARSING_ERROR)
            )
        }
    }
}
