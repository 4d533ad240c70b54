/*
 * Wraps a resolved ad and its renderer, and tracks whether the ad expires before it is first
 * rendered. Rendering, detaching and feedback all go through the renderer. Companion helpers pass
 * slot creation, native-ad loading and asset resolution on to NativeAdMapper or NdaAssetResolver,
 * returning a Task2 for the asynchronous cases.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import ad.AdFeedbackOption
import ad.AdMuteReason
import ad.MediaData
import ad.NativeMediaOptions
import ad.ThemeOption
import ad.mediation.GfpMediaData
import ad.mediation.SlotsType
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.DecodeRequestFactory
import com.naver.gfpsdk.internal.NativeAssets
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.VideoAdOptions
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import image.DecoderConfig
import tasks.Task2

internal abstract class RenderableNativeAd<TRenderingOptions : DomainNormalizer>(
    val resolvedAd: ResolvedAd2,
    val resolveResult: NativeAdResolveResult,
    val expireTimeMillis: Long,
    val mediaAltText: String?,
    override val renderer: NativeAdRenderer<TRenderingOptions>,
    open val visualKey: String?,

    ) : BaseAdRenderer<TRenderingOptions>(resolvedAd) {
    /**
     * Set at construction; render replaces it with Long.MAX_VALUE, which isExpired treats as never
     * expiring.
     */
    private var timestampMillis = System.currentTimeMillis()

    /**
     * Read from the renderer on every access, so it reflects the renderer's current data.
     */
    val mediaConfig: AdFeedbackOption?
        get() = renderer.adChoicesData

    /**
     * Builds a fresh GfpMediaData from the renderer's current properties on each call.
     */
    fun createAdRequestInfo(): MediaData {
        return GfpMediaData(
            adType = renderer.adType,
            mediaAspectRatio = renderer.mediaAspectRatio,
            videoInfo = renderer.videoInfo,
            mediaAttributes = renderer.mediaAttributes,
        )
    }

    /**
     * A zero or negative expireTimeMillis disables expiry. Example: with expireTimeMillis 60000,
     * elapsed 60000 returns false and elapsed 60001 returns true.
     */
    fun isExpired(): Boolean {
        if (expireTimeMillis <= 0
            || timestampMillis == Long.MAX_VALUE
        ) {
            return false
        }

        val nowMillis = System.currentTimeMillis()
        val elapsed = nowMillis - timestampMillis
        return elapsed > expireTimeMillis
    }

    fun release() {
        renderer.onAdDetached()
    }

    override fun render(context: Context, renderingOptions: TRenderingOptions) {
        // Set before super.render, so once rendering starts the ad never reports itself as
        // expired.
        timestampMillis = Long.MAX_VALUE
        super.render(context, renderingOptions)
    }

    fun sendFeedback(feedback: AdMuteReason) {
        renderer.handleFeedback(feedback)
    }

    companion object {
        /**
         * Shared by all instances as the default decode factory.
         */
        val defaultImageRequestFactory: DecodeRequestFactory =
            DecodeRequestFactory(DecoderConfig(true, 1))

        @Throws(SlotCreationException::class)
        fun Ad.createSlot(
            slotPosition: Int,
            slotCount: Int,
            theme: ThemeOption,
            adStyleSlotsType: SlotsType? = null,
        ): TemplateResolvedAd2 {
            return NativeAdMapper.createSlot(
                ad = this,
                slotPosition = slotPosition,
                slotCount = slotCount,
                theme = theme,
                adStyleSlotsType = adStyleSlotsType
            )
        }

        /**
         * All options are passed unchanged to NativeAdMapper.loadNativeAd, which resolves the ad
         * asynchronously.
         */
        @JvmStatic
        fun NativeData.resolveAd(
            nativeAdOptions: NativeMediaOptions,
            imageRequestFactory: DecodeRequestFactory,
            videoAdsRequestFactory: VideoAdOptions,
            slotsType: SlotsType?,
            slots: List<TemplateResolvedAd2>,
            omid: OmidVendor?
        ): Task2<ResolvedAd2> = NativeAdMapper.loadNativeAd(
            data = this,
            nativeAdRequestOptions = nativeAdOptions,
            imageRequestFactory = imageRequestFactory,
            videoAdRequestFactory = videoAdsRequestFactory,
            slotsType = slotsType,
            slots = slots,
            omid = omid
        )

        /**
         * Loads the images only, without native options, slots or OMID data.
         */
        @JvmStatic
        fun NativeData.resolveSimpleAd(
            imageRequestFactory: DecodeRequestFactory,
            videoAdsRequestFactory: VideoAdOptions
        ): Task2<ResolvedAd2> = NativeAdMapper.loadNativeAdImages(
            data = this,
            imageRequestFactory = imageRequestFactory,
            videoAdRequestFactory = videoAdsRequestFactory,
        )

        /**
         * Resolves the mediation extension's assets using the given required-asset settings.
         */
        @JvmStatic
        fun NativeAssets.MediaExt.resolveWithRequiredAssets(
            requiredAssetsProvider: MediaExtensionSettings,
        ): Task2<ResolvedAd2> = NdaAssetResolver.resolveAssets(
            adapterResponse = this,
            requiredAssetsProvider = requiredAssetsProvider,
        )
    }
}
