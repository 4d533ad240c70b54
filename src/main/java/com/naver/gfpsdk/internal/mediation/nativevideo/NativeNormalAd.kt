/*
 * Builds and holds a native ad drawn through a NativeAdRenderer, with an optional OMID visibility
 * tracker as its only mutable state. The companion's createAd runs buildAd in a submitted task.
 * buildAd checks the ad style, resolves an optional slots type and per-slot items, and waits for
 * the native data to resolve. It then picks a media renderer and wraps the result in a
 * NativeNormalAd. createForTemplate instead wraps an already resolved template ad with an image
 * renderer and an expiry of -1. Callers then create the tracker, start tracking with the media
 * view and obstruction views, and fire the impression; finishTrackingVisibility ends tracking and
 * is also run by destroy.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.view.View
import com.tellania.app.R
import com.naver.ads.AdsLog
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.VideoAdOptions
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import ad.mediation.BannerVariant
import ad.mediation.MediaOptions
import ad.mediation.OmidTracker
import ad.mediation.Orientation
import ad.mediation.SlotsType
import ad.NativeMediaOptions
import tasks.Task
import tasks.Tasks
import validation.Checks

/**
 * Adds icon alt text, the native data style and a visibility tracker to the RenderableNativeAd
 * base, which receives the remaining constructor values.
 */
