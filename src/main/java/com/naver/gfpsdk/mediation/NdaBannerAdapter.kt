/*
 * Adapts a markup ad to the banner adapter lifecycle. preRequestAd builds the MarkupAd from the ad
 * info. doRequestAd then activates OMID, registers this adapter as the ad's error and event
 * listener and renders it inline; if preRequestAd has not run, the controller is null and nothing
 * renders. Markup events are mapped to adapter callbacks. The impression overrides pause the ad on
 * a rendered impression and resume it on a viewable one.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nativevideo.AdEvent
import com.naver.gfpsdk.internal.mediation.nativevideo.MarkupAd
import com.naver.gfpsdk.internal.mediation.nativevideo.MarkupAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nativevideo.NdaAdListener
import com.naver.ads.AdsLog
import ad.AdParam
import callback.AdSize
import ad.mediation.AdProvider
import ad.mediation.AdType
import ad.mediation.OmidManager
import markup.ChromeType

@Provider(
    creativeType = AdType.BANNER,
    renderType = [AdProvider.NDA_BANNER, AdProvider.NDA_BANNER_JS, AdProvider.NDA_BANNER_JS_TAG],
)
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), NdaAdListener, AdEvent.AdEventListener2 {

    private var nativeAdController: MarkupAd? = null

    /**
     * Keeps the parent's result and pauses the ad only when that result is true.
     */
    override fun adRenderedImpression() = super.adRenderedImpression().also {
        if (it) {
            nativeAdController?.pauseAd()
        }
    }

    override fun adViewableImpression(): Boolean { // viewable 발생 시 -> resume
        val judgeViewableOnResume = super.adViewableImpression()
        if (judgeViewableOnResume) {
            nativeAdController?.resumeAd()
        }
        return judgeViewableOnResume
    }

    override fun onImpress1px() { // pixel impression 인식 -> pause
        adRenderedImpression()
    }

    override fun doRequestAd() {
        OmidManager.activate(context)
        nativeAdController?.run {
            setErrorListener(this@NdaBannerAdapter)
            setEventListener(this@NdaBannerAdapter)
            // Resizing is allowed only when the render type equals JS_TAG ignoring case, so js_tag
            // also qualifies; click handler, layout type and banner options are passed through
            // unchanged.
            render(
                context,
                MarkupAdRenderingOptions(
                    clickHandler = clickHandler,
                    chromeType = ChromeType.INLINE,
                    isResizable = "JS_TAG".equals(ad.renderType, ignoreCase = true),
                    layoutType = layoutType,
                    adOptions = bannerAdOptions,
                )
            )
        }
    }

    override fun preRequestAd() {
        super.preRequestAd()
        nativeAdController = MarkupAd.createFromInfo(adInfo)
    }

    override fun getAdView() = nativeAdController?.adWebView

    override fun getAdSize(): AdSize? {
        // Null until preRequestAd has created the controller, and again after destroy.
        return nativeAdController?.adOptions
    }

    override fun onAdError(error: GfpError) {
        AdsLog.w(LOG_TAG, "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s", error.errorCode.code, error.errorSubCode, error.errorMessage)
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent) {
        val data = adEvent.params
        when (adEvent.type) {
            AdEvent.EventType.AD_CLICKED -> adClicked()
            AdEvent.EventType.AD_MUTED -> adMuted()
            AdEvent.EventType.MARKUP_AD_LOADED -> adLoaded()
            AdEvent.EventType.MARKUP_AD_META_CHANGED -> adMetaChanged(data)
            AdEvent.EventType.MARKUP_AD_RESIZED -> adSizeChanged()
            // An unloaded markup ad destroys the whole adapter, which also releases the
            // controller.
            AdEvent.EventType.MARKUP_AD_UNLOADED -> destroy()
            else -> AdsLog.v(LOG_TAG, "other ad event ${adEvent.type.name}")
        }
    }

    override fun destroy() {
        // The parent is destroyed first. The controller is then released and cleared, so later
        // null-safe calls on it do nothing.
        super.destroy()
        nativeAdController?.destroy()
        nativeAdController = null
    }

    companion object {
        const val LOG_TAG = "NdaBannerAdapter"
    }

}
