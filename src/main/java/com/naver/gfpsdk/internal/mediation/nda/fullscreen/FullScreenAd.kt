/*
 * Loads and shows full-screen video ads, rewarded or interstitial, from VAST XML markup. A caller
 * starts with createFullScreenAdTask, which resolves the markup through the resource loader, picks
 * a FullScreenType from the reward flag and the media type, and pairs the resolved ad with a
 * FullScreenVideoRenderer. The hosting Activity is stored process-wide as a weak reference through
 * setActivity. renderInActivity later fetches it with getActivity, inflates the full-screen layout
 * and renders into its media view. The companion and ad view factories use the same FullScreenType
 * to choose which view classes to build.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import ads.video.AdViewBase
import ads.video.CompanionAdSlot
import ads.video.CompanionAdViewGroup
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nativevideo.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nativevideo.BaseRenderableAd
import com.naver.gfpsdk.internal.mediation.nativevideo.CompanionVideoAdView
import com.naver.gfpsdk.internal.mediation.nativevideo.FullScreenAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.InterstitialCompanionView
import com.naver.gfpsdk.internal.mediation.nativevideo.MarkupAdRenderer
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nativevideo.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nativevideo.ResolvedAdResources
import com.naver.gfpsdk.internal.mediation.nativevideo.VideoResource
import com.naver.gfpsdk.internal.services.adcall.InterstitialInfo
import com.naver.gfpsdk.mediation.nda.R
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks
import ad.AdErrorCode
import ad.AdLoadResult
import ad.mediation.AdLoadListener
import ad.mediation.InspectorEventSource
import ad.mediation.ResourceResponse
import app.toolkit.ClickHandler
import app.toolkit.Preconditions
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A full-screen ad that holds the resolved ad and its renderer; fullScreenType selects the
 * rendering options and, through the factories, the view classes.
 */
