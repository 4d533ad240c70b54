/*
 * Combines a media renderer and a slots renderer into one rich-media ad. The media renderer is a
 * video renderer when the media is video and an image ad otherwise, and the slots renderer is a
 * RichMediaRenderer for the given slots type. Rendering and detaching run the base class first,
 * then each part. createMediaView returns a SlideContainerLayout for both parts. A blur image
 * asset, chosen by which media renderer was built, supplies the placeholder drawable.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import ad.AdType
import ad.NativeMediaOptions
import ad.mediation.SlotsType
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.NativeAssets
import app.toolkit.Preconditions2

/**
 * @suppress
 */
internal class VerticalTwoPartMediaRenderer(
    adInfo: AdInfo?,
    resolvedAd: ResolvedAd2,
    nativeAdOptions: NativeMediaOptions,
    autoPlayConfig: AutoPlayConfig?,
    slotsType: SlotsType?,
) : BaseNdaAd(resolvedAd) {

    @VisibleForTesting
    val mediaRenderer: BaseNdaAd?
    @VisibleForTesting
    val slotsRenderer: BaseNdaAd?
    @VisibleForTesting
    val blurImage: ImageResource?

    init {
        // A video renderer is built only when there is an auto-play config. A null config or an
        // exception while building leaves mediaRenderer null, which the state check below rejects.
        mediaRenderer = if (resolvedAd.mediaType == NativeAssets.MediaType.VIDEO) {
            runCatching {
                autoPlayConfig?.let { config ->
                    NativeVideoRenderer(
                        resolvedAd,
                        NdaUtils.getAdSessionInfo(adInfo, nativeAdOptions),
                        config
                    )
                }
            }.getOrNull()
        } else {
            NativeImageAd(resolvedAd, RatioImageView.Factory())
        }
        slotsRenderer = slotsType?.let {
            RichMediaRenderer(
                resolvedAd,
                options = nativeAdOptions,
                slotsType = slotsType
            )
        }
        // Construction requires both renderers, so a null slots type or a failed video renderer
        // fails this check.
        Preconditions2.checkState(
            "MediaRenderer is required in VerticalTwoPartMediaRenderer",
            slotsRenderer != null && mediaRenderer != null
        )
        // The asset key depends on the media kind. A missing asset leaves blurImage null, so there
        // is no placeholder.
        blurImage = if (mediaRenderer is NativeVideoRenderer) {
            resolvedAd.getImageAsset("main_blur_video_thumbnail_image")
        } else {
            resolvedAd.getImageAsset("main_blur_image")
        }
    }

    override val placeholderDrawable: Drawable?
        get() = blurImage?.defaultImage?.drawable

    override val type: AdType
        get() = AdType.RICH_MEDIA

    /**
     * Media renders before the slots, and both use the same params and callback.
     */
    override fun renderAd(context: Context, renderingOptions: AdClickParams, callback: AdRendererCallback) {
        super.renderAd(context, renderingOptions, callback)
        mediaRenderer?.renderAd(context, renderingOptions, callback)
        slotsRenderer?.renderAd(context, renderingOptions, callback)
    }

    override fun notifyPrivateAdDetached() {
        super.notifyPrivateAdDetached()
        mediaRenderer?.notifyPrivateAdDetached()
        slotsRenderer?.notifyPrivateAdDetached()
    }

    override fun createMediaView(context: Context): ViewGroup {
        return SlideContainerLayout(context)
    }
}