class NativeNormalAd internal constructor(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    private val iconAltText: String?,
    private val renderer: NativeAdRenderer,
    private val styleInNativeData: Style?,
    override val visualKey: String?,
) : RenderableNativeAd<NativeAdRenderingOptions>(
    resolvedAd, resolveResult, expireTimeMillis, mediaAltText, renderer, visualKey
) {
    /**
     * Null until createVisibilityTracker or setVisibilityTracker assigns it, and set back to null
     * by finishTrackingVisibility.
     */
    private var visibilityTracker: OmidTracker? = null

    override fun destroy() {
        // Ends any OMID session before the base class cleanup; with no tracker only the log line
        // runs.
        finishTrackingVisibility()
        super.destroy()
    }

    internal fun finishTrackingVisibility() {
        AdsLog.d(TAG, "finishTrackingVisibility")
        visibilityTracker?.finish()
        // Clearing the field lets a later createVisibilityTracker build a new tracker, since it
        // only creates one when the field is null or not started.
        visibilityTracker = null
    }

    internal fun getIconAltText(): String? {
        return iconAltText
    }

    internal fun getStyleInNativeData(): Style? {
        return styleInNativeData
    }

    internal fun getVisibilityTracker(): OmidTracker? {
        return visibilityTracker
    }

    internal fun invokeOmidImpression() {
        AdsLog.d(TAG, "invokeOmidImpression")
        visibilityTracker?.trackImpression()
        // The renderer is notified even when there is no tracker; the safe call skips only the
        // impression.
        getRenderer().onReady()
    }

    internal fun createVisibilityTracker() {
        try {
            // A started tracker is kept, while a null or not-yet-started one is replaced, so two
            // calls before tracking starts leave only the second tracker.
            if (visibilityTracker == null || visibilityTracker?.isStarted == false) {
                // With no OMID vendor on the resolved ad the field keeps its previous value, which
                // may be an unstarted tracker.
                getResolvedAd().getOmidVendor()?.let { vendor ->
                    visibilityTracker = OmidTracker.create(vendor)
                } ?: AdsLog.d(TAG, "Doesn't create visibility tracker(OmidVendor is null)")
            }
        } catch (e: Throwable) {
            // Any throwable, errors included, is logged and swallowed; the assignment did not
            // happen, so the tracker is unchanged.
            AdsLog.w(TAG, "Failed to create visibility tracker: $e")
        }
    }

    internal fun setVisibilityTracker(visibilityTracker: OmidTracker?) {
        this.visibilityTracker = visibilityTracker
    }

    internal fun startTrackingVisibility(mediaView: View?, obstructionViews: Set<View>) {
        AdsLog.d(TAG, "startTrackingVisibility")
        // Read once into a local so the null check, the started check and the calls below all act
        // on the same tracker.
        val tracker = visibilityTracker
        if (tracker != null && tracker.isStarted) {
            // Already tracking: re-register the ad view on the running session
            AdsLog.i(
                "OmidVisibilityTracker",
                "[OMID] Update the AdView to track - session hash: ${tracker.adSession?.hashCode()}"
            )
            // A null media view leaves the session's registered ad view unchanged, but
            // obstructions are still added.
            if (mediaView != null) {
                tracker.adSession?.registerAdView(mediaView)
            }
            obstructionViews.forEachIndexed { index, view ->
                tracker.addFriendlyObstruction(view, index)
            }
        } else if (tracker != null) {
            // Obstructions are added before startTracking, so they are registered when the session
            // starts; with a null tracker nothing happens at all.
            obstructionViews.forEachIndexed { index, view ->
                tracker.addFriendlyObstruction(view, index)
            }
            tracker.startTracking(mediaView)
        }
    }

    companion object {

        const val TAG = "NativeNormalAd"
        /**
         * Visual key that makes the non-slots path build NoControlOutStreamVideoAd instead of
         * NativeVideoRenderer.
         */
        const val NORMAL_VIDEO_IMAGE2MOTION_TYPE = "NORMAL_VIDEO_IMAGE2MOTION"

        @JvmStatic
        fun createForTemplate(
            resolvedAdForTemplate: TemplateResolvedAd,
            nativeAdOptions: NativeMediaOptions,
        ): NativeNormalAd {
            // Asset descriptions become the media and icon alt texts; a missing asset gives null
            // rather than a default text.
            val nativeImageAsset = resolvedAdForTemplate.getAsset("main_image")
            val adDesc = nativeImageAsset?.description
            val iconAsset = resolvedAdForTemplate.getAsset("icon")
            val iconAltText = iconAsset?.description
            // Template ads always render their media as an image.
            val imageRenderer = NativeImageAd(resolvedAdForTemplate, ImageRendering.Factory())
            // No media rendering options or event listener are given here, and the slot index
            // comes from the template ad itself.
            return NativeNormalAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = -1,
                mediaAltText = adDesc,
                iconAltText = iconAltText,
                renderer = NativeAdRenderer(
                    resolvedAd = resolvedAdForTemplate,
                    mediaRenderingOptions = null,
                    adRenderingOptions = nativeAdOptions.toAdRenderingOptions(),
                    nativeMediaRenderer = imageRenderer,
                    eventListener = null,
                    slotIndex = resolvedAdForTemplate.slotIndex
                ),
                styleInNativeData = null,
                visualKey = null,
            )
        }

        /**
         * Create Ad via [AdInfo]
         * @return Task after resolves Ad
         */
        @JvmStatic
        fun createAd(
            context: Context, adInfo: AdInfo,
            nativeAdOptions: NativeMediaOptions, autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
        ): Task<NativeNormalAd> {
            // buildAd blocks on Tasks.await and throws on unsupported or invalid responses; it
            // runs inside the block handed to Tasks.submit, whose Task is returned.
            return Tasks.submit {
                buildAd(
                    adInfo = adInfo,
                    videoAdCommonParam = videoAdCommonParam,
                    nativeAdOptions = nativeAdOptions,
                    autoPlayConfig = autoPlayConfig,
                    context = context
                )
            }
        }

        @JvmStatic
        internal fun noop() {}

        private fun buildAd(
            adInfo: AdInfo,
            videoAdCommonParam: VideoAdCommonParam,
            nativeAdOptions: NativeMediaOptions,
            autoPlayConfig: AutoPlayConfig,
            context: Context
        ): NativeNormalAd {
            // Only banner native and feed native pass; any other style type fails the state check
            // and stops the build.
            val adStyleType = AdInfoHelper.getAdStyleType(adInfo)
            Checks.checkState(
                "Not supported ad style type. $adStyleType.",
                BannerVariant.BANNER_NATIVE == adStyleType || BannerVariant.FEED_NATIVE == adStyleType
            )

            val bannerPerSlotDataMap = AdInfoHelper.getSlots(adInfo)
            // A null type name means no slot items are built and slotsType stays null for the
            // renderer choice.
            val slotsTypeName = bannerPerSlotDataMap?.type

            val items = mutableListOf<KeyedItem>()
            val slotsType: SlotsType? = if (slotsTypeName != null) {
                val ads = adInfo.ads
                var checkedSlotsType: SlotsType? = null
                // checkedSlotsType records the candidate before validation so the invalid-response
                // message can name it; it stays null if resolution fails.
                val resolveUnitType: SlotsType = try {
                    //Slots type (multi banner, native banner, etc.) 에 따라 Slots Type 설정
                    val candidate = SlotsType.resolve(slotsTypeName, adInfo.adStyle?.type)
                    // A NullPointerException from an unresolved name is mapped by the catch below
                    // to GFP_NOT_SUPPORTED_SLOTS_TYPE.
                    Checks.checkNotNull(candidate)
                    checkedSlotsType = candidate
                    // The slots type validates the ads list itself; an IllegalStateException from
                    // this check becomes GFP_INVALID_SLOTS_RESPONSE.
                    Checks.checkState("Failed check.", candidate.checkIsSlotValid.invoke(ads))
                    candidate
                } catch (e: NullPointerException) {
                    throw ResolveException(
                        "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                        "Not supported slots type. $slotsTypeName"
                    )
                } catch (e: IllegalStateException) {
                    throw ResolveException(
                        "GFP_INVALID_SLOTS_RESPONSE",
                        "Invalid slots response for $checkedSlotsType."
                    )
                }

                //Slots Ad 별로 metadata 추출
                val slotIsResolvers = resolveUnitType.getSlotIsResolvers.invoke(ads)
                // Each slot item gets its index and this total, e.g. three resolvers give items 0,
                // 1 and 2, each with total 3.
                val totalSlotCount = slotIsResolvers.size

                val slotNativeItems = slotIsResolvers.mapIndexed { index, ad ->
                    RenderableNativeAd.createSlotItem(
                        ad,
                        index,
                        totalSlotCount,
                        nativeAdOptions.toAdRenderingOptions(),
                        resolveUnitType
                    )
                }
                // Items keep resolver order and are passed to resolve below as a read-only copy.
                items.addAll(slotNativeItems)
                resolveUnitType
            } else {
                null
            }

            // The second argument is false only when the video config says enabled = true; a
            // missing native data or config gives true.
            val videoAdOptions = VideoAdOptions(
                videoAdCommonParam,
                adInfo.nativeData?.videoConfig?.enabled != true
            )

            val nativeData = AdInfoHelper.getNativeData(adInfo)

            val resolvedAdForNda =
                RenderableNativeAd.resolve(
                    nativeData,
                    nativeAdOptions,
                    RenderableNativeAd.defaultResolvers(),
                    videoAdOptions,
                    slotsType,
                    items.toList(),
                    adInfo.extensions
                )

            // Blocks this task until resolution finishes; a null result then fails the check on
            // the next line.
            val resolvedAd = Tasks.await(resolvedAdForNda)
            Checks.checkNotNull(resolvedAd)

            val mediaRenderer = createMediaRenderer(
                slotsType = slotsType,
                resolvedAd = resolvedAd,
                nativeAdOptions = nativeAdOptions,
                adInfo = adInfo,
                autoPlayConfig = autoPlayConfig
            )

            // Auto-play needs a media renderer, and createMediaRenderer returns null when
            // construction fails, so that case becomes an error here.
            if (nativeAdOptions.allowAutoPlay && mediaRenderer == null) {
                throw IllegalStateException("MediaRenderer is required.")
            }

            val adResolveResult = NativeAdResolveResult.NOT_PREMIUM

            val expireTimeMillis = adInfo.expireTimeMillis
            val adDesc = AdInfoHelper.getMediaAltText(nativeData)

            // Falls back to a localized string when the icon alt text is null, empty or
            // whitespace, e.g. "  " is replaced.
            val altText: String = AdInfoHelper.getIconAltText(nativeData)?.takeUnless { it.isBlank() }
                ?: context.resources.getString(R.string.gfp__ad__native_image_ad_desc)

            val adRenderer = NativeAdRenderer(
                resolvedAd = resolvedAd,
                mediaRenderingOptions = AdInfoHelper.createMediaRenderingOptions(adInfo, context),
                adRenderingOptions = nativeAdOptions.toAdRenderingOptions(),
                nativeMediaRenderer = mediaRenderer,
                eventListener = null
            )

            // The style of the native data's video output, if any, is kept so getStyleInNativeData
            // can return it later.
            val renderer =

                NativeNormalAd(
                    resolvedAd = resolvedAd,
                    resolveResult = adResolveResult,
                    expireTimeMillis = expireTimeMillis,
                    mediaAltText = adDesc,
                    iconAltText = altText,
                    renderer = adRenderer,
                    styleInNativeData = nativeData.videoOutput?.style,
                    visualKey = AdInfoHelper.getAdStyleVisual(adInfo)?.visualKey
                )
            return renderer
        }

        private fun createMediaRenderer(
            slotsType: SlotsType?,
            resolvedAd: ResolvedAd,
            nativeAdOptions: NativeMediaOptions,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig?
        ): MediaRenderer? {
            // A null slotsType gives a null style, so only the slots branch with a HORIZONTAL_LINE
            // spec can take the first case.
            val style = slotsType?.spec?.type

            return when {
                style == Orientation.HORIZONTAL_LINE -> {
                    // Each branch logs construction failures and returns null instead of throwing.
                    runCatching {
                        VerticalTwoPartMediaRenderer(adInfo, resolvedAd, nativeAdOptions, autoPlayConfig, slotsType)
                    }.onFailure {
                        AdsLog.d(TAG, "Failed to create VerticalTwoPartMediaRenderer($it")
                    }.getOrNull()
                }
                // Every other slots type renders with RichMediaRenderer.
                slotsType != null -> {
                    runCatching {
                        RichMediaRenderer(resolvedAd, nativeAdOptions, slotsType)
                    }.onFailure {
                        AdsLog.d(TAG, "Failed to create SlotsRenderer($it")
                    }.getOrNull()
                }
                else -> {
                    // Without slots a video renderer is tried first; if building it throws, an
                    // image renderer is tried, and null is returned only if both fail.
                    runCatching {
                        if (AdInfoHelper.getAdStyleVisual(adInfo)?.visualKey == NORMAL_VIDEO_IMAGE2MOTION_TYPE) {
                            NoControlOutStreamVideoAd(resolvedAd)
                        } else {
                            NativeVideoRenderer(resolvedAd, getAdRenderOptions(adInfo, nativeAdOptions), autoPlayConfig)
                        }
                    }.onFailure {
                        AdsLog.d(TAG, "Failed to create OutStreamVideoRenderer($it")
                    }.getOrElse {
                       runCatching {
                            val imageRenderer = NativeImageAd(resolvedAd, ImageRendering.Factory())
                            // A failing cast is also caught by this runCatching and gives null.
                            imageRenderer as MediaRenderer
                        }.onFailure {
                           AdsLog.d(TAG, "Failed to create ImageRenderer($it")
                        }.getOrNull()
                    }
                }
            }
        }

        fun getAdRenderOptions(
            adInfo: AdInfo, nativeAdOptions: NativeMediaOptions
        ): MediaOptions {
            return nativeAdOptions.videoOptions
        }
    }
}
