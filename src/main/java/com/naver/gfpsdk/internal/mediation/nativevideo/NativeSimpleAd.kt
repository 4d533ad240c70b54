/*
 * Builds a NativeSimpleAd from ad info. create hands resolveNativeSimpleAd to submit, so callers
 * get a Task rather than the ad. That method resolves the assets, picks a base renderer, tries an
 * optional media extension and wraps them all in a NativeSimpleAdRenderer. resolveAdPair and
 * createRenderer both branch on whether the style is BANNER_IMAGE, so the asset source and the
 * renderer chosen stay in step. A running resolveResult records how far the premium media
 * extension got, and is carried into the ResolveException thrown on any failure.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.Rect
import com.naver.ads.AdsLog
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.DecodeRequestFactory
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.VideoAdOptions
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import ad.LazyLoadingOptions
import ad.NativeMediaOptions
import ad.RequestOptions
import ad.mediation.BannerVariant
import ad.mediation.MediaOptions
import ad.mediation.SlotsType
import decoder.DecoderFactory
import support.checkNotNull
import support.ensureNotNull
import tasks.Task
import tasks.submit
import tasks.waitFor
import java.lang.reflect.InvocationTargetException

class NativeSimpleAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer,
    private val visualKey: String?
) : RenderableNativeAd<NativeSimpleAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer,
    visualKey
) {

    /**
     * Returns the key taken from the ad's asset data in resolveNativeSimpleAd, which may be null.
     */
    override fun getVisualKey(): String? {
        return visualKey
    }

    companion object {
        const val TAG = "NativeSimpleAd"

        /**
         * One decode request factory shared across all resolve calls; resolveAdPair uses it to
         * load assets for image-banner ads.
         */
        private val sharedLoader = DecodeRequestFactory(DecoderFactory(false, 1))

        @JvmStatic
        fun create(
            context: Context,
            adInfo: AdInfo,
            nativeSimpleAdOptions: RequestOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam
        ): Task<NativeSimpleAd> {
            return submit {
                resolveNativeSimpleAd(nativeSimpleAdOptions, adInfo, context, autoPlayConfig, videoAdCommonParam)
            }
        }

        @Throws(ResolveException::class)
        fun resolveNativeSimpleAd(
            nativeSimpleAdOptions: RequestOptions,
            adInfo: AdInfo,
            context: Context,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam
        ): NativeSimpleAd {
            // Starts as NOT_PREMIUM and changes only at the media extension step, so any failure
            // before that step is reported as NOT_PREMIUM in the ResolveException.
            var resolveResult = NativeAdResolveResult.NOT_PREMIUM
            return try {
                val nativeStyle = resolveSimpleNativeTheme(nativeSimpleAdOptions)
                val nativeData = adInfo.requireNativeData()
                // Only the theme comes from the request; the empty Rect, the flags and the
                // zero-valued lazy-loading and media options are fixed for this ad type.
                val nativeAdOptions = NativeMediaOptions(
                    nativeStyle,
                    Rect(0, 0, 0, 0),
                    false,
                    true,
                    false,
                    LazyLoadingOptions(0),
                    MediaOptions(0)
                )
                // Gives the resolved assets and, unless the style is BANNER_IMAGE, the
                // NativeNormalAd that produced them.
                val (resolvedAd, nativeNormalAd) = resolveAdPair(
                    context = context,
                    adInfo = adInfo,
                    autoPlayConfig = autoPlayConfig,
                    videoAdCommonParam = videoAdCommonParam,
                    nativeData = nativeData,
                    nativeAdOptions = nativeAdOptions
                )
                val nativeSimpleAdAssetsExt = nativeData.ext
                val nativeSimpleBackgroundOption = AdSession(
                    nativeSimpleAdAssetsExt,
                    nativeStyle,
                    resolveResult,
                    null,
                    null
                )
                // Picks the base renderer from the style, slot type and visual key, in the order
                // that createRenderer checks them.
                val baseNdaAd = createRenderer(
                    adInfo,
                    resolvedAd,
                    nativeNormalAd,
                    nativeAdOptions,
                    nativeSimpleBackgroundOption
                )
                // A failure here does not abort the ad. It is logged, the ad is still built
                // without the extension, and the result becomes PREMIUM_BUT_FAILED.
                val mediaExtensionResult = runCatching {
                    resolveMediaExtension(nativeData.media?.mediaExtension, videoAdCommonParam)
                }
                mediaExtensionResult.exceptionOrNull()?.let {
                    AdsLog.warn(TAG, "Failed to resolve MediaExtensionAd(${it.message})")
                    resolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
                }
                val mediaExtensionRenderer = mediaExtensionResult.getOrNull()
                // A non-null renderer upgrades the result to PREMIUM. A null one, from a missing
                // extension or an empty item list, leaves the result as it was.
                if (mediaExtensionRenderer != null) {
                    resolveResult = NativeAdResolveResult.PREMIUM
                }

                // createAdMedia runs only when the base renderer is not a
                // NativeSimpleTemplateAdRenderer; template ads get null.
                val feedbackOption =
                    if (baseNdaAd !is NativeSimpleTemplateAdRenderer) createAdMedia(adInfo, context) else null
                NativeSimpleAd(
                    resolvedAd = resolvedAd,
                    resolveResult = resolveResult,
                    expireTimeMillis = adInfo.expireTimeMillis,
                    mediaAltText = nativeData.getLandingUrl(),
                    renderer = NativeSimpleAdRenderer(
                        resolvedAd = resolvedAd,
                        feedbackOption = feedbackOption,
                        nativeStyle = nativeStyle,
                        baseAdRenderer = baseNdaAd,
                        mediaRenderer = mediaExtensionRenderer,
                        nativeSimpleBackgroundOption = nativeSimpleBackgroundOption
                    ),
                    visualKey = adInfo.assetData?.visualKey
                )
            } catch (e: Exception) {
                // Any Exception from the steps above is rewrapped with the result reached so far.
                // For example, a failure in createAdMedia after a failed extension reports
                // PREMIUM_BUT_FAILED.
                throw ResolveException(resolveResult, e)
            }
        }

        /**
         * Image banners resolve assets directly from nativeData with the shared loader and return
         * no NativeNormalAd. Every other style waits on NativeNormalAd.createAd and takes that
         * ad's resolved assets.
         */
        fun resolveAdPair(
            context: Context,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            nativeData: NativeData,
            nativeAdOptions: NativeMediaOptions
        ): Pair<ResolvedAd, NativeNormalAd?> {
            val resolvedAd: ResolvedAd?
            val nativeNormalAd: NativeNormalAd?
            if (adInfo.getAdStyleType() == BannerVariant.BANNER_IMAGE) {
                val options = VideoAdOptions(videoAdCommonParam, true)
                resolvedAd =
                    waitFor(RenderableNativeAd.resolveWithRequiredAssets(nativeData, sharedLoader, options))
                nativeNormalAd = null
            } else {
                nativeNormalAd =
                    waitFor(NativeNormalAd.createAd(context, adInfo, nativeAdOptions, autoPlayConfig, videoAdCommonParam))
                // A null NativeNormalAd leaves resolvedAd null, which the check below rejects.
                resolvedAd = nativeNormalAd?.getResolvedAd()
            }
            // Past this check resolvedAd is treated as non-null, which the Pair's non-null first
            // type relies on.
            resolvedAd.checkNotNull()
            return Pair(resolvedAd, nativeNormalAd)
        }

        fun createRenderer(
            adInfo: AdInfo,
            resolvedAd: ResolvedAd,
            nativeNormalAd: NativeNormalAd?,
            nativeAdOptions: NativeMediaOptions,
            nativeSimpleBackgroundOption: AdSession
        ): BaseNdaAd {
            val nativeAdType = adInfo.getAdStyleType()
            // Derived from the media info type; media info may be absent, in which case null is
            // passed in.
            val slotsType = SlotsType.fromType(adInfo.getMediaInfo()?.type, null)
            // Order matters: BANNER_IMAGE wins regardless of slot type, then a SLIDE_HORIZONTAL_1
            // slot, and otherwise a shopping template.
            return when {
                nativeAdType == BannerVariant.BANNER_IMAGE -> {
                    NativeImageAd(resolvedAd, ImageRatioImageView.Factory())
                }
                slotsType == SlotsType.SLIDE_HORIZONTAL_1 -> {
                    RichMediaRenderer(
                        resolvedAd,
                        nativeAdOptions,
                        slotsType,
                        SmartChannelAdSlotsView.Factory(nativeSimpleBackgroundOption)
                    )
                }
                else -> {
                    // The template path needs a visual key matching a ShoppingTemplateType, plus a
                    // NativeNormalAd. For example, NORMAL_IMAGE_SHOPPINGLABEL selects
                    // SHOPPING_LABEL, while an unknown key stops with the "Invalid visual key"
                    // message.
                    val assetData = adInfo.assetData
                    val visualKey = assetData?.visualKey
                    ensureNotNull(visualKey, "Visual key is null.")
                    val shoppingTemplateType = ShoppingTemplateType.fromVisualKey(visualKey)
                    ensureNotNull(shoppingTemplateType, "Invalid visual key: $visualKey")
                    ensureNotNull(nativeNormalAd, "Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd")
                    NativeSimpleTemplateAdRenderer(
                        resolvedAd,
                        shoppingTemplateType,
                        nativeAdOptions,
                        nativeNormalAd
                    )
                }
            }
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Returns null when there is no extension or it has no items, which keeps the ad
         * NOT_PREMIUM. Otherwise presentMedia builds the renderer and may throw the declared
         * reflection exceptions, which resolveNativeSimpleAd catches.
         */
        fun resolveMediaExtension(
            mediaExt: NativeAssets.MediaExt?,
            videoAdCommonParam: VideoAdCommonParam
        ): MediaExtensionRenderer<out MediaExtension>? {
            return if (mediaExt != null) {
                if (mediaExt.items.isEmpty()) {
                    null
                } else {
                    MediaExtensionRenderer.presentMedia(mediaExt, videoAdCommonParam)
                }
            } else null
        }
    }
}