class FullScreenAd(
    resolvedAd: ResolvedAd,
    private val renderer: BaseAdRenderer<out AdRenderingOptions>,
    val fullScreenType: FullScreenType
) : BaseRenderableAd<AdRenderingOptions>(resolvedAd),
    InspectorEventSource {

    /**
     * The safe cast yields null when the renderer is of another kind, such as a MarkupAdRenderer,
     * so the renderer-control methods below then do nothing.
     */
    private val fullScreenRenderer
        get() = renderer as? FullScreenVideoRenderer

    override var inspectorEventId: String? = null

    /**
     * Unchecked cast that drops the out-projection so the base class can hand plain
     * AdRenderingOptions to the renderer.
     */
    override fun getRenderer(): BaseAdRenderer<AdRenderingOptions> =
        renderer as BaseAdRenderer<AdRenderingOptions>

    fun resumeRenderer() {
        fullScreenRenderer?.pauseAd()
    }

    fun pauseRenderer() {
        fullScreenRenderer?.resumeAd()
    }

    /**
     * Releases the video renderer; this is a no-op when the renderer is not a
     * FullScreenVideoRenderer.
     */
    fun finishRenderer() {
        fullScreenRenderer?.release()
    }

    override fun render(context: Context, renderingOptions: AdRenderingOptions) {
        // The two video types get full-screen options, and every other type (REWARD_MARKUP) gets
        // inline options. Both branches require a FullScreenAdRenderingOptions, and any other
        // options type throws ClassCastException.
        val rof = when (fullScreenType) {
            FullScreenType.INTERSTITIAL_VIDEO, FullScreenType.REWARD_VIDEO -> {
                val options = renderingOptions as FullScreenAdRenderingOptions
                options.toFullScreenRenderingOptions()
            }
            else -> {
                val options = renderingOptions as FullScreenAdRenderingOptions
                options.toInlineRenderingOptions()
            }
        }
        super.render(context, rof)
    }

    /**
     * AdActivity 화면 전체를 표시 용도로 사용하여 광고를 표시합니다.
     */
    fun renderInActivity(clickHandler: ClickHandler) {
        // getActivity returns null, and clears the stored reference, when the Activity is gone;
        // that case falls through to the elvis branch and its error.
        getActivity()?.let {
            // Any exception thrown while inflating, looking up views or rendering is caught here
            // and reported through errorListener with REWARDED_RENDERING_ERROR instead of
            // propagating.
            runCatching {
                // The content view must be set first, because the findViewById calls below look up
                // ids in this layout.
                it.setContentView(R.layout.gfp__ad__fullscreen_ad_activity)

                val mediaView = it.findViewById<NdaMediaView>(R.id.gfp__ad__fullscreen_ad_media_view)
                render(it, FullScreenAdRenderingOptions(clickHandler, mediaView))

                // The container layer receives this ad as its inspector event source. For
                // REWARD_MARKUP, the markup controller's web view container is also added into it.
                it.findViewById<FullScreenAdInspectorOpenActionDetectLayer>(R.id.gfp__ad__fullscreen_ad_container)
                    .also { vg -> vg.inspectorEventSource = this }
                    .also { vg ->
                        when (fullScreenType) {
                            FullScreenType.REWARD_MARKUP -> {
                                val rendererWrapper = renderer as MarkupAdRenderer
                                val adController = rendererWrapper.adController
                                vg.addView(adController?.adWebViewContainer)
                            }
                            else -> { /* Nothing */ }
                        }
                    }
            }.onFailure { e ->
                errorListener?.onAdError(
                    GfpError(
                        AdErrorCode.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        e.message ?: "Error rendering a rewarded video.",
                        AdLoadResult.ERROR
                    )
                )
            }
        } ?: errorListener?.onAdError(
            GfpError(
                AdErrorCode.REWARDED_RENDERING_ERROR,
                "GFP_INTERNAL_ERROR",
                "Activity is null, destroyed, or finishing",
                AdLoadResult.ERROR
            )
        )
    }

    /**
     * Only a FullScreenVideoRenderer receives configuration changes.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        fullScreenRenderer?.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Volatile so getActivity sees the latest reference; being weak, it does not keep the
         * Activity from being collected.
         */
        @Volatile
        private var activityReference: WeakReference<Activity>? = null
        /**
         * Shared by every instance and reset to false each time createFullScreenAd builds an ad.
         */
        private val activityShown = AtomicBoolean(false)
        const val elapsedTimeKey = "elapsed_time"

        @JvmStatic
        fun createFullScreenAdTask(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): Task<FullScreenAd> {
            // Any exception from createFullScreenAd, such as blank markup, a failed VAST load or
            // an unsupported type, fails the returned task.
            return Tasks.call {
                createFullScreenAd(adInfo, fullScreenAdOption)
            }
        }

        private fun createFullScreenAd(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): FullScreenAd {
            // The trimmed markup must be non-blank, and the same trimmed string is sent as the
            // VAST source.
            Preconditions.checkNotBlank(adInfo.adm.trim(), "Ad info(VAST) is blank.")
            // Tasks.await blocks until the VAST task completes and rethrows its failure.
            val resolvedAd = Preconditions.checkNotNull(
                Tasks.await(requestVastAd(adInfo.adm.trim(), adInfo, fullScreenAdOption))
            )
            getActivityShown().set(false)

            // For example, isRewardAd=true with VIDEO gives REWARD_VIDEO, and false with VIDEO
            // gives INTERSTITIAL_VIDEO. Any other media type throws.
            val fullScreenType = when {
                fullScreenAdOption.isRewardAd && resolvedAd.mediaType == NativeAssets.MediaType.VIDEO ->
                    FullScreenType.REWARD_VIDEO
                !fullScreenAdOption.isRewardAd && resolvedAd.mediaType == NativeAssets.MediaType.VIDEO ->
                    FullScreenType.INTERSTITIAL_VIDEO
                else ->
                    throw IllegalArgumentException(
                        "Invalid full screen type. " +
                            "isRewardAd: ${fullScreenAdOption.isRewardAd}, " +
                            "mediaType: ${resolvedAd.mediaType}"
                    )
            }
            val fullScreenVideoRenderer = FullScreenVideoRenderer(resolvedAd, fullScreenType, fullScreenAdOption)
            return FullScreenAd(resolvedAd, fullScreenVideoRenderer, fullScreenType)
        }

        @JvmStatic
        fun requestVastAd(
            adm: String,
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): Task<ResolvedAd> {
            // Bridges the listener callbacks below into the returned Task.
            val taskCompletionSource = TaskCompletionSource<ResolvedAd>(null)
            // The timeout falls back to 5000 ms when adInfo.timeout is zero or negative: 0 becomes
            // 5000, while 3000 stays 3000. The redirect limit comes from videoAdCommonParam.
            val videoAdsRequest = VideoAdsRequest(
                VastRequestSource.XmlSource(adm),
                true,
                InternalGfpSdk.sdkProperties.networkInfoProvider,
                fullScreenAdOption.videoAdCommonParam.vastMaxRedirect,
                adInfo.timeout.let { if (it <= 0) 5000L else it },
                false,
                buildOptionsBundle(adInfo, fullScreenAdOption),
                fullScreenAdOption.isRewardAd,
                1920
            )
            val resourceRequest = ResourceRequest(videoAdsRequests = listOf(videoAdsRequest))
            ResourceRequest.ResourceLoader.load(
                resourceRequest,
                object : AdLoadListener {
                    // A loader failure reaches the task unchanged.
                    override fun onFailure(request: ResourceRequest, e: Exception) {
                        taskCompletionSource.setException(e)
                    }

                    override fun onSuccess(request: ResourceRequest, response: ResourceResponse) {
                        // Keyed by VAST URL, so a repeated URL keeps only its last resource.
                        val vastList = mutableMapOf<String, VideoResource>()
                        runCatching {
                            // Every VideoResource gets the same mediaUrl from adInfo's native
                            // media link, which is null when absent.
                            response.vasts.forEach { (vastUrl, resolvedVast) ->
                                vastList[vastUrl] = VideoResource(
                                    vastUrl = vastUrl,
                                    mediaUrl = adInfo.nativeData?.media?.link,
                                    resolvedVast = resolvedVast
                                )
                            }
                        }.onSuccess {
                            val resolvedAdResources = ResolvedAdResources(
                                mediaType = NativeAssets.MediaType.VIDEO,
                                videoAdsRequests = resourceRequest.videoAdsRequests,
                                videoResources = vastList,
                                omidVendor = adInfo.omid
                            )
                            // trySetResult returns false if the task is already complete, and
                            // checkState then throws.
                            Preconditions.checkState(
                                "Cannot set the result.",
                                taskCompletionSource.task.trySetResult(resolvedAdResources)
                            )
                        }.onFailure {
                            // A failure while building the resources becomes an
                            // IllegalArgumentException that carries only the original message.
                            taskCompletionSource.setException(IllegalArgumentException(it.message))
                        }
                    }
                }
            )
            return taskCompletionSource.task
        }

        fun getActivityReference(): WeakReference<Activity>? {
            return activityReference
        }

        fun getActivityShown(): AtomicBoolean {
            return activityShown
        }

        /**
         * This plain setter is not synchronized itself; setActivity and clearActivity synchronize
         * on the companion around it.
         */
        fun setActivityReference(newActivityReference: WeakReference<Activity>?) {
            activityReference = newActivityReference
        }

        fun buildOptionsBundle(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): Bundle {
            return Bundle().apply {
                // Reward keys are written only when isRewardAd is true and rewardedInfo is
                // present.
                if (fullScreenAdOption.isRewardAd) {
                    adInfo.rewardedInfo?.run {
                        putBoolean(
                            "show_close_button",
                            showCloseButton == 1
                        )   // 0 or 1 (0: Not displaying, 1: Displaying)
                        // Converts seconds to milliseconds; for example, rewardGrantSec 30 is
                        // stored as 30000.
                        putLong(
                            "reward_grant",
                            rewardGrantSec * 1000L
                        )   // The substantial media grant time in second unit
                        putBoolean(
                            "prevent_leave",
                            preventLeave == 1
                        )   // 1 to prevent leaving the video page
                        // Without an s2sCallback this key is left out entirely rather than set to
                        // false.
                        if (s2sCallback != null) {
                            putBoolean("exist_reward_callback", true)
                        }
                    }
                }
                // Skip values are written whenever interstitialInfo exists, regardless of the
                // reward flag.
                fullScreenAdOption.interstitialInfo?.run {
                    putInt("skipAfter", skipAfter)
                    putInt("skipMin", skipMin)
                }
                putLong("video_load_timeout", fullScreenAdOption.videoAdCommonParam.videoLoadTimeout)
                putString(
                    "tag",
                    "main_video"
                )
                // Added only when both adChoice and its privacy URL are non-null.
                adInfo.adChoice?.privacy?.let {
                    putString("alternative_privacy_url", it)
                }
            }
        }

        // 저장된 Activity 가 존재하고, 파괴되었거나 종료 중이 아닌지 여부
        @JvmStatic
        private val isActivityAlive: Boolean
            get() = getActivityReference()?.get().let {
                // A cleared or missing reference yields null, which counts as not alive.
                it != null && !it.isDestroyed && !it.isFinishing
            }

        @JvmStatic
        fun getActivity(): Activity? {
            // A missing or dead Activity clears the stored reference, so later calls skip the
            // stale entry.
            return if (isActivityAlive) {
                getActivityReference()?.get()
            } else {
                clearActivity()
                null
            }
        }

        @JvmStatic
        @Synchronized
        fun setActivity(activity: Activity) {
            // The previous weak reference is cleared before the new one replaces it.
            clearActivity()
            setActivityReference(WeakReference(activity))
        }

        @JvmStatic
        @Synchronized
        fun clearActivity() {
            // clear() empties the WeakReference object itself, so any other holder of that same
            // object also sees null.
            getActivityReference()?.clear()
            setActivityReference(null)
        }
    }

    /**
     * renderInActivity, render and both factories branch on these values.
     */
    enum class FullScreenType {
        REWARD_VIDEO, REWARD_MARKUP, INTERSTITIAL_VIDEO
    }

    /**
     * isRewardAd feeds the VAST request, the options bundle and the type choice; interstitialInfo
     * supplies the skip settings.
     */
    data class FullScreenAdOption(
        val isRewardAd: Boolean,
        val videoAdCommonParam: VideoAdCommonParam,
        val interstitialInfo: InterstitialInfo? = null
    )

    class CompanionViewFactory(
        private val fullScreenType: FullScreenType
    ) : CompanionAdViewGroup.Factory() {

        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): CompanionAdViewGroup {
            // INTERSTITIAL_VIDEO uses InterstitialCompanionView, and every other type uses
            // CompanionVideoAdView.
            return when (fullScreenType) {
                FullScreenType.INTERSTITIAL_VIDEO ->
                    InterstitialCompanionView(context, companionAdSlot, preSelectedCompanion, companionCreatives)
                else ->
                    CompanionVideoAdView(context, companionAdSlot, preSelectedCompanion, companionCreatives)
            }
        }
    }

    class AdFactory(
        private val fullScreenType: FullScreenType,
        private val fullScreenAdOption: FullScreenAdOption
    ) : AdViewBase.Factory {

        override fun create(context: Context): AdViewBase {
            // Only INTERSTITIAL_VIDEO receives the option object (for its skip settings); the
            // other types get a RewardVideoAdViewGroup.
            return when (fullScreenType) {
                FullScreenType.INTERSTITIAL_VIDEO -> InterstitialAdViewGroup(context, fullScreenAdOption)
                else -> RewardVideoAdViewGroup(context)
            }
        }
    }
}
